// Stand-in for WorkManager's androidx.work.impl.model.SystemIdInfo (a row of the SystemIdInfo table).
package androidx.work.impl.model;

public class SystemIdInfo {
    /**
     * The arguments are dropped; WorkManager's row keeps them as fields.
     */
    public SystemIdInfo(String workSpecId, int generation, int systemId) {
    }
}
