/*
 * Marker placed on a grid cell of the block index 0 layout: set converts cell coordinates to
 * pixels using the margin, block size and board top, plus a fixed 11, 33 offset, and restarts its
 * timer.
 */
package com.galvira.puzzlecollection.popbubble;

public final class Hand {
	public float x;
	public float y;
	public float startTime;
	public boolean active;

	public final void set(float x, float y) {
		this.x = BubbleAssets.margin[0] + BubbleAssets.boardBlock[0] * x + 11;
		this.y = BubbleAssets.boardRectangle.top + BubbleAssets.margin[0] + BubbleAssets.boardBlock[0] * y + 33;
		this.startTime = 0f;
		this.active = true;
	}

}
