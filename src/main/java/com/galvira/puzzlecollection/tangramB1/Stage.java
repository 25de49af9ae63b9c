/*
 * Holds one stage's number, star count, and open and cleared flags.
 */
package com.galvira.puzzlecollection.tangramB1;

public final class Stage {
    public int number;
    public int star;
    public boolean isOpen;
    public boolean isClear;
}
