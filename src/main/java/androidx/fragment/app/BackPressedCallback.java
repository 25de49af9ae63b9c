package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;

import com.galvira.myadmanager.AdManager;
import com.galvira.puzzlecollection.DialogClickListener;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * System back on the game list: the native ad pop-up with its quit button when an ad is ready,
 * otherwise the quit dialog.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressedCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        AdManager adManager = activity.getAdManager();
        if (adManager != null && adManager.popNativeAd != null && adManager.popNativeAd.quitAd()) {
            return;
        }
        new MaterialAlertDialogBuilder(activity)
                .setMessage("Do you want to quit the " + activity.getResources().getString(R.string.app_name) + "?")
                .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 2))
                .setNegativeButton(android.R.string.cancel, null)
                .create()
                .show();
    }
}
