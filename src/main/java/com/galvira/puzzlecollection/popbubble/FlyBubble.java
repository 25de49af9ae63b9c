/*
 * Projectile launched by a tap or a popped bubble: set gives it a new circle sized by
 * boardRadius[blockIndex][0] and activates it, and BubbleGameManager.update moves it 3 units per
 * step in its direction.
 */
package com.galvira.puzzlecollection.popbubble;

import com.galvira.myframework.math.Circle;

public final class FlyBubble {
	public Circle circle;
	public int direction; // 0 : 위, 1 : 오른쪽, 2 : 아래, 3 : 왼쪽

	/**
	 * Time left over below one 0.007 s movement step, carried between frames.
	 */
	public float tickTime;
	public boolean active;

	public final void set(float x, float y, int direction, int blockIndex) {
		this.circle = new Circle(x, y, BubbleAssets.boardRadius[blockIndex][0]);
		this.direction = direction;
		this.active = true;
	}

}
