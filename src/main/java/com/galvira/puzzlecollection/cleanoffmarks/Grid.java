/*
 * Plain holder for one board cell: its x and y and two flags, all zero or false when created.
 */
package com.galvira.puzzlecollection.cleanoffmarks;

public final class Grid {
    public boolean active;
    public boolean enable;
    public int x;
    public int y;

    public Grid() {
        this.x = 0;
        this.y = 0;
        this.active = false;
        this.enable = false;
    }
}
