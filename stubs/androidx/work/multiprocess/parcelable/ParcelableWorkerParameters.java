// Stand-in for WorkManager multiprocess's androidx.work.multiprocess.parcelable.ParcelableWorkerParameters (read from a Parcel by appset.zzb).
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;

public class ParcelableWorkerParameters {
    /**
     * Reads nothing, so the parcel's position does not move, unlike WorkManager's, which reads its
     * fields.
     */
    public ParcelableWorkerParameters(Parcel parcel) {
    }
}
