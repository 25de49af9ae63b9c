package androidx.constraintlayout.core;

import android.view.View;

/**
 * The bubble game's success panel binding: mArrayRowPool holds the next button,
 * mIndexedVariables the replay button and mSolverVariablePool the star rating.
 */
public final class Cache {
    public final Object mArrayRowPool;
    public final Object mIndexedVariables;
    public final Object mSolverVariablePool;

    public Cache(View next, View replay, View rating) {
        this.mArrayRowPool = next;
        this.mIndexedVariables = replay;
        this.mSolverVariablePool = rating;
    }
}
