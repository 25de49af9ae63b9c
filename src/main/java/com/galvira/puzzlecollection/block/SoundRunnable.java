/*
 * Plays the held sound once, unlooped at normal rate, with equal left and right volume;
 * BlockAssets.playSound sets its fields before posting it.
 */
package com.galvira.puzzlecollection.block;

import com.galvira.myframework.imp.AndroidSound;

public final class SoundRunnable implements Runnable {
    public AndroidSound sound;
    public float volume;

    @Override
    public final void run() {
        if(sound != null)
            sound.soundPool.play(sound.soundId, volume, volume, 0, 0, 1.0f);
    }
}
