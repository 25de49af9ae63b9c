/*
 * Shared static board geometry, image slots, sound and vibration settings, and the typeface for
 * the bubble puzzle; Bubble reads boardBlock, margin, boardRadius and boardRectangle.top to place
 * its circle. Each per-grid array has index 0 for a 6-cell grid and index 1 for a 7-cell grid,
 * both on a 720-pixel square.
 */
package com.galvira.puzzlecollection.popbubble;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

import com.galvira.myframework.imp.AndroidSound;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Rectangle;
import com.galvira.puzzlecollection.block.SoundRunnable;

import com.galvira.myframework.VibratorOrQuitAction;

public abstract class BubbleAssets {
	//이미지
	public static final int[] boardBlock = {720 / 6, 720 / 7};
	/**
	 * Four radii per grid, one per bubble size; for grid 0 (block 120) they truncate to 31, 37, 46
	 * and 60.
	 */
	public static final int[][] boardRadius = {
		{
		(int)((float)boardBlock[0] / 3.8f), (int)((float)boardBlock[0] / 3.2f), (int)((float)boardBlock[0] / 2.6f), (boardBlock[0] / 2),
		},
		{
		(int)((float)boardBlock[1] / 3.8f), (int)((float)boardBlock[1] / 3.2f), (int)((float)boardBlock[1] / 2.6f), (boardBlock[1] / 2),
		}
	};
	/**
	 * Centers the grid: 120*6 fills 720 so margin 0, while 102*7 is 714 so margin 3.
	 */
	public static final int[] margin = {(720 - boardBlock[0] * 6) / 2, (720 - boardBlock[1] * 7) / 2};
	public static final int[] popBubbleWidth = {(int)((float)boardBlock[0] * 1.4f), (int)((float)boardBlock[1] * 1.4f)};
	public static final Rectangle boardRectangle = new Rectangle(0, 0, 720, 720);
	public static final AndroidPixmap[] boardPixmap = new AndroidPixmap[2];
	/**
	 * The last dimension matches the four boardRadius sizes.
	 */
	public static final AndroidPixmap[][][] bubblePixmap= new AndroidPixmap[2][6][4];
	public static final AndroidPixmap[] flyBubblePixmap = new AndroidPixmap[2];
	public static final AndroidPixmap[] obstaclePixmap = new AndroidPixmap[2];
	public static final AndroidPixmap[][] popBubblePixmap = new AndroidPixmap[2][7];
	public static final AndroidPixmap[] handTouchPixmap = new AndroidPixmap[2];
	public static AndroidPixmap bg;
	//사운드
    public static final Handler soundHandler = new Handler(Looper.getMainLooper());
    public static final SoundRunnable soundRunnable = new SoundRunnable();
    public static boolean vibeEnabled = true;
    public static VibratorOrQuitAction vibrator;
    public static boolean soundEnabled = true;
    public static AndroidSound bubbleSound;
	//폰트
	public static Typeface typeface;
}
