/*
 * Blocking cell whose board-pixel rectangle, built by setStage, stops any fly bubble that overlaps
 * it.
 */
package com.galvira.puzzlecollection.popbubble;

import com.galvira.myframework.math.Rectangle;

public final class Obstacle {
	public Rectangle rectangle;

}
