/*
 * Plain record of one stage's number, block index, stars, bursts, board count and clear and open
 * flags.
 */
package com.galvira.puzzlecollection.popbubble;

public final class Stage {
	public int number;
	public int blockIndex;
	public int star;
	public int burst;
	public int boardCount;
	public boolean clear;
	public boolean open;
}
