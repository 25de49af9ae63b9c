package okhttp3.internal.http1;

import com.galvira.puzzlecollection.block.Block;
import com.galvira.puzzlecollection.block.BlockAssets;
import com.galvira.puzzlecollection.block.BlockGame;

import java.util.ArrayList;

/**
 * The block game's manager. client holds the blocks, connection the block picked by the last touch
 * down, source the point of that touch, sink the blocks a match removes, state the orientation the
 * blocks are placed for, trailers the BlockGame and headersReader the tutorial hand.
 */
public final class Http1ExchangeCodec {
    public Object client;
    public Object connection;
    public Object source;
    public Object sink;
    public int state;
    public Object trailers;
    public Object headersReader;

    /**
     * Moves the picked block one cell in the swipe's direction (0 up, 1 right, 2 down, 3 left). A
     * block already in that cell takes the picked block's place, so the two swap. A swipe off the
     * board does nothing and costs no move.
     */
    public final void move(int direction) {
        Block block = (Block) connection;
        if (block == null) return;

        int row = block.row;
        int cell = block.cell;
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
            default:
                row--;
                break;
        }
        if (row < 0 || row >= BlockAssets.row || cell < 0 || cell >= BlockAssets.cell) return;

        ArrayList blocks = (ArrayList) client;
        for (int i = 0, size = blocks.size(); i < size; i++) {
            Block other = (Block) blocks.get(i);
            if (other.row == row && other.cell == cell) {
                other.setMove(block.row, block.cell);
                break;
            }
        }
        block.setMove(row, cell);
        ((BlockGame) trailers).moveCount++;
    }
}
