/*
 * Holds direct references to the views of the activity_block layout, so the game reads them
 * without further lookups. inflate finds each view by id in a fixed order. The first missing view
 * breaks out of the labeled block to a single throw that names it, so when several are missing
 * only the earliest one is reported. The failure and success includes are not kept as views; only
 * their retry, next, replay and star children are, wrapped in VibratorOrQuitAction and
 * BlockSuccessBinding. The constructor checks nothing.
 */
package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvira.myadmanager.MyBannerAd;
import com.galvira.puzzlecollection.R;

import com.galvira.myframework.VibratorOrQuitAction;

public final class ActivityBlockBinding {
    public final MyBannerAd adView;
    public final ImageView back;
    /**
     * Wraps only the retry view found inside the failure include, not the include's root.
     */
    public final VibratorOrQuitAction failure;
    public final LinearLayout gameLayout;
    public final RecyclerView levels;
    public final LinearLayout pausedLayout;
    public final ConstraintLayout rootView;
    public final ImageView sound;
    public final ImageView stageList;
    public final LinearLayout stageListView;
    public final ImageView stageNext;
    public final ImageView stagePrevious;
    public final ImageView stageRefresh;
    /**
     * Built from the next, replay and star views of the success include.
     */
    public final BlockSuccessBinding success;
    public final ImageView vibe;
    public final ViewFlipper viewFlipper;

    public ActivityBlockBinding(ConstraintLayout rootView, MyBannerAd adView, ImageView back, VibratorOrQuitAction failure, LinearLayout gameLayout, RecyclerView levels, LinearLayout pausedLayout, ImageView sound, ImageView stageList, LinearLayout stageListView, ImageView stageNext, ImageView stagePrevious, ImageView stageRefresh, BlockSuccessBinding success, ImageView vibe, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.adView = adView;
        this.back = back;
        this.failure = failure;
        this.gameLayout = gameLayout;
        this.levels = levels;
        this.pausedLayout = pausedLayout;
        this.sound = sound;
        this.stageList = stageList;
        this.stageListView = stageListView;
        this.stageNext = stageNext;
        this.stagePrevious = stagePrevious;
        this.stageRefresh = stageRefresh;
        this.success = success;
        this.vibe = vibe;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Returns the root passed to the constructor; after inflate this is the layout's top view.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_block without a parent. The success and failure panels are includes, so
     * their buttons are looked up below the include's own root. A missing view throws at once,
     * naming its id.
     */
    public static ActivityBlockBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into layout params, and
        // nothing is attached.
        View rootView = inflater.inflate(R.layout.activity_block, null, false);
        // Declared outside the block so the throw below can name whichever id was tried last.
        int id;
        missingId: {
            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.failure;
            // The include's root only limits the search for retry and is not stored.
            View failureView = ViewBindings.findChildViewById(rootView, id);
            if (failureView == null) break missingId;
            id = R.id.retry;
            // Searched inside the failure include, so a retry id elsewhere in the layout is not
            // picked up.
            View retry = ViewBindings.findChildViewById(failureView, id);
            if (retry == null) break missingId;
            id = R.id.game_layout;
            LinearLayout gameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) break missingId;
            id = R.id.levels;
            RecyclerView levels = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (levels == null) break missingId;
            id = R.id.paused_layout;
            LinearLayout pausedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pausedLayout == null) break missingId;
            id = R.id.sound;
            ImageView sound = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (sound == null) break missingId;
            id = R.id.stage_list;
            ImageView stageList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageList == null) break missingId;
            id = R.id.stage_list_view;
            LinearLayout stageListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageListView == null) break missingId;
            id = R.id.stage_next;
            ImageView stageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageNext == null) break missingId;
            id = R.id.stage_previous;
            ImageView stagePrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stagePrevious == null) break missingId;
            id = R.id.stage_refresh;
            ImageView stageRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageRefresh == null) break missingId;
            id = R.id.success;
            View successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) break missingId;
            id = R.id.next;
            // next, replay and star are searched for inside the success include only.
            View next = ViewBindings.findChildViewById(successView, id);
            if (next == null) break missingId;
            id = R.id.replay;
            View replay = ViewBindings.findChildViewById(successView, id);
            if (replay == null) break missingId;
            id = R.id.star;
            View star = ViewBindings.findChildViewById(successView, id);
            if (star == null) break missingId;
            id = R.id.vibe;
            ImageView vibe = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vibe == null) break missingId;
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) break missingId;
            // The root is cast to ConstraintLayout here. A layout whose top view is another type
            // fails with a class cast error, not the missing-view message.
            return new ActivityBlockBinding((ConstraintLayout) rootView, adView, back,
                    new VibratorOrQuitAction(retry), gameLayout, levels, pausedLayout, sound, stageList,
                    stageListView, stageNext, stagePrevious, stageRefresh,
                    new BlockSuccessBinding(next, replay, star), vibe, viewFlipper);
        }
        // Reached only through break; getResourceName turns the id into its full resource name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
