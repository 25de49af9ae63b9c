package com.android.billingclient.api;

import android.media.SoundPool;

/**
 * One loaded sound: the SoundPool that holds it (zza) and the sound id that pool gave it (zzb).
 */
public final class zzcx {
    public final Object zza;
    public final int zzb;

    public zzcx(SoundPool soundPool, int soundId) {
        this.zza = soundPool;
        this.zzb = soundId;
    }
}
