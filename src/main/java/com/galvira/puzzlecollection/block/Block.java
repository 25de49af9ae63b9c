/*
 * A movable puzzle block. The constructor places it at a cell of BlockAssets.table, and setMove
 * plans a stepwise slide to another cell by storing the per-step offset and a small circle at the
 * arrival point.
 */
package com.galvira.puzzlecollection.block;

import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Rectangle;
import com.galvira.myframework.math.Vector2;

public final class Block {
	public Vector2 vector;
	public int row;
	public int cell;
	public final int number;
	public Rectangle rect;
	public Circle end;

	public boolean isMove;
	public boolean isDownMove;
	public int moveRow;
	public int moveCell;
	public float moveX;
	public float moveY;
	public float tickTime;

	public Block(int row, int cell, int number) {
		vector = new Vector2();
		isMove = false;
		isDownMove = false;
		tickTime = 0;

		if( BlockAssets.orientation == 1 ) {
			this.row = row;
			this.cell = cell;
		} else {
			/* 가로 모드에서는 행을 2 늘리고 열을 4 줄여서 table 위치를 계산함.*/
			this.row = row + 2;
			this.cell = cell - 4;
		}
		vector = new Vector2(BlockAssets.table[this.row][this.cell].x, BlockAssets.table[this.row][this.cell].y);
		this.number = number;
		rect = new Rectangle(vector.x, vector.y, BlockAssets.blockWidth, BlockAssets.blockHeight);
		// Targeting its own cell makes moveX and moveY zero while isMove is still set.
		setMove(this.row, this.cell);
	}

	public final void setMove(int row, int cell) {
		isMove = true;
		moveRow = row;
		moveCell = cell;
		Vector2 vector = BlockAssets.table[row][cell];

		float x = vector.x;
		float y = vector.y;
		moveX = x - this.vector.x;
		moveY = y - this.vector.y;
		// Dividing the offset by 50 gives the step per tick; for example, a 72-pixel move becomes
		// 1.44 per step.
		moveX /= 50.0f;
		moveY /= 50.0f;
		end = new Circle(x, y, 2.0f);
	}
}
