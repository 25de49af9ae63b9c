/*
 * Holds one stage's number, its open and cleared flags, and its star count.
 */
package com.galvira.puzzlecollection.tangram;

public final class Stage {
    public int number;
    public boolean isOpen;
    public boolean isClear;
    public int star;
}
