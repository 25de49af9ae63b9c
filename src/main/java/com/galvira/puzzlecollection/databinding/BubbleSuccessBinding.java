package com.galvira.puzzlecollection.databinding;

import android.view.View;

/**
 * The bubble game's success panel binding: the next button, the replay button and the star rating.
 */
public final class BubbleSuccessBinding {
    public final View next;
    public final View replay;
    public final View rating;

    /**
     * This is a plain holder with no lookups or null checks. The caller supplies all three views.
     */
    public BubbleSuccessBinding(View next, View replay, View rating) {
        this.next = next;
        this.replay = replay;
        this.rating = rating;
    }
}
