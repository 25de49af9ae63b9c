/*
 * Switches the game screen to a clear panel. Mode 0 shows flipper child 0 with the stage rating,
 * and any other mode shows child 2 with the overall rating. Both modes reveal the paused layout
 * and hide the stage list, and bubbleGame and star must be set before it runs.
 */
package com.galvira.puzzlecollection.popbubble;

import android.view.View;

import androidx.appcompat.widget.AppCompatRatingBar;

/**
 * mode 0 shows the single-stage clear panel; any other value shows the all-stages-clear panel.
 */
public final class ClearRunnable implements Runnable {
	public final int mode;

	public BubbleGame bubbleGame;
	public int star;

	public ClearRunnable(int mode) {
		this.mode = mode;
	}

	@Override
	public final void run() {
		switch(mode) {

		case 0:
			bubbleGame.binding.viewFlipper.setDisplayedChild(0);
			((AppCompatRatingBar)bubbleGame.binding.success.rating).setRating(star);
			bubbleGame.binding.pausedLayout.setVisibility(View.VISIBLE);
			bubbleGame.binding.stageListView.setVisibility(View.GONE);
			break;

		default:
			((AppCompatRatingBar)bubbleGame.binding.allSuccess.ratingBar).setRating(star);
			bubbleGame.binding.viewFlipper.setDisplayedChild(2);
			bubbleGame.binding.pausedLayout.setVisibility(View.VISIBLE);
			bubbleGame.binding.stageListView.setVisibility(View.GONE);
			break;

		}
	}

}
