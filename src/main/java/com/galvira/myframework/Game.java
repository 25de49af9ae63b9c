package com.galvira.myframework;

import androidx.transition.TransitionValuesMaps;

import okhttp3.internal.cache.CacheStrategy;

/**
 * Exposes the input and graphics objects a screen draws and reads from.
 */
public interface Game {

    CacheStrategy getInput();

    TransitionValuesMaps getGraphics();
}
