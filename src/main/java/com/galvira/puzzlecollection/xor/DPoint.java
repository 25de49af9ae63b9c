/*
 * Holds layout state shared across the game as static fields. load fills most of it from the frame
 * buffer size: the orientation, a grid of 10-pixel cells, the cell counts, the margins that center
 * a 24 by 40 cell area, one rectangle per cell, and the bitmaps. The class also holds a vertex
 * table of shapes in cell units, plus paired fill and shadow palettes that Diagram reads. load
 * must run before any Diagram is built, because until then defaultSize is 0 and every scaled size
 * would be zero.
 */
package com.galvira.puzzlecollection.xor;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Rectangle;

import java.lang.reflect.Array;

public abstract class DPoint {
    // canvas orientation
    public static int orientation = 1;// 1:portrait, 2:landscape
    // Diagram vertex array
    public static final float[][][] diagram = new float[][][] {
/* square */{ { 0, 0 }, { 4, 0 }, { 4, 4 }, { 0, 4 } },
            { { 0, 0 }, { 6, 0 }, { 6, 6 }, { 0, 6 } },
            { { 0, 0 }, { 8, 0 }, { 8, 8 }, { 0, 8 } },
            { { 0, 0 }, { 10, 0 }, { 10, 10 }, { 0, 10 } },
/* diamond */{ { 3, 0 }, { 6, 3 }, { 3, 6 }, { 0, 3 } },
{ { 4, 0 }, { 8, 4 }, { 4, 8 }, { 0, 4 } }, { { 5, 0 }, { 10, 5 }, { 5, 10 }, { 0, 5 } },
            { { 6, 0 }, { 12, 6 }, { 6, 12 }, { 0, 6 } },
/* triangle */{ { 3, 0 }, { 6, 3 }, { 0, 3 } },
{ { 4, 0 }, { 8, 4 }, { 0, 4 } }, { { 5, 0 }, { 10, 5 }, { 0, 5 } },
{ { 6, 0 }, { 12, 6 }, { 0, 6 } },
/* triangle2 */{ { 0, 0 }, { 4, 4 }, { 0, 4 } },
{ { 0, 0 }, { 6, 6 }, { 0, 6 } },
{ { 0, 0 }, { 8, 8 }, { 0, 8 } },
{ { 0, 0 }, { 10, 10 }, { 0, 10 } },
/* rhombus */{ { 0, 3 }, { 3, 0 }, { 3, 3 }, { 0, 6 } },
{ { 0, 4 }, { 4, 0 }, { 4, 4 }, { 0, 8 } }, { { 0, 5 }, { 5, 0 }, { 5, 5 }, { 0, 10 } },
{ { 0, 6 }, { 6, 0 }, { 6, 6 }, { 0, 12 } },
/* rhombus2 */{ { 0, 0 }, { 3, 3 }, { 3, 6 }, { 0, 3 } },
{ { 0, 0 }, { 4, 4 }, { 4, 8 }, { 0, 4 } }, { { 0, 0 }, { 5, 5 }, { 5, 10 }, { 0, 5 } },
{ { 0, 0 }, { 6, 6 }, { 6, 12 }, { 0, 6 } },
/* arrow */{ { 0, 3 }, { 3, 0 }, { 3, 4 }, { 0, 7 } },
{ { 0, 4 }, { 4, 0 }, { 4, 5 }, { 0, 9 } }, { { 0, 5 }, { 5, 0 }, { 5, 6 }, { 0, 11 } },
{ { 0, 6 }, { 6, 0 }, { 6, 7 }, { 0, 13 } },
/* arrow2 */{ { 0, 0 }, { 3, 3 }, { 3, 7 }, { 0, 4 } },
{ { 0, 0 }, { 4, 4 }, { 4, 9 }, { 0, 5 } }, { { 0, 0 }, { 5, 5 }, { 5, 11 }, { 0, 6 } },
{ { 0, 0 }, { 6, 6 }, { 6, 13 }, { 0, 7 } },
/* mouse */{ { 6, 0 }, { 6, 6 }, { 3, 9 }, { 0, 6 } },
{ { 8, 0 }, { 8, 8 }, { 4, 12 }, { 0, 8 } }, { { 0, 0 }, { 6, 6 }, { 3, 9 }, { 0, 6 } },
{ { 0, 0 }, { 8, 8 }, { 4, 12 }, { 0, 8 } },
/* mouse2 */{ { 0, 0 }, { 6, 0 }, { 6, 3 }, { 3, 3 } },
{ { 0, 0 }, { 8, 0 }, { 8, 4 }, { 4, 4 } },
{ { 0, 0 }, { 10, 0 }, { 10, 5 }, { 5, 5 } },
{ { 0, 0 }, { 12, 0 }, { 12, 6 }, { 6, 6 } },
/* mouse3 */{ { 0, 0 }, { 6, 0 }, { 3, 3 }, { 0, 3 } },
{ { 0, 0 }, { 8, 0 }, { 4, 4 }, { 0, 4 } },
{ { 0, 0 }, { 10, 0 }, { 5, 5 }, { 0, 5 } },
{ { 0, 0 }, { 12, 0 }, { 6, 6 }, { 0, 6 } },
/* pentagon */{ { 3, 0 }, { 6, 3 }, { 6, 6 }, { 0, 6 }, { 0, 3 } },
{ { 4, 0 }, { 8, 4 }, { 8, 8 }, { 0, 8 }, { 0, 4 } },
{ { 5, 0 }, { 10, 5 }, { 10, 10 }, { 0, 10 }, { 0, 5 } },
{ { 6, 0 }, { 12, 6 }, { 12, 12 }, { 0, 12 }, { 0, 6 } },
/* rotate_square */{ { 3, 0 }, { 6, 0 }, { 6, 3 }, { 3, 6 }, { 0, 3 } },
{ { 4, 0 }, { 8, 0 }, { 8, 4 }, { 4, 8 }, { 0, 4 } },
{ { 5, 0 }, { 10, 0 }, { 10, 5 }, { 5, 10 }, { 0, 5 } },
{ { 6, 0 }, { 12, 0 }, { 12, 6 }, { 6, 12 }, { 0, 6 } },
/* polygon */{ { 0, 0 }, { 2, 2 }, { 4, 0 }, { 4, 4 }, { 0, 4 } },
{ { 0, 0 }, { 3, 3 }, { 6, 0 }, { 6, 6 }, { 0, 6 } },
{ { 0, 0 }, { 4, 4 }, { 8, 0 }, { 8, 8 }, { 0, 8 } },
{ { 0, 0 }, { 5, 5 }, { 10, 0 }, { 10, 10 }, { 0, 10 } },
{ { 3, 0 }, { 3, 3 }, { 6, 3 }, { 3, 6 }, { 0, 3 } },
{ { 4, 0 }, { 4, 4 }, { 8, 4 }, { 4, 8 }, { 0, 4 } },
{ { 5, 0 }, { 5, 5 }, { 10, 5 }, { 5, 10 }, { 0, 5 } },
{ { 6, 0 }, { 6, 6 }, { 12, 6 }, { 6, 12 }, { 0, 6 } }, };
    // rectangle's width and height
    public static int defaultSize;
    // block amount
    public static int horizontalCnt;
    public static int verticalCnt;
    // block margin amount
    public static int horizontalMarginCnt;
    /**
     * Each margin is half the cells left over after the 24 by 40 cell area, so it is the number of
     * cells on each side.
     */
    public static int verticalMarginCnt;
    // prev block margin amount
    public static int beforeHorizontalMarginCnt;
    /**
     * These are copied from the current margins at the start of load, so after a reload they hold
     * the values the previous load computed.
     */
    public static int beforeVerticalMarginCnt;
    // block background image
    public static AndroidPixmap background;
    /**
     * bg is drawn at 2 by 2 cells, and each hand image at 4 by 4 cells.
     */
    public static AndroidPixmap bg;
    public static final AndroidPixmap[] hand = new AndroidPixmap[2];
    // background tile rectangles
    public static Rectangle[][] backgroundRect;

