package com.galvira.puzzlecollection.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvira.myadmanager.MyBannerAd;

/**
 * Holds the views of the xor screen. Unlike the tangram binding, every field keeps its concrete
 * view type, so no casting is needed.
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
     * Stores each view as given. rootView comes first among the parameters, though it is declared
     * later among the fields. Every parameter is marked non-null, so a caller that passes null
     * breaks the annotation contract; a field left null would fail only on first use.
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
}
