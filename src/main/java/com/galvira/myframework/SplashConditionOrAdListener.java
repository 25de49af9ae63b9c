package com.galvira.myframework;

import androidx.core.splashscreen.SplashScreen;

/**
 * Two roles chosen by id. 12 is the app-open ad's show-complete listener, which has nothing to do
 * once the ad is gone. 13 to 15 are splash keep-on-screen conditions: only 14 (set in onCreate)
 * keeps the splash up; 13 and 15 are set in init and let it go.
 */
public final class SplashConditionOrAdListener implements SplashScreen.KeepOnScreenCondition {
    public final int id;

    public SplashConditionOrAdListener(int id) {
        this.id = id;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        // Only 14 returns true. Every other id, 12 included, lets the splash go at once.
        switch (this.id) {
            case 14:
                return true;
            default:
                return false;
        }
    }

    public final void onShowAdComplete() {
    }
}
