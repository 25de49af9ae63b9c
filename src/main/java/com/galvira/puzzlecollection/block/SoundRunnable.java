package com.galvira.puzzlecollection.block;

import android.media.SoundPool;

import com.android.billingclient.api.zzcx;

public final class SoundRunnable implements Runnable {
    public zzcx sound;
    public float volume;

    @Override
    public final void run() {
        // Nothing plays until a sound has been set; the zero priority and loop values mean a
        // single play.
        if(sound != null)
            ((SoundPool) sound.zza).play(sound.zzb, volume, volume, 0, 0, 1.0f);
    }
}
