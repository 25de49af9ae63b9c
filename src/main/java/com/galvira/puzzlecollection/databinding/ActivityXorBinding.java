/*
 * Binds the activity_xor layout to typed fields in the same pattern as the tangram binding.
 * inflate inflates the layout, looks up seventeen required children in a fixed order, and either
 * builds the binding from them or throws once the first id comes back empty. The constructor only
 * stores what inflate hands it. getRoot exposes the top-level ConstraintLayout that every other
 * field sits under.
 */
package com.galvira.puzzlecollection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.galvira.myadmanager.MyBannerAd;
import com.galvira.puzzlecollection.R;

/**
 * Instances are immutable holders, because all fields are final and public. The only way shown to
 * obtain one with checked, non-null views is inflate, since the public constructor accepts
 * whatever it is given.
 */
public final class ActivityXorBinding {
    @NonNull
    public final MyBannerAd adView;

    @NonNull
    public final ConstraintLayout allClearLayout;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LinearLayout clearTextLayout;

    /**
     * Looked up and kept as a field, so callers can reach the card directly rather than through
     * gameView or gameLayout.
     */
    @NonNull
    public final MaterialCardView gameCardView;

    @NonNull
    public final LinearLayout gameLayout;

    @NonNull
    public final ConstraintLayout gameView;

    @NonNull
    public final TextView number;

    @NonNull
    public final ImageView problem;

    @NonNull
    public final ImageView rewardAd;

    @NonNull
    public final TextView rewardText;

    /**
     * This is the top view returned by the inflater, cast to ConstraintLayout in inflate. The
     * other sixteen views were all looked up under it.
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

    /**
     * The parameter order begins with rootView and then follows the lookup order in inflate, not
     * the field order. A new view must be added here, to the fields, and to the constructor call
     * at the end of inflate.
     */
    public ActivityXorBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerAd adView,
            @NonNull ConstraintLayout allClearLayout, @NonNull ImageView back,
            @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout clearTextLayout,
            @NonNull MaterialCardView gameCardView, @NonNull LinearLayout gameLayout,
            @NonNull ConstraintLayout gameView, @NonNull TextView number, @NonNull ImageView problem,
            @NonNull ImageView rewardAd, @NonNull TextView rewardText,
            @NonNull ImageView stageList, @NonNull LinearLayout stageListView,
            @NonNull ImageView stageNext, @NonNull ImageView stagePrevious,
            @NonNull RecyclerView stageRecyclerView) {
        this.rootView = rootView;
        this.adView = adView;
        this.allClearLayout = allClearLayout;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.clearTextLayout = clearTextLayout;
        this.gameCardView = gameCardView;
        this.gameLayout = gameLayout;
        this.gameView = gameView;
        this.number = number;
        this.problem = problem;
        this.rewardAd = rewardAd;
        this.rewardText = rewardText;
        this.stageList = stageList;
        this.stageListView = stageListView;
        this.stageNext = stageNext;
        this.stagePrevious = stagePrevious;
        this.stageRecyclerView = stageRecyclerView;
    }

    /**
     * Always returns the same instance, since rootView is final.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates activity_xor without a parent, as ActivityTangramBinding does, and looks up every
     * view the binding holds. The first id missing from the layout is named in a
     * NullPointerException.
     */
    @NonNull
    public static ActivityXorBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the tree is returned detached, and the root's
        // layout attributes are not yet applied as LayoutParams.
        View rootView = inflater.inflate(R.layout.activity_xor, null, false);
        int id;
        // Each failed lookup leaves id holding its own value before breaking out. For example, if
        // number were absent, the eight lookups before it succeed, id stays at R.id.number, and
        // the throw below names that resource.
        missingId: {
            id = R.id.ad_view;
            // A view with this id but a different class would make the cast throw
            // ClassCastException, which bypasses the missing-id message.
            MyBannerAd adView = (MyBannerAd) ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.all_clear_layout;
            ConstraintLayout allClearLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (allClearLayout == null) {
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

            id = R.id.clear_text_layout;
            LinearLayout clearTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (clearTextLayout == null) {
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

            id = R.id.number;
            TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.problem;
            ImageView problem = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (problem == null) {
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
            // Reached only when all seventeen lookups returned views. The cast of rootView throws
            // ClassCastException if the layout's top element is not a ConstraintLayout.
            return new ActivityXorBinding((ConstraintLayout) rootView, adView, allClearLayout, back, bottomLayout, clearTextLayout, gameCardView, gameLayout, gameView, number, problem, rewardAd, rewardText, stageList, stageListView, stageNext, stagePrevious, stageRecyclerView);
        }
        // getResourceName gives the package:type/entry form of id, so the message names the view
        // rather than showing its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
