package com.galvira.puzzlecollection.tangramB;

import com.galvira.myframework.imp.AndroidGraphics;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.tangram.TangramStageOutline;

/**
 * Stage outline of the tangramB game: the graphics, the path in cells, the path in screen points
 * and the outline image that setImage() draws.
 */
public final class TangramBStageOutline {
    public Object graphics;
    public Object cellPath;
    public Object points;
    public Object image;

    /** Draws the outline image as TangramStageOutline does, with the tangramB settings. */
    public void setImage() {
        // The unqualified TangramAssets resolves to this package's class. Stroke, font, cell size
        // and stage number therefore come from the tangramB load().
        TangramStageOutline.drawOutline((AndroidPixmap) image, cellPath != null ? (Vector2[]) points : null,
                (AndroidGraphics) graphics, TangramAssets.strokeWidth, TangramAssets.typeface,
                TangramAssets.defaultSize, TangramAssets.stageNumber);
    }
}
