package com.galvira.puzzlecollection.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.EmojiProcessor;
import androidx.recyclerview.widget.RecyclerView;

import com.galvira.myadmanager.MyBannerAd;

import io.grpc.internal.AtomicLongCounter;

/**
 * Holds the views of the block activity layout. rootView is the top-level ConstraintLayout. Every
 * field is final and set only by the constructor, so one instance matches exactly one inflated
 * layout.
 */
public final class ActivityBlockBinding {
    public final MyBannerAd adView;
    public final ImageView back;
    public final AtomicLongCounter failure;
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
    public final EmojiProcessor success;
    public final ImageView vibe;
    public final ViewFlipper viewFlipper;

    /**
     * The parameter order differs from the field order; rootView comes first. Callers must pass
     * the views in this exact order, because swapping two views of the same type, such as the
     * ImageView buttons, would not fail to compile.
     */
    public ActivityBlockBinding(ConstraintLayout rootView, MyBannerAd adView, ImageView back, AtomicLongCounter failure, LinearLayout gameLayout, RecyclerView levels, LinearLayout pausedLayout, ImageView sound, ImageView stageList, LinearLayout stageListView, ImageView stageNext, ImageView stagePrevious, ImageView stageRefresh, EmojiProcessor success, ImageView vibe, ViewFlipper viewFlipper) {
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
}
