package com.galvira.myadmanager;

/**
 * Action run by the pop-up's quit or back button after the pop-up closes.
 */
public interface PopNativeAdListener {
    /**
     * Called after the pop-up is dismissed; it may finish the activity.
     */
    void onClick();
}
