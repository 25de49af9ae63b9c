package com.galvira.puzzlecollection.databinding;

import android.view.View;

/**
 * The block game's success panel binding: the next button, the replay button and the star image.
 */
public final class BlockSuccessBinding {
    public final View next;
    public final View replay;
    public final View star;

    /**
     * This is a plain holder with no lookups or null checks. The caller supplies all three views.
     */
    public BlockSuccessBinding(View next, View replay, View star) {
        this.next = next;
        this.replay = replay;
        this.star = star;
    }
}
