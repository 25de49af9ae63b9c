/*
 * Pooled pop animation: x, y is its top-left corner, and index and startTime are reset to zero
 * whenever a pop starts.
 */
package com.galvira.puzzlecollection.popbubble;

public final class PopBubble {
	public float x;
	public float y;
	public int index;
	
	public float startTime;
	public boolean active;
	
}
