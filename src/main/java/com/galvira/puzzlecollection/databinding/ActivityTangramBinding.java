/*
 * Binds the activity_tangram layout to typed fields. The static inflate method inflates the layout
 * with no parent, looks up each required child by id, and passes the views it found to the
 * constructor, which stores them in final fields. The lookups run in a fixed order inside a
 * labelled block. The first id that yields no view ends the block and is reported in a
 * NullPointerException, so a binding object exists only after every lookup has succeeded. getRoot
 * returns the inflated top-level ConstraintLayout, and every other field was found under it.
 */
package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.puzzlecollection.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the tangram screen.
 */
public final class ActivityTangramBinding {
    @NonNull
    public final MyBannerAd adView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout clearLayout;

    @NonNull
    public final LinearLayout gameLayout;

    @NonNull
    public final ConstraintLayout gameView;

    @NonNull
    public final TextView moveText;

    @NonNull
    public final ImageView next;

    @NonNull
    public final RatingBar rating;

    @NonNull
    public final ImageView resume;

    @NonNull
    public final ImageView rewardAd;

    @NonNull
    public final TextView rewardText;

    /**
     * This is the inflated layout's top view, cast from View in inflate. getRoot hands it out, and
     * the other views were all looked up beneath it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView stageList;

    @NonNull
    public final LinearLayout stageListView;

    @NonNull
    public final ImageView stageNext;

    @NonNull
    public final ImageView stagePrevious;

    @NonNull
    public final RecyclerView stageRecyclerView;

    @NonNull
    public final TextView stageText;

    /**
     * Stores each argument with no checks of its own. The parameter order starts with rootView and
     * differs from the field order. inflate passes its views in exactly this order, so adding a
     * view means changing the fields, this signature and the call in inflate together.
     */
    public ActivityTangramBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerAd adView,
            @NonNull ImageView back, @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout clearLayout, @NonNull LinearLayout gameLayout,
            @NonNull ConstraintLayout gameView, @NonNull TextView moveText, @NonNull ImageView next,
            @NonNull RatingBar rating, @NonNull ImageView resume, @NonNull ImageView rewardAd,
            @NonNull TextView rewardText, @NonNull ImageView stageList,
            @NonNull LinearLayout stageListView, @NonNull ImageView stageNext,
            @NonNull ImageView stagePrevious, @NonNull RecyclerView stageRecyclerView,
            @NonNull TextView stageText) {
        this.rootView = rootView;
        this.adView = adView;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.clearLayout = clearLayout;
        this.gameLayout = gameLayout;
        this.gameView = gameView;
        this.moveText = moveText;
        this.next = next;
        this.rating = rating;
        this.resume = resume;
        this.rewardAd = rewardAd;
        this.rewardText = rewardText;
        this.stageList = stageList;
        this.stageListView = stageListView;
        this.stageNext = stageNext;
        this.stagePrevious = stagePrevious;
        this.stageRecyclerView = stageRecyclerView;
        this.stageText = stageText;
    }

    @NonNull
    public static ActivityTangramBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false gives a detached view tree. Without
        // a parent, the root's XML layout attributes are not turned into LayoutParams at this
        // point.
        View rootView = inflater.inflate(R.layout.activity_tangram, null, false);
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // break missingId leaves the block with id still holding the lookup that failed, which
        // skips the return and reaches the throw. For example, if move_text were absent, the nine
        // lookups before it succeed, id is left at R.id.move_text, and the exception message names
        // that resource.
        missingId: {
            id = R.id.ad_layout;
            // If a view carries this id but is of another class, the cast throws
            // ClassCastException instead of the missing-view message.
            LinearLayout adLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.ad_view;
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.clear_layout;
            LinearLayout clearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clearLayout == null) {
                break missingId;
            }

            id = R.id.constraint_layout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.game_card_view;
            MaterialCardView gameCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (gameCardView == null) {
                break missingId;
            }

            id = R.id.game_layout;
            LinearLayout gameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameLayout == null) {
                break missingId;
            }

            id = R.id.game_view;
            ConstraintLayout gameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (gameView == null) {
                break missingId;
            }

            id = R.id.move_text;
            TextView moveText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moveText == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.rating;
            RatingBar rating = (RatingBar) ViewBindings.findChildViewById(rootView, id);
            if (rating == null) {
                break missingId;
            }

            id = R.id.resume;
            ImageView resume = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.reward_ad;
            ImageView rewardAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rewardAd == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rewardText == null) {
                break missingId;
            }

            id = R.id.stage_list;
            ImageView stageList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageList == null) {
                break missingId;
            }

            id = R.id.stage_list_view;
            LinearLayout stageListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (stageListView == null) {
                break missingId;
            }

            id = R.id.stage_next;
            ImageView stageNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageNext == null) {
                break missingId;
            }

            id = R.id.stage_previous;
            ImageView stagePrevious = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stagePrevious == null) {
                break missingId;
            }

            id = R.id.stage_recycler_view;
            RecyclerView stageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (stageRecyclerView == null) {
                break missingId;
            }

            id = R.id.stage_text;
            TextView stageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (stageText == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned views. The cast assumes the
            // layout's top element is a ConstraintLayout and throws ClassCastException if it is
            // not.
            return new ActivityTangramBinding((ConstraintLayout) rootView, adView, back,
                    bottomLayout, clearLayout, gameLayout, gameView, moveText, next, rating, resume,
                    rewardAd, rewardText, stageList, stageListView, stageNext, stagePrevious,
                    stageRecyclerView, stageText);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception leaves inflate, and no partly filled binding is ever built or returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same root on every call, because the field is final and fixed at construction.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
