// Stand-in for WorkManager multiprocess's androidx.work.multiprocess.parcelable.ParcelableWorkInfos (read from a Parcel by appset.zzb).
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;

public class ParcelableWorkInfos {
    /**
     * Reads nothing, so the parcel's position does not move, unlike WorkManager's, which reads its
     * fields.
     */
    public ParcelableWorkInfos(Parcel parcel) {
    }
}
