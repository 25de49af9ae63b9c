package com.galvira.puzzlecollection.xor;

import androidx.core.splashscreen.SplashScreen;

/**
 * Splash keep-on-screen condition chosen by id: 15 keeps the splash up (set in onCreate), any
 * other id lets it go (set in init once the game view is laid out).
 */
public final class SplashKeepCondition implements SplashScreen.KeepOnScreenCondition {
    public final int classId;

    public SplashKeepCondition(int classId) {
        this.classId = classId;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // The answer is fixed per instance. Letting the splash go means installing a condition
        // with a different id.
        switch (this.classId) {
            case 15:
                return true;
            default:
                return false;
        }
    }
}
