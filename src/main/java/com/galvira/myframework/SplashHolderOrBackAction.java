package com.galvira.myframework;

import android.app.Activity;

import com.galvira.myadmanager.PopNativeAdListener;

import com.galvira.myframework.imp.AndroidAudio;

/**
 * Two roles. installSplashScreen gives the holder of a game's splash screen, kept in target.
 * Built with an id it is the native pop-up's back action: 28 (bubble) has nothing to resume, 29
 * (tangramB) resumes the game screen.
 */
public final class SplashHolderOrBackAction implements PopNativeAdListener {
    public final int id;
    /**
     * For the holder, this is the AndroidAudio built by installSplashScreen. For an action, it is
     * the game.
     */
    public Object target;

    public SplashHolderOrBackAction(Object target, int id) {
        this.id = id;
        this.target = target;
    }

    public static SplashHolderOrBackAction installSplashScreen(Activity activity) {
        // Id 0 makes AndroidAudio install the splash screen instead of setting up audio. The
        // holder's own id 0 makes onClick do nothing.
        return new SplashHolderOrBackAction(new AndroidAudio(activity, 0), 0);
    }

    @Override
    public final void onClick() {
        switch (this.id) {
            // target must be the tangramB TangramGame, not the tangramB1 one of the same name, or
            // the cast throws ClassCastException.
            case 29:
                ((com.galvira.puzzlecollection.tangramB.TangramGame) target).screen.resume();
                break;
            default:
                break;
        }
    }
}
