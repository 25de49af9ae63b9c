package com.galvira.puzzlecollection.block;

import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.xor.Hand;

import java.util.ArrayList;

/**
 * The block game's manager. blocks holds the blocks, pickedBlock the block picked by the last touch
 * down, touchStart the point of that touch, removeList the blocks a match removes, orientation the
 * orientation the blocks are placed for, game the BlockGame and hand the tutorial hand.
 */
public final class BlockGameManager {
    /**
     * Raw list; every element is cast to Block when read.
     */
    public ArrayList blocks;
    public Block pickedBlock;
    public Vector2 touchStart;
    public ArrayList removeList;
    public int orientation;
    public BlockGame game;
    public Hand hand;

    /**
     * Moves the picked block one cell in the swipe's direction (0 up, 1 right, 2 down, 3 left). A
     * block already in that cell takes the picked block's place, so the two swap. A swipe off the
     * board does nothing and costs no move.
     */
    public final void move(int direction) {
        Block block = pickedBlock;
        if (block == null) return;

        int row = block.row;
        int cell = block.cell;
        // Up and down change cell, left and right change row, so row runs horizontally and cell
        // vertically here.
        switch (direction) {
            case 0:
                cell--;
                break;
            case 1:
                row++;
                break;
            case 2:
                cell++;
                break;
            // Any code other than 0 to 2 moves left.
            default:
                row--;
                break;
        }
        if (row < 0 || row >= BlockAssets.row || cell < 0 || cell >= BlockAssets.cell) return;

        // Only the first block found in the target cell is swapped.
        for (int i = 0, size = blocks.size(); i < size; i++) {
            Block other = (Block) blocks.get(i);
            if (other.row == row && other.cell == cell) {
                // Runs before block.setMove, so the swap reads the picked block's old place before
                // it moves.
                other.setMove(block.row, block.cell);
                break;
            }
        }
        block.setMove(row, cell);
        // Counted whether or not a block was swapped.
        game.moveCount++;
    }
}
