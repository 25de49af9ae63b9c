package androidx.appcompat.widget;

import android.os.Handler;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvira.puzzlecollection.cleanoffmarks.ComGameManager;
import com.galvira.puzzlecollection.cleanoffmarks.GameRunnable;

/**
 * Layout listener of the clean-off-marks game; it runs once and removes itself. 8: the first
 * layout builds the board once the views have their size. 7: a layout after a configuration
 * change posts the rebuild about one frame later.
 */
public final class AppCompatSpinner$2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int $r8$classId;
    public final ComGameManager this$0;

    public AppCompatSpinner$2(ComGameManager manager, int i) {
        this.$r8$classId = i;
        this.this$0 = manager;
    }

    @Override
    public final void onGlobalLayout() {
        ComGameManager manager = this.this$0;
        switch (this.$r8$classId) {
            case 7:
                Handler handler = manager.handler;
                GameRunnable configurationRunnable = manager.mConfigurationRunnable;
                // A pending rebuild is dropped first, so quick layout changes rebuild only once.
                handler.removeCallbacks(configurationRunnable);
                handler.postDelayed(configurationRunnable, 16L);
                break;
            default:
                if (!manager.isCreateView) {
                    manager.init();
                    manager.isCreateView = true;
                }
                break;
        }
        ((ConstraintLayout) manager.binding.root).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
