package com.galvira.puzzlecollection.tangramB;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Rectangle;

/**
 * Static layout state of the tangramB game; load() must run before any Diagram is built, since
 * Diagram reads defaultSize and strokeWidth.
 */
public abstract class TangramAssets {
    // rectangle's width and height, the same in both orientations
    public static int defaultSize;
    // block amount
    public static int horizontalCnt;
    public static int verticalCnt;
    // block margin amount (cells between the grid edge and the 12 x 12 puzzle frame)
    public static int horizontalMarginCnt;
    public static int verticalMarginCnt;
    // prev block margin amount
    public static int beforeHorizontalMarginCnt;
    public static int beforeVerticalMarginCnt;
    // pixels left over around the grid
    public static int wMargin;
    public static int hMargin;
    public static float strokeWidth;
    public static Typeface typeface;
    // the stage on screen; starts at 1
    public static int stageNumber = 1;
    public static int totalStage;
    // block background image
    public static AndroidPixmap background;
    public static AndroidPixmap bg0;
    public static AndroidPixmap bg1;
    // background tile rectangles
    public static Rectangle[][] backgroundRect;

    /**
     * Recomputes all grid values from the frame buffer size; callers must not cache counts across
     * a reload.
     */
    public static void load(TangramGame game) {
        AndroidGraphics graphics = game.graphics;
        Bitmap frameBuffer = (Bitmap) graphics.frameBuffer;

        beforeHorizontalMarginCnt = horizontalMarginCnt;
        beforeVerticalMarginCnt = verticalMarginCnt;
        defaultSize = 24;

        horizontalCnt = frameBuffer.getWidth() / defaultSize;
        verticalCnt = frameBuffer.getHeight() / defaultSize;
        wMargin = (frameBuffer.getWidth() - horizontalCnt * defaultSize) / 2;
        hMargin = (frameBuffer.getHeight() - verticalCnt * defaultSize) / 2;
        horizontalMarginCnt = (horizontalCnt - 12) / 2;
        verticalMarginCnt = (verticalCnt - 12) / 2;

        backgroundRect = new Rectangle[horizontalCnt][verticalCnt];
        for (int nx = 0; nx < horizontalCnt; nx++)
            for (int ny = 0; ny < verticalCnt; ny++)
                backgroundRect[nx][ny] = new Rectangle(defaultSize * nx + wMargin, defaultSize * ny + hMargin,
                        defaultSize, defaultSize);

        background = graphics.newPixmap("images/tangramB_background.png",
                frameBuffer.getWidth(), frameBuffer.getHeight(), 3);
        bg0 = graphics.newPixmap("images/tangramB_bg0.png", defaultSize, defaultSize, 3);
        bg1 = graphics.newPixmap("images/tangramB_bg1.png", defaultSize, defaultSize, 3);
        strokeWidth = defaultSize * 0.125f;
        typeface = Typeface.createFromAsset(game.getAssets(), "fonts/BAUHS93.TTF");
        totalStage = game.db.getStageCount();
    }

    /**
     * Private preference file of this game, apart from xor's, which keeps a boolean under the same
     * "StageNumber-" keys.
     */
    public static SharedPreferences getPreferences(Context context) {
        String fileName = context.getPackageName() + ".tangramB";
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
