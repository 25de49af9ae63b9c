// Stand-in for WorkManager multiprocess's androidx.work.multiprocess.parcelable.ParcelableWorkContinuationImpl
// (filled in by appset.zzb); sValues maps a parcelled index to the existing-work policy.
package androidx.work.multiprocess.parcelable;

import java.util.List;

public class ParcelableWorkContinuationImpl {
    public static int[] sValues = {1, 2, 3, 4};
    public WorkContinuationImplInfo mInfo;

    public static class WorkContinuationImplInfo {
        /**
         * The arguments are dropped; WorkManager's info keeps them.
         */
        public WorkContinuationImplInfo(String name, int existingWorkPolicy, List work, List parentInfos) {
        }
    }
}
