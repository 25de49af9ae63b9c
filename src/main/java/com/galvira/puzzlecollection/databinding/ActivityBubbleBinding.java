/*
 * Holds direct references to the views of the activity_bubble layout, gathered once by inflate.
 * Each id is looked up in a fixed order and checked for null. The first miss leaves the labeled
 * block, and the throw after it names that id from the shared id variable. Three panels are
 * includes. Only all_success's rating view is kept, in a RatingPanelOrPopupAction, and only
 * failure's retry, in a RetryPanelOrPopupAction. From success, the next, replay and rating views
 * are kept in a BubbleSuccessBinding. Only inflate guarantees that no view is missing.
 */
package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.puzzlecollection.R;

import com.galvira.myframework.RatingPanelOrPopupAction;
import com.galvira.myframework.RetryPanelOrPopupAction;

public final class ActivityBubbleBinding {
    public final MyBannerAd adView;
    /**
     * Wraps the rating view of the all-success include, not that include's root.
     */
    public final RatingPanelOrPopupAction allSuccess;
    public final ImageView back;
    public final RatingBar burstCount;
    /**
     * Wraps only the retry view of the failure include.
     */
    public final RetryPanelOrPopupAction failure;
    public final MaterialCardView gameCardView;
    public final LinearLayout gameLayout;
    public final ConstraintLayout gameView;
    public final LinearLayout pausedLayout;
    public final ConstraintLayout rootView;
    public final ImageView sound;
    public final ImageView stageList;
    public final LinearLayout stageListView;
    public final ImageView stageNext;
    public final TextView stageNumber;
    public final ImageView stagePrevious;
    public final RecyclerView stageRecyclerView;
    public final ImageView stageRefresh;
    /**
     * Holds the success include's next, replay and rating views.
     */
    public final BubbleSuccessBinding success;
    public final ImageView vibe;
    public final ViewFlipper viewFlipper;

    /**
     * Stores each view as given without checks, so a null passed here shows up only when that
     * field is used.
     */
    public ActivityBubbleBinding(ConstraintLayout rootView, MyBannerAd adView, RatingPanelOrPopupAction allSuccess, ImageView back, RatingBar burstCount, RetryPanelOrPopupAction failure, MaterialCardView gameCardView, LinearLayout gameLayout, ConstraintLayout gameView, LinearLayout pausedLayout, ImageView sound, ImageView stageList, LinearLayout stageListView, ImageView stageNext, TextView stageNumber, ImageView stagePrevious, RecyclerView stageRecyclerView, ImageView stageRefresh, BubbleSuccessBinding success, ImageView vibe, ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.adView = adView;
        this.allSuccess = allSuccess;
        this.back = back;
        this.burstCount = burstCount;
        this.failure = failure;
        this.gameCardView = gameCardView;
        this.gameLayout = gameLayout;
        this.gameView = gameView;
        this.pausedLayout = pausedLayout;
        this.sound = sound;
        this.stageList = stageList;
        this.stageListView = stageListView;
        this.stageNext = stageNext;
        this.stageNumber = stageNumber;
        this.stagePrevious = stagePrevious;
        this.stageRecyclerView = stageRecyclerView;
        this.stageRefresh = stageRefresh;
        this.success = success;
        this.vibe = vibe;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Inflates activity_bubble without a parent. The success, failure and all-success panels are
     * includes, so their views are looked up below the include's own root. A missing view throws
     * at once, naming its id.
     */
    public static ActivityBubbleBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes are not applied as layout params.
        View rootView = inflater.inflate(R.layout.activity_bubble, null, false);
        // Kept outside the labeled block so the throw can report the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) break missingId;
            id = R.id.all_success;
            // The all_success root only limits the rating lookup below and is not stored.
            View allSuccessView = ViewBindings.findChildViewById(rootView, id);
            if (allSuccessView == null) break missingId;
            id = R.id.rating;
            // Searched within all_success. The same rating id is looked up again inside success,
            // and limiting each search to its own include keeps the two views apart.
            View allSuccessRating = ViewBindings.findChildViewById(allSuccessView, id);
            if (allSuccessRating == null) break missingId;
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) break missingId;
            id = R.id.burst_count;
            RatingBar burstCount = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (burstCount == null) break missingId;
            id = R.id.failure;
            View failureView = ViewBindings.findChildViewById(rootView, id);
            if (failureView == null) break missingId;
            id = R.id.retry;
            // retry must exist inside the failure include; a retry view elsewhere does not count.
            View retry = ViewBindings.findChildViewById(failureView, id);
            if (retry == null) break missingId;
            id = R.id.game_card_view;
            MaterialCardView gameCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (gameCardView == null) break missingId;
            id = R.id.game_layout;
            LinearLayout gameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) break missingId;
            id = R.id.game_view;
            ConstraintLayout gameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) break missingId;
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
            id = R.id.stage_number;
            TextView stageNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stageNumber == null) break missingId;
            id = R.id.stage_previous;
            ImageView stagePrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stagePrevious == null) break missingId;
            id = R.id.stage_recycler_view;
            RecyclerView stageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stageRecyclerView == null) break missingId;
            id = R.id.stage_refresh;
            ImageView stageRefresh = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageRefresh == null) break missingId;
            id = R.id.success;
            // success must be found before its children, because its root limits the search for
            // next, replay and rating.
            View successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) break missingId;
            id = R.id.next;
            View next = ViewBindings.findChildViewById(successView, id);
            if (next == null) break missingId;
            id = R.id.replay;
            View replay = ViewBindings.findChildViewById(successView, id);
            if (replay == null) break missingId;
            id = R.id.rating;
            // Same id as the all-success rating, but found under success, so it is a different
            // view.
            View rating = ViewBindings.findChildViewById(successView, id);
            if (rating == null) break missingId;
            id = R.id.vibe;
            ImageView vibe = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vibe == null) break missingId;
            id = R.id.view_flipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) break missingId;
            // rootView is cast to ConstraintLayout. A top view of another type fails here with a
            // class cast error, not the missing-view message.
            return new ActivityBubbleBinding((ConstraintLayout) rootView, adView,
                    new RatingPanelOrPopupAction(allSuccessRating), back, burstCount,
                    new RetryPanelOrPopupAction(retry), gameCardView, gameLayout, gameView,
                    pausedLayout, sound, stageList, stageListView, stageNext, stageNumber,
                    stagePrevious, stageRecyclerView, stageRefresh,
                    new BubbleSuccessBinding(next, replay, rating), vibe, viewFlipper);
        }
        // Reached only through break; the message carries the full resource name of the last id
        // tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
