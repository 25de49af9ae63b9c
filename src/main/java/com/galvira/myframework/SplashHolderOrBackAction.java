package com.galvira.myframework;

import android.app.Activity;

import com.galvira.myadmanager.PopNativeAd$DialogInterface;

import com.galvira.myframework.imp.AndroidAudio;

/**
 * Two roles. installSplashScreen gives the holder of a game's splash screen, kept in this$0.
 * Built with an id it is the native pop-up's back action: 28 (bubble) has nothing to resume, 29
 * (tangramB) resumes the game screen.
 */
public final class SplashHolderOrBackAction implements PopNativeAd$DialogInterface {
    public final int $r8$classId;
    public Object this$0;

    public SplashHolderOrBackAction(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    public static SplashHolderOrBackAction installSplashScreen(Activity activity) {
        return new SplashHolderOrBackAction(new AndroidAudio(activity, 0), 0);
    }

    @Override
    public final void onClick() {
        switch (this.$r8$classId) {
            case 29:
                ((com.galvira.puzzlecollection.tangramB.TangramGame) this$0).screen.resume();
                break;
            default:
                break;
        }
    }
}