    /**
     * Reads the frame buffer size and recomputes every layout value, then reloads the bitmaps at
     * the new sizes. Each call replaces backgroundRect and the pixmap references.
     */
    public static void load(XorGame game) {
        AndroidGraphics mGraphics = game.graphics;
        Bitmap frameBuffer = (Bitmap) mGraphics.frameBuffer;

        beforeHorizontalMarginCnt = horizontalMarginCnt;
        beforeVerticalMarginCnt = verticalMarginCnt;
        // A square buffer counts as portrait, because only a strictly wider buffer selects
        // landscape.
        if(frameBuffer.getWidth() > frameBuffer.getHeight()){
            // only width > height
            orientation = 2;
        }else{
            orientation = 1;
        }
        // The cell size is fixed at 10 pixels, whatever the screen density.
        defaultSize = 10;

        // ---- number of rectangle ----
        // without margin
        horizontalCnt = frameBuffer.getWidth() / DPoint.defaultSize;
        verticalCnt = frameBuffer.getHeight() / DPoint.defaultSize;
        // with margin
        horizontalMarginCnt = (int)((DPoint.horizontalCnt - 24) * 0.5f);
        verticalMarginCnt = (int)((DPoint.verticalCnt - 40) * 0.5f);

        // The array is indexed [column][row], and each rectangle covers exactly one cell starting
        // at its pixel corner.
        backgroundRect = new Rectangle[horizontalCnt][verticalCnt];
        for (int nx = 0; nx < horizontalCnt; nx++)
            for (int ny = 0; ny < verticalCnt; ny++)
                backgroundRect[nx][ny] = new Rectangle(DPoint.defaultSize * nx, DPoint.defaultSize * ny,
                        DPoint.defaultSize, DPoint.defaultSize);

        background = mGraphics.newPixmap("images/background.png",
                frameBuffer.getWidth(), frameBuffer.getHeight(), 3);
        bg = mGraphics.newPixmap("images/bg.png", DPoint.defaultSize * 2, DPoint.defaultSize * 2, 3);
        hand[0] = mGraphics.newPixmap("images/hand.png", DPoint.defaultSize * 4, DPoint.defaultSize * 4, 2);
        hand[1] = mGraphics.newPixmap("images/hand_click.png", DPoint.defaultSize * 4,
                DPoint.defaultSize * 4, 2);
    }

    /**
     * Every call opens the same private preferences file, named from the package name with ".xor"
     * appended, so all callers share one store.
     */
    public static SharedPreferences getPreferences(Context context) {
        String fileName = context.getPackageName() + ".xor";
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    // color asset
    public static final int[] color = new int[] { 0xff000000, 0xff2196f3, 0xffe91e63, 0xff673ab7,
            0xffffc107, 0xff4caf50 };
    public static final int[] shadowColor = new int[] { 0xffc9c9c9, 0xffbdd6e9, 0xffe9a9bf, 0xff9888b4,
            0xfffde9af, 0xffa7e4aa };}
