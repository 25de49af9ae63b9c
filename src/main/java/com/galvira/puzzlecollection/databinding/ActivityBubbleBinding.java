package com.galvira.puzzlecollection.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.galvira.myadmanager.MyBannerAd;

import io.grpc.internal.FixedObjectPool;
import io.grpc.okhttp.OkHttpClientStream$Sink;

/**
 * Holds the views of the bubble activity layout. It includes a separate gameView container inside
 * gameCardView, a stage number label and a stage picker list. Fields are final and set once in the
 * constructor.
 */
public final class ActivityBubbleBinding {
    public final MyBannerAd adView;
    public final FixedObjectPool allSuccess;
    public final ImageView back;
    public final RatingBar burstCount;
    public final OkHttpClientStream$Sink failure;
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
    public final Cache success;
    public final ImageView vibe;
    public final ViewFlipper viewFlipper;

    /**
     * Arguments must follow this order, rootView first. Many parameters share the ImageView or
     * LinearLayout type, so a misordered call still compiles but wires up the wrong view.
     */
    public ActivityBubbleBinding(ConstraintLayout rootView, MyBannerAd adView, FixedObjectPool allSuccess, ImageView back, RatingBar burstCount, OkHttpClientStream$Sink failure, MaterialCardView gameCardView, LinearLayout gameLayout, ConstraintLayout gameView, LinearLayout pausedLayout, ImageView sound, ImageView stageList, LinearLayout stageListView, ImageView stageNext, TextView stageNumber, ImageView stagePrevious, RecyclerView stageRecyclerView, ImageView stageRefresh, Cache success, ImageView vibe, ViewFlipper viewFlipper) {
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
}
