// Stand-in for WorkManager multiprocess's androidx.work.multiprocess.parcelable.ParcelableWorkRequest.
package androidx.work.multiprocess.parcelable;

import android.os.Parcel;

public class ParcelableWorkRequest {
    public Object mWorkRequest;

    /**
     * Reads nothing from the parcel, unlike WorkManager's, so mWorkRequest stays null.
     */
    public ParcelableWorkRequest(Parcel parcel) {
    }
}
