package com.galvira.puzzlecollection.block;

import android.os.VibrationEffect;

/**
 * Builds the one-shot vibration used from API 26 on.
 */
public final class OneShotVibration {

    private OneShotVibration() {
    }

    public static VibrationEffect create(long milliseconds) {
        // createOneShot rejects a duration of 0 or less. The default amplitude leaves the strength
        // to the device.
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
