package com.galvira.puzzlecollection.tangram;

import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TangramProbe {
    @Test public void probe() {
        for (int k = 0; k < 2; k++) {
        long t0 = System.currentTimeMillis();
        ActivityController<TangramGame> c = Robolectric.buildActivity(TangramGame.class).setup();
        long t1 = System.currentTimeMillis();
        TangramGame g = c.get();
        System.out.println("PROBE after setup screen=" + g.screen + " gv=" + ((android.view.View) g.binding.gameView).getWidth() + "x" + ((android.view.View) g.binding.gameView).getHeight() + " t=" + (t1 - t0));
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("PROBE after idle screen=" + g.screen + " stage=" + TangramAssets.stageNumber + " total=" + TangramAssets.totalStage + " h=" + TangramAssets.horizontalCnt + " v=" + TangramAssets.verticalCnt + " hm=" + TangramAssets.horizontalMarginCnt + " vm=" + TangramAssets.verticalMarginCnt + " wM=" + TangramAssets.wMargin + " hM=" + TangramAssets.hMargin);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        System.out.println("PROBE rewardAd vis=" + ((android.view.View) g.binding.rewardAd).getVisibility() + " mRewarded=" + g.adManager.mRewardedAd);
        c.pause().stop().destroy();
        System.out.println("PROBE total t=" + (System.currentTimeMillis() - t0));
        }
    }
}
