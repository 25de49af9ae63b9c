package com.galvira.puzzlecollection.tangramB;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.puzzlecollection.tangram.TangramStageOutline;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.tangramB.TangramAssets;

/**
 * Stage outline of the tangramB game: callsFailed holds the graphics, timeProvider the path
 * in cells, callsStarted the path in screen points and callsSucceeded the outline image that
 * setImage() draws.
 */
public final class TangramBStageOutline {
    public Object callsFailed;
    public Object timeProvider;
    public Object callsStarted;
    public Object callsSucceeded;

    /** Draws the outline image as com.galvira.puzzlecollection.tangram.TangramStageOutline does, with the tangramB settings. */
    public void setImage() {
        TangramStageOutline.drawOutline((AndroidPixmap) callsSucceeded, timeProvider != null ? (Vector2[]) callsStarted : null,
                (AndroidGraphics) callsFailed, TangramAssets.strokeWidth, TangramAssets.typeface,
                TangramAssets.defaultSize, TangramAssets.stageNumber);
    }
}
