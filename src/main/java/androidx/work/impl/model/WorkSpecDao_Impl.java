package androidx.work.impl.model;

/**
 * The views of the clean-off-marks layout (activity_com), filled in constructor order by
 * ComGameManager.bindViews; callers cast each field to its view type.
 */
public final class WorkSpecDao_Impl {
    public final Object __db;
    public final Object __insertionAdapterOfWorkSpec;
    public final Object __updateAdapterOfWorkSpec;
    public final Object __preparedStmtOfDelete;
    public final Object __preparedStmtOfSetState;
    public final Object __preparedStmtOfSetCancelledState;
    public final Object __preparedStmtOfIncrementPeriodCount;
    public final Object __preparedStmtOfSetOutput;
    public final Object __preparedStmtOfSetLastEnqueueTime;
    public final Object __preparedStmtOfIncrementWorkSpecRunAttemptCount;
    public final Object __preparedStmtOfResetWorkSpecRunAttemptCount;
    public final Object __preparedStmtOfResetWorkSpecNextScheduleTimeOverride;
    public final Object __preparedStmtOfMarkWorkSpecScheduled;
    public final Object __preparedStmtOfResetScheduledState;
    public final Object __preparedStmtOfSetStopReason;

    /**
     * Views in order: root, ad_view, all_success_layout, back, bottom_layout, game_view, level,
     * level_list, level_list_layout, level_next, level_previous, level_recycler_view,
     * recycler_view, refresh, reward_ad.
     */
    public WorkSpecDao_Impl(Object root, Object adView, Object allSuccessLayout, Object back,
            Object bottomLayout, Object gameView, Object level, Object levelList,
            Object levelListLayout, Object levelNext, Object levelPrevious,
            Object levelRecyclerView, Object recyclerView, Object refresh, Object rewardAd) {
        this.__db = root;
        this.__insertionAdapterOfWorkSpec = adView;
        this.__updateAdapterOfWorkSpec = allSuccessLayout;
        this.__preparedStmtOfDelete = back;
        this.__preparedStmtOfSetState = bottomLayout;
        this.__preparedStmtOfSetCancelledState = gameView;
        this.__preparedStmtOfIncrementPeriodCount = level;
        this.__preparedStmtOfSetOutput = levelList;
        this.__preparedStmtOfSetLastEnqueueTime = levelListLayout;
        this.__preparedStmtOfIncrementWorkSpecRunAttemptCount = levelNext;
        this.__preparedStmtOfResetWorkSpecRunAttemptCount = levelPrevious;
        this.__preparedStmtOfResetWorkSpecNextScheduleTimeOverride = levelRecyclerView;
        this.__preparedStmtOfMarkWorkSpecScheduled = recyclerView;
        this.__preparedStmtOfResetScheduledState = refresh;
        this.__preparedStmtOfSetStopReason = rewardAd;
    }

    /** The hint button (reward_ad), read as binding.rewardAd by the rewarded-ad load callback. */
    public final Object getRewardAd() {
        return __preparedStmtOfSetStopReason;
    }
}
