package androidx.appcompat.widget;

import android.app.Activity;

import com.galvira.myadmanager.PopNativeAdListener;

import io.grpc.Attributes$Builder;

/**
 * Two roles. installSplashScreen gives the holder of a game's splash screen, kept in this$0.
 * Built with an id it is the native pop-up's back action: 28 (bubble) has nothing to resume, 29
 * (tangramB) resumes the game screen.
 */
public final class Toolbar$3 implements PopNativeAdListener {
    public final int $r8$classId;
    public Object this$0;

    public Toolbar$3(Object obj, int i) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    public static Toolbar$3 installSplashScreen(Activity activity) {
        return new Toolbar$3(new Attributes$Builder(activity, 0), 0);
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
