/*
 * Pairs two fixed int ids, one for an icon and one for a name.
 */
package com.galvira.puzzlecollection;

public final class Game {

	public Game(int iconId, int nameId) {
		this.iconId = iconId;
		this.nameId = nameId;
	}

	public final int iconId;
	public final int nameId;
}
