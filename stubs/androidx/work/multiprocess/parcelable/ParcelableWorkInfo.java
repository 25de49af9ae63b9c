// Stand-in for WorkManager multiprocess's androidx.work.multiprocess.parcelable.ParcelableWorkInfo (read from a Parcel by appset.zzb).
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;

public class ParcelableWorkInfo {
    /**
     * Reads nothing, so the parcel's position does not move, unlike WorkManager's, which reads its
     * fields.
     */
    public ParcelableWorkInfo(Parcel parcel) {
    }
}
