// Stand-in for WorkManager's generated insert adapter androidx.work.impl.model.WorkTagDao_Impl$1.
package androidx.work.impl.model;

public class WorkTagDao_Impl$1 {
    /**
     * Does nothing; Room's insertion adapter writes the row to its table.
     */
    public void insert(Object entity) {
    }
}
