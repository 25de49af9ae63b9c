/*
 * Plain record of one level's number, open and clear flags, and move counts.
 */
package com.galvira.puzzlecollection.block;

public final class Level {
	public int number;
	public boolean isOpen;
	public boolean isClear;
	public int moveCount;
	public int clearMoveCount;
}
