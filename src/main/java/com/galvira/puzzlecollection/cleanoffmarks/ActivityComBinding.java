package com.galvira.puzzlecollection.cleanoffmarks;

/**
 * The views of the clean-off-marks layout (activity_com), filled in constructor order by
 * ComGameManager.bindViews; callers cast each field to its view type.
 */
public final class ActivityComBinding {
    public final Object root;
    public final Object adView;
    public final Object allSuccessLayout;
    public final Object back;
    public final Object bottomLayout;
    public final Object gameView;
    public final Object level;
    public final Object levelList;
    public final Object levelListLayout;
    public final Object levelNext;
    public final Object levelPrevious;
    public final Object levelRecyclerView;
    public final Object recyclerView;
    public final Object refresh;
    public final Object rewardAd;

    /**
     * Views in order: root, ad_view, all_success_layout, back, bottom_layout, game_view, level,
     * level_list, level_list_layout, level_next, level_previous, level_recycler_view,
     * recycler_view, refresh, reward_ad.
     */
    public ActivityComBinding(Object root, Object adView, Object allSuccessLayout, Object back,
            Object bottomLayout, Object gameView, Object level, Object levelList,
            Object levelListLayout, Object levelNext, Object levelPrevious,
            Object levelRecyclerView, Object recyclerView, Object refresh, Object rewardAd) {
        this.root = root;
        this.adView = adView;
        this.allSuccessLayout = allSuccessLayout;
        this.back = back;
        this.bottomLayout = bottomLayout;
        this.gameView = gameView;
        this.level = level;
        this.levelList = levelList;
        this.levelListLayout = levelListLayout;
        this.levelNext = levelNext;
        this.levelPrevious = levelPrevious;
        this.levelRecyclerView = levelRecyclerView;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.rewardAd = rewardAd;
    }

    /** The hint button (reward_ad), read as binding.rewardAd by the rewarded-ad load callback. */
    public final Object getRewardAd() {
        return rewardAd;
    }
}
