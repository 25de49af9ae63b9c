/*
 * Holds one stage's number, star count, and open and cleared flags.
 */
package com.galvira.puzzlecollection.tangramB;

public final class Stage {
    public boolean isClear;
    public boolean isOpen;
    public int number;
    public int star;
}
