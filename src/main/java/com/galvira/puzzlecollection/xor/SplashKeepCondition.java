package com.galvira.puzzlecollection.xor;

import androidx.core.splashscreen.SplashScreen;

/**
 * Splash keep-on-screen condition chosen by id: 15 keeps the splash up (set in onCreate), any
 * other id lets it go (set in init once the game view is laid out).
 */
public final class XorGame$6 implements SplashScreen.KeepOnScreenCondition {
    public final int $r8$classId;

    public XorGame$6(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        switch (this.$r8$classId) {
            case 15:
                return true;
            default:
                return false;
        }
    }
}
