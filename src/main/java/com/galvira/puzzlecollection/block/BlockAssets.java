/*
 * Holds the puzzle's shared static state: grid geometry, images, sounds and settings. load must
 * run before any blocks are built, because it sizes the grid for the screen's orientation and
 * fills table with each cell's top-left pixel. It also loads the images and sounds, and reads the
 * sound, vibration and last-level values from the database. playSound and playVibrator then check
 * the loaded flags.
 */
package com.galvira.puzzlecollection.block;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidSound;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.xor.XorDB;

import com.galvira.myframework.VibratorOrQuitAction;

public abstract class BlockAssets {
	/**
	 * load replaces this with an array sized from row and cell; the defaults hold only until then.
	 */
	public static Vector2[][] table = new Vector2[10][14];
	public static int row = 10;
	public static int cell = 14;
	public static int blockWidth = 80;
	public static int blockHeight = 80;
	public static int ballWidth = 80;
	public static int ballHeight = 80;
	public static int blockRadius = 2;
	public static int orientation = 1;
	public static int hMargin;
	public static int vMargin;

	public static AndroidPixmap background;
	public static AndroidPixmap bg;
	public static AndroidPixmap[] blocks;
	public static AndroidPixmap[] ball;
	public static AndroidPixmap[] hand;
	public static VibratorOrQuitAction vibrator;

	public static int lastLevelCount = 200;
	
	public static boolean soundEnabled = true;
	public static boolean vibeEnabled = true;
	public static AndroidSound blockMove ;
	public static AndroidSound blockDown ;
	public static AndroidSound blockRemove ;

	public static final Handler soundHandler = new Handler();
	public static final SoundRunnable soundRunnable = new SoundRunnable();

	public static void load(BlockGame game) {
		AndroidGraphics g = game.graphics;
		Bitmap screen = (Bitmap) g.frameBuffer;

		// Both orientations use 72-pixel blocks. They differ only in grid shape, 10 by 14 for
		// portrait and 14 by 10 for landscape, and in the orientation flag that Block reads.
		if( screen.getWidth() > screen.getHeight()) {    // 가로 스크린
			orientation = 2;
			ballWidth = 72;
			ballHeight = 72;
			blockWidth = 72;
			blockHeight = 72;
			blockRadius = (int)( blockWidth * 0.1f );
			row = 14;
			cell = 10;
		} else {    // 세로 스크린
			orientation = 1;
			ballWidth = 72;
			ballHeight = 72;
			blockWidth = 72;
			blockHeight = 72;
			blockRadius = (int)( blockWidth * 0.1f );
			row = 10;
			cell = 14;
		}
		table = new Vector2[row][cell];

		// Centres the grid, and the first index runs along x. For example, a 1080x1920 portrait
		// screen gives hMargin (1080 - 720) / 2 = 180 and vMargin (1920 - 1008) / 2 = 456.
		hMargin = (int)( (screen.getWidth() - (blockWidth * row)) * 0.5f );
		vMargin = (int)( (screen.getHeight() - (blockWidth * cell)) * 0.5f );
		background = g.newPixmap("images/background.png", screen.getWidth(), screen.getHeight(), 3);
		bg = g.newPixmap("images/bg.png", blockWidth, blockHeight, 3);

		blocks = new AndroidPixmap[6];
		for( int i = 0; i < 6; i++ ) {
			blocks[i] = g.newPixmap("images/b" + i + ".png", blockWidth, blockHeight, 2);
		}

		ball = new AndroidPixmap[2];
		ball[0] = g.newPixmap("images/circle.png", ballWidth, ballHeight, 2);
		ball[1] = g.newPixmap("images/checked_circle.png", ballWidth, ballHeight, 2);

		hand = new AndroidPixmap[2];
		hand[0] = g.newPixmap("images/hand.png", blockWidth, blockHeight, 2);
		hand[1] = g.newPixmap("images/hand_click.png", blockWidth, blockHeight, 2);

		for( int i = 0; i < row; i++ ) {
			for( int j = 0; j < cell; j++ ) {
				// Each entry is the top-left corner of a cell, so table[1][0] on that screen is
				// (252, 456).
				table[i][j] = new Vector2(i * blockWidth + hMargin, j * blockHeight + vMargin);
			}
		}

		XorDB db = game.db;
		// 마지막 행의 값을 사용하고, 행이 없으면 true
		boolean isSound;
		try (Cursor cursor = db.readable.rawQuery("SELECT IS_SOUND FROM SETTING", null)) {
			isSound = true;
			// Every row is read and the last one wins. An empty SETTING table keeps the default
			// true, while any exception turns sound off.
			if( cursor.getCount() > 0 ) {
				while( cursor.moveToNext() ) {
					isSound = cursor.getInt(0) != 0;
				}
			}
		} catch (Exception e) {
			ErrorLog.log(e, new StringBuilder("isSound: "), "SQLiteDatabase");
			isSound = false;
		}
		BlockAssets.soundEnabled = isSound;

		boolean isVibe;
		// This follows the same rule as the sound query: the last row wins, no rows means on, and
		// failure means off.
		try (Cursor cursor = db.readable.rawQuery("SELECT IS_VIBE FROM SETTING", null)) {
			isVibe = true;
			if( cursor.getCount() > 0 ) {
				while( cursor.moveToNext() ) {
					isVibe = cursor.getInt(0) != 0;
				}
			}
		} catch (Exception e) {
			ErrorLog.log(e, new StringBuilder("isVibe: "), "SQLiteDatabase");
			isVibe = false;
		}
		BlockAssets.vibeEnabled = isVibe;

		int lastLevel = 0;
		// Takes the highest level number. On an empty table getInt throws, so the error is logged
		// and lastLevelCount becomes 0, the same as on any other failure.
		try (Cursor cursor = db.readable.rawQuery("SELECT NUMBER FROM LEVELS ORDER BY NUMBER DESC LIMIT 1", null)) {
			cursor.moveToFirst();
			lastLevel = cursor.getInt(0);
		} catch (Exception e) {
			ErrorLog.log(e, new StringBuilder("getLastLevelCount: "), "SQLiteDatabase");
		}
		lastLevelCount = lastLevel;

		vibrator = game.vibrator;

		blockMove = game.audio.newSound("raw/block_move.ogg");
		blockDown = game.audio.newSound("raw/block_down.ogg");
		blockRemove = game.audio.newSound("raw/block_remove.ogg");
	}

	public static void playSound(AndroidSound sound) {
		if( soundEnabled) {
			// One shared runnable is used, so removing the pending post before reposting means
			// several requests within 16 ms play only the last sound.
			soundHandler.removeCallbacks(soundRunnable);
			soundRunnable.sound = sound;
			soundRunnable.volume = 0.8f;
			soundHandler.postDelayed(soundRunnable, 16);
		}
	}

	public static void playVibrator(long milliseconds) {
		if( vibeEnabled) {
			Vibrator vibe = (Vibrator) vibrator.held;

			// A missing vibrator surfaces as a NullPointerException from vibrate, which is
			// swallowed so play continues without vibration.
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					vibe.vibrate(OneShotVibration.create(milliseconds));
				} else {
					//deprecated in API 26
					vibe.vibrate(milliseconds);
				}
			} catch (NullPointerException ex) {
				// 진동 객체가 없을 때 발생하는 예외는 무시함.
			}
		}
	}
}
