package com.galvira.myframework.imp;

import android.media.SoundPool;

/**
 * One loaded sound: the SoundPool that holds it and the sound id that pool gave it.
 */
public final class AndroidSound {
    public final SoundPool soundPool;
    /**
     * The id only names a sound within the SoundPool that returned it, so the two are kept
     * together.
     */
    public final int soundId;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }
}
