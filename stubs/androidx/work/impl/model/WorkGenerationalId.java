// Stand-in for WorkManager's androidx.work.impl.model.WorkGenerationalId.
package androidx.work.impl.model;

public class WorkGenerationalId {
    public String workSpecId;
    public int generation;
}
