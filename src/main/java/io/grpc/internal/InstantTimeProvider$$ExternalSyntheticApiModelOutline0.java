package io.grpc.internal;

import android.os.VibrationEffect;

/**
 * Builds the one-shot vibration used from API 26 on.
 */
public final class InstantTimeProvider$$ExternalSyntheticApiModelOutline0 {

    private InstantTimeProvider$$ExternalSyntheticApiModelOutline0() {
    }

    public static VibrationEffect m(long milliseconds) {
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
