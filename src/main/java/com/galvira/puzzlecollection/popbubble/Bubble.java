package com.galvira.puzzlecollection.popbubble;

import com.galvira.myframework.math.Circle;

public final class Bubble {
	
	public final int blockIndex;
	public final float x;
	public final float y;
	public Circle circle;
	public final int direction;
	public int size;
	public boolean active = true;
	
	/**
	 * blockIndex picks the grid (0 or 1) and size indexes boardRadius (0 to 3); other values
	 * throw. cellX and cellY are cell positions. For example, blockIndex 0 and cellX 2 give x 240 and a
	 * center of 300.
	 */
	public Bubble(int blockIndex, int direction, float cellX, float cellY, int size) {
		this.blockIndex = blockIndex;
		int blockSize = BubbleAssets.boardBlock[blockIndex];
		this.x = blockSize * cellX;
		this.y = blockSize * cellY;
		this.circle = new Circle(blockSize * 0.5f + x + BubbleAssets.margin[blockIndex],
				blockSize * 0.5f + y + BubbleAssets.margin[blockIndex] + BubbleAssets.boardRectangle.top,
				BubbleAssets.boardRadius[blockIndex][size]);
		this.direction = direction;
		this.size = size;
	}
	
	/**
	 * The circle is rebuilt, not resized, so its radius follows the new size. The center stays the
	 * same because x, y and blockIndex are final.
	 */
	public final void setSize(int size) {
		this.size = size;
		circle = new Circle(BubbleAssets.boardBlock[blockIndex] * 0.5f + x + BubbleAssets.margin[blockIndex],
				BubbleAssets.boardBlock[blockIndex] * 0.5f + y + BubbleAssets.margin[blockIndex] + BubbleAssets.boardRectangle.top,
				BubbleAssets.boardRadius[blockIndex][size]);
	}
}
