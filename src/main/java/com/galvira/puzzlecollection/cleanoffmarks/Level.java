/*
 * One stage entry: its number, and whether the stage grid enables its tile.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

public final class Level {
    public int level;
    public boolean open;
}
