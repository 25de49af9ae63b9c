package com.galvira.puzzlecollection.xor;

/**
 * Saved state of one stage in the stage list.
 */
public final class Stage {
    public byte[] thumbnail; // stage thumbnail
    public int number; // stage number
    public boolean isOpen;
    public boolean isClear;// clear flag
}
