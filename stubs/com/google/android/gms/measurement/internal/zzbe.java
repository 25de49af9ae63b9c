// Stand-in for Play services' measurement zzbe (play-services-measurement) (event parameters): written as field 2 holding its Bundle, read back by gcm.zzi branch 22.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.gcm.zzi;

public class zzbe extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new zzi(22);
    private final Bundle zza;

    public zzbe(Bundle bundle) {
        this.zza = bundle;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.zza(parcel, 20293);
        if (zza != null) {
            int fieldStart = SafeParcelWriter.zza(parcel, 2);
            parcel.writeBundle(zza);
            SafeParcelWriter.zzb(parcel, fieldStart);
        }
        SafeParcelWriter.zzb(parcel, headerStart);
    }
}
