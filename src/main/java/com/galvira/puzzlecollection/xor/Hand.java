/*
 * Animates a tutorial pointer that repeatedly glides from a start point to an end point. move adds
 * each frame's elapsed seconds to tickTime. After one second the image index switches to 1, and
 * after 1.5 seconds the movement starts. The pointer then advances one hundredth of the
 * start-to-end distance per 0.01 seconds until it lands inside a 2-pixel circle around the end,
 * then snaps back and the cycle repeats. One constructor takes explicit points; the other picks
 * fixed cells of BlockAssets.table by game number and orientation.
 */
package com.galvira.puzzlecollection.xor;

import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.block.BlockAssets;

import com.galvira.myframework.math.OverlapTester;

public final class Hand {
    public final Vector2 sVector;// Start Location
    public final Vector2 vector = new Vector2();// hand location
    /**
     * Because each step covers 1/100 of the distance, the trip takes about 100 steps, roughly one
     * second, whatever the distance.
     */
    public final float moveX, moveY;// move speed and direction
    public final Circle end;
    public int index = 0;// default image index
    public boolean isMove = false;// now moving
    public float tickTime = 0;// deltaTime

    /**
     * sVector is stored as passed, while vector is a separate object, so moving the pointer never
     * changes the start point.
     */
    public Hand(Vector2 sVector, Vector2 eVector) {
        float endX, endY;
        this.sVector = sVector;
        this.vector.x = this.sVector.x;
        this.vector.y = this.sVector.y;
        endX = eVector.x;
        endY = eVector.y;
        // calculate speed
        this.moveX = (endX - vector.x) / 100.0f;
        this.moveY = (endY - vector.y) / 100.0f;
        // checking if localed game blocks
        this.end = new Circle(endX, endY, 2);
    }

    // constructor for tutorial image
    public Hand(int gameNumber) {
        float endX, endY;
        this.sVector = new Vector2();
        // For game 2 and the default case the pointer moves one step along the table's first
        // index. For game 3 it moves one step along the second index. Landscape uses different
        // cells from portrait.
        switch (gameNumber) {
            case 2 :
                if (BlockAssets.orientation == 1) {
                    this.sVector.set(BlockAssets.table[5][13]);
                    endX = BlockAssets.table[6][13].x;
                    endY = BlockAssets.table[6][13].y;
                } else{
                    this.sVector.set(BlockAssets.table[7][9]);
                    endX = BlockAssets.table[8][9].x;
                    endY = BlockAssets.table[8][9].y;
                }
                break;
            case 3 :
                if (BlockAssets.orientation == 1) {
                    this.sVector.set(BlockAssets.table[4][12]);
                    endX = BlockAssets.table[4][13].x;
                    endY = BlockAssets.table[4][13].y;
                } else{
                    this.sVector.set(BlockAssets.table[6][8]);
                    endX = BlockAssets.table[6][9].x;
                    endY = BlockAssets.table[6][9].y;
                }
                break;
            default :
                if (BlockAssets.orientation == 1) {
                    this.sVector.set(BlockAssets.table[3][13]);
                    endX = BlockAssets.table[4][13].x;
                    endY = BlockAssets.table[4][13].y;
                } else{
                    this.sVector.set(BlockAssets.table[5][9]);
                    endX = BlockAssets.table[6][9].x;
                    endY = BlockAssets.table[6][9].y;
                }
                break;
        }
        this.vector.x = this.sVector.x;
        this.vector.y = this.sVector.y;
        // calculate speed
        this.moveX = (endX - vector.x) / 100.0f;
        this.moveY = (endY - vector.y) / 100.0f;
        // checking if localed game blocks
        this.end = new Circle(endX, endY, 2);
    }

    public void move(float deltaTime) {

        tickTime += deltaTime;
        // 원래 위치로 돌아가는 시간 측정 넘으면 서서히 이동
        if (tickTime > 1 && !isMove)
            index = 1;
        if (tickTime > 1.5 && !isMove) {
            isMove = true;
            // Restarting the count from this frame's delta discards the 1.5 seconds spent waiting,
            // so movement does not jump ahead.
            tickTime = deltaTime;
        }
        // 움직임이 끝난후 반복시 다시 위로 올라감
        if (isMove) {
            // Consuming time in fixed 0.01 second slices keeps the speed independent of frame
            // rate; a 0.05 second frame runs about five steps. Any remainder under 0.01 seconds
            // carries over to the next frame.
            while (tickTime > 0.01f) {
                tickTime -= 0.01f;
                vector.x += moveX;
                vector.y += moveY;
                // Resetting tickTime to 0 on arrival also ends the loop, so no time left in this
                // frame moves the pointer away from its start.
                if(OverlapTester.pointInCircle(end, vector)){
                    vector.x = sVector.x;
                    vector.y = sVector.y;
                    index = 0;
                    isMove = false;
                    tickTime = 0;
                }
            }
        }
    }
}
