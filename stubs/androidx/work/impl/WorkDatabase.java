// Stand-in for WorkManager's androidx.work.impl.WorkDatabase (a Room database): the transaction calls only.
package androidx.work.impl;

public abstract class WorkDatabase {
    public void assertNotSuspendingTransaction() {
    }

    /**
     * These do nothing here; in Room they open, mark and end a database transaction.
     */
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void internalEndTransaction() {
    }
}
