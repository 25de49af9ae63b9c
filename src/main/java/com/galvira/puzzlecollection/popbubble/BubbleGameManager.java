/*
 * Runs the board logic of one bubble-popping stage: setStage loads bubbles and obstacles from the
 * database and resets the pools, addFlyBubble handles taps and launches, and update advances
 * flying bubbles each frame and reports the result. A bubble struck by a tap or a flying bubble
 * grows one size step per hit up to size 3. A hit at size 3 pops it, which starts a pop animation
 * and launches fly bubbles that can hit other bubbles in a chain. The fly and pop lists are only
 * appended to, never shrunk, and setStage must run before update so the lists and burst count
 * match the stage.
 */
package com.galvira.puzzlecollection.popbubble;

import android.database.Cursor;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;

import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Rectangle;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.block.ErrorLog;
import com.galvira.puzzlecollection.block.OneShotVibration;
import com.galvira.puzzlecollection.block.SoundRunnable;
import com.galvira.puzzlecollection.xor.XorDB;

import java.util.ArrayList;

import com.galvira.myframework.math.OverlapTester;

/**
 * Runs one bubble-popping stage: pooled fly and pop bubbles are reused through their active flag
 * rather than removed from the lists.
 */
public final class BubbleGameManager {
	/**
	 * Owner screen that supplies the database and the view binding that setStage reads and
	 * updates.
	 */
	public BubbleGame bubbleGame;

	/**
	 * Remaining bursts; update allows touches only while this is above zero and reports a loss
	 * once it is zero or less with bubbles still left.
	 */
	public int burst;

	public ArrayList bubbleList;
	public ArrayList obstacleList;
	public ArrayList flyBubbleList;
	public ArrayList popBubbleList;
	/**
	 * Recomputed by every started update; true only while bursts remain and the stage has bubbles.
	 */
	public boolean touchable;

	/**
	 * Counts bubbles not yet popped; update treats zero here, with a non-empty list, as the win
	 * condition.
	 */
	public final int activeBubbleCount() {
		int count = 0;
		ArrayList bubbleList = this.bubbleList;
		for (int i = 0; i < bubbleList.size(); i++) {
			if (((Bubble) bubbleList.get(i)).active) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Direction 1 to 4 launches one fly bubble (direction 0 to 3), 0 launches all four, and 5 is a
	 * direct tap that grows or pops every active bubble under the tapped block.
	 */
	public final void addFlyBubble(float dx, float dy, int direction, int blockIndex) {
		ArrayList flyBubbleList = this.flyBubbleList;
		ArrayList bubbleList = this.bubbleList;

		// Launch directions 1 to 4 map to fly directions 0 to 3, so the stored value is one higher
		// than the FlyBubble direction.
		switch (direction) {
		case 1:
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 0, blockIndex);
			break;
		case 2:
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 1, blockIndex);
			break;
		case 3:
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 2, blockIndex);
			break;
		case 4:
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 3, blockIndex);
			break;
		case 0:
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 0, blockIndex);
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 1, blockIndex);
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 2, blockIndex);
			((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(dx, dy, 3, blockIndex);
			break;
		case 5:
			int size;
			Vector2 point;
			float vx, vy, x, y, left, top, right, bottom;
			Circle circle;
			for (int i = 0; i < bubbleList.size(); i++) {
				// 터진 기포가 아니라면
				if (!((Bubble) bubbleList.get(i)).active) continue;

				// The tap covers a square of half-width boardBlock[blockIndex] around (dx, dy).
				// Clamping the bubble centre to that square gives its nearest point, and the
				// bubble is hit if that point lies inside its circle. With size 40 and a tap at
				// (100, 100), the square spans 60 to 140; a centre at (150, 100) with radius 15
				// clamps to (140, 100), distance 10 < 15, so it is hit.
				size = BubbleAssets.boardBlock[blockIndex];

				x = dx;
				y = dy;
				left = x - size;
				top = y - size;
				right = left + size * 2;
				bottom = top + size * 2;

				circle = ((Bubble) bubbleList.get(i)).circle;

				point = circle.center;
				vx = point.x;
				vy = point.y;

				if (vx < left) x = left;
				else if (vx > right) x = right;
				else x = point.x;

				if (vy < top) y = top;
				else if (vy > bottom) y = bottom;
				else y = point.y;

				vx -= x;
				vy -= y;

				// 기포가 포함되어 있다면
				if (vx * vx + vy * vy < circle.radius * circle.radius) {
					// Bubbles below size 3 grow one step per hit; only a size-3 bubble pops.
					if (((Bubble) bubbleList.get(i)).size < 3) {
						((Bubble) bubbleList.get(i)).setSize(++((Bubble) bubbleList.get(i)).size);

					} else {
						((Bubble) bubbleList.get(i)).active = false;

						// 기포 터지는 모습 애니메이션
						PopBubble popBubble = (PopBubble) popBubbleList.get(freePopBubble());
						// Subtracting half the pop sprite width makes x, y the top-left corner, so
						// the animation is centred on the popped bubble.
						popBubble.x = ((Bubble) bubbleList.get(i)).circle.center.x - BubbleAssets.popBubbleWidth[((Bubble) bubbleList.get(i)).blockIndex] * 0.5f;
						popBubble.y = ((Bubble) bubbleList.get(i)).circle.center.y - BubbleAssets.popBubbleWidth[((Bubble) bubbleList.get(i)).blockIndex] * 0.5f;
						popBubble.index = 0;
						popBubble.startTime = 0f;
						popBubble.active = true;

						// 날아가는 기포들
						switch (((Bubble) bubbleList.get(i)).direction) {
						case 1:
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 0, ((Bubble) bubbleList.get(i)).blockIndex);
							break;
						case 2:
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 1, ((Bubble) bubbleList.get(i)).blockIndex);
							break;
						case 3:
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 2, ((Bubble) bubbleList.get(i)).blockIndex);
							break;
						case 4:
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 3, ((Bubble) bubbleList.get(i)).blockIndex);
							break;
						case 0:
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 0, ((Bubble) bubbleList.get(i)).blockIndex);
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 1, ((Bubble) bubbleList.get(i)).blockIndex);
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 2, ((Bubble) bubbleList.get(i)).blockIndex);
							((FlyBubble) flyBubbleList.get(freeFlyBubble())).set(((Bubble) bubbleList.get(i)).circle.center.x, ((Bubble) bubbleList.get(i)).circle.center.y, 3, ((Bubble) bubbleList.get(i)).blockIndex);
							break;
						}
					}
				}
			}
			break;
		}
	}

	/**
	 * Returns the index of an inactive fly bubble, or appends a new inactive one when every slot
	 * is busy; the caller activates it through set. With 5 entries all active, a sixth is added
	 * and 5 is returned.
	 */
	public final int freeFlyBubble() {
		ArrayList flyBubbleList = this.flyBubbleList;

		for (int i = 0; i < flyBubbleList.size(); i++) {
			// 비활성화된 기포
			if (!((FlyBubble) flyBubbleList.get(i)).active) return i;
		}

		// 리스트에 추가
		FlyBubble flyBubble = new FlyBubble();
		flyBubble.active = false;
		flyBubble.tickTime = 0f;

		flyBubbleList.add(flyBubble);
		return flyBubbleList.size() - 1;
	}

	/**
	 * Same pooling as freeFlyBubble, for the pop animations.
	 */
	public final int freePopBubble() {
		ArrayList popBubbleList = this.popBubbleList;

		for (int i = 0; i < popBubbleList.size(); i++) {
			// 비활성화된 기포
			if (!((PopBubble) popBubbleList.get(i)).active) return i;
		}

		// 리스트에 추가
		PopBubble popBubble = new PopBubble();
		popBubble.index = 0;
		popBubble.startTime = 0f;
		popBubble.active = false;

		popBubbleList.add(popBubble);
		return popBubbleList.size() - 1;
	}

	// 0 : 진행
	// 1 : 승리
	// 2 : 패배
	public final int update(float time, boolean start) {
		// Returns 0, 1 or 2 as listed above when start is true, and -1 when it is false. Before
		// the start, only movement and the board-edge check run, with no collisions and no result.
		ArrayList bubbleList = this.bubbleList;
		ArrayList flyBubbleList = this.flyBubbleList;

		Circle circle;
		int i, j;

		// 시작했다면
		if (start) {
			for (i = 0; i < flyBubbleList.size(); i++) {
				// 비활성화된 기포라면
				if (!((FlyBubble) flyBubbleList.get(i)).active) continue;

				((FlyBubble) flyBubbleList.get(i)).tickTime += time;
				// Movement uses fixed steps: each 0.007 s step moves 3 units and runs the
				// collision checks, so a long frame cannot carry a bubble through another. With
				// time 0.016 and tickTime 0, two steps run (at 0.016 and 0.009), and 0.002 carries
				// over to the next frame.
				while (((FlyBubble) flyBubbleList.get(i)).tickTime > 0.007f) {
					((FlyBubble) flyBubbleList.get(i)).tickTime -= 0.007f;

					switch (((FlyBubble) flyBubbleList.get(i)).direction) {
					case 0:
						((FlyBubble) flyBubbleList.get(i)).circle.center.y -= 3f;
						break;
					case 1:
						((FlyBubble) flyBubbleList.get(i)).circle.center.x += 3f;
						break;
					case 2:
						((FlyBubble) flyBubbleList.get(i)).circle.center.y += 3f;
						break;
					case 3:
						((FlyBubble) flyBubbleList.get(i)).circle.center.x -= 3f;
						break;
					}

					circle = ((FlyBubble) flyBubbleList.get(i)).circle;

					// 다른 기포와 충돌검사
					if (((FlyBubble) flyBubbleList.get(i)).active) for (j = 0; j < bubbleList.size(); j++) {
						// 기포가 터진 상태라면
						if (!((Bubble) bubbleList.get(j)).active) continue;
						// 충돌했다면 (중심 거리가 반지름 합 이하)
						Circle other = ((Bubble) bubbleList.get(j)).circle;
						float distX = circle.center.x - other.center.x;
						float distY = circle.center.y - other.center.y;
						float radiusSum = circle.radius + other.radius;
						if (distX * distX + distY * distY <= radiusSum * radiusSum) {
							if (((Bubble) bubbleList.get(j)).size < 3) {
								((Bubble) bubbleList.get(j)).setSize(++((Bubble) bubbleList.get(j)).size);
							} else {
								((Bubble) bubbleList.get(j)).active = false;

								// 기포 터지는 모습 애니메이션
								PopBubble popBubble = (PopBubble) popBubbleList.get(freePopBubble());
								popBubble.x = ((Bubble) bubbleList.get(j)).circle.center.x - BubbleAssets.popBubbleWidth[((Bubble) bubbleList.get(j)).blockIndex] * 0.5f;
								popBubble.y = ((Bubble) bubbleList.get(j)).circle.center.y - BubbleAssets.popBubbleWidth[((Bubble) bubbleList.get(j)).blockIndex] * 0.5f;
								popBubble.index = 0;
								popBubble.startTime = 0f;
								popBubble.active = true;

								// 날아가는 기포들
								addFlyBubble(((Bubble) bubbleList.get(j)).circle.center.x, ((Bubble) bubbleList.get(j)).circle.center.y, ((Bubble) bubbleList.get(j)).direction, ((Bubble) bubbleList.get(j)).blockIndex);
							}
							// Removing the pending callback before posting means several hits
							// close together queue only a single play of the bubble sound.
							if (BubbleAssets.soundEnabled) {
								Handler soundHandler = BubbleAssets.soundHandler;
								SoundRunnable soundRunnable = BubbleAssets.soundRunnable;
								soundHandler.removeCallbacks(soundRunnable);
								soundRunnable.sound = BubbleAssets.bubbleSound;
								soundRunnable.volume = 0.5f;
								soundHandler.postDelayed(soundRunnable, 0L);
							}
							if (BubbleAssets.vibeEnabled) {
								Vibrator vibrator = (Vibrator) BubbleAssets.vibrator.held;
								try {
									// API 26 and later vibrate with an effect object, and older
									// versions use the millisecond overload; a
									// NullPointerException from a missing vibrator is caught and
									// ignored.
									if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
										vibrator.vibrate(OneShotVibration.create(20L));
									} else {
										vibrator.vibrate(20L);
									}
								} catch (NullPointerException e) {}
							}
							((FlyBubble) flyBubbleList.get(i)).active = false;
							break;
						}
					}

					// 장애물과 충돌검사
					if (((FlyBubble) flyBubbleList.get(i)).active) for (j = 0; j < obstacleList.size(); j++) {
						if (OverlapTester.overlapCircleRectangle(((FlyBubble) flyBubbleList.get(i)).circle, ((Obstacle) obstacleList.get(j)).rectangle)) {
							((FlyBubble) flyBubbleList.get(i)).active = false;
							break;
						}
					}

					// 보드를 벗어났는지 검사
					if (((FlyBubble) flyBubbleList.get(i)).active) {
						// A bubble stays active while it still overlaps the board rectangle, so it
						// is dropped only once it is fully outside.
						if (OverlapTester.overlapCircleRectangle(((FlyBubble) flyBubbleList.get(i)).circle, BubbleAssets.boardRectangle)) {
						} else ((FlyBubble) flyBubbleList.get(i)).active = false;
					}
				}
			}

			if (burst > 0 && !bubbleList.isEmpty()) touchable = true;
			else touchable = false;

			// A win needs a loaded stage with every bubble popped. A loss also requires that no
			// fly bubble is still in flight, so a chain reaction can finish and clear the board
			// before the stage counts as lost.
			if (activeBubbleCount() <= 0 && !bubbleList.isEmpty() && burst >= 0)
				return 1; // 승리
			else if (activeBubbleCount() > 0 && burst <= 0) {
				// 날아다니는 기포 검사
				int activeFlyBubbles = 0;

				for (i = 0; i < flyBubbleList.size(); i++) {
					if (((FlyBubble) flyBubbleList.get(i)).active) activeFlyBubbles++;
				}

				if (activeFlyBubbles <= 0) return 2; // 패배
			}
			return 0;
		} else
			for (i = 0; i < flyBubbleList.size(); i++) {
				// 비활성화된 기포라면
				if (!((FlyBubble) flyBubbleList.get(i)).active) continue;

				((FlyBubble) flyBubbleList.get(i)).tickTime += time;
				while (((FlyBubble) flyBubbleList.get(i)).tickTime > 0.007f) {
					((FlyBubble) flyBubbleList.get(i)).tickTime -= 0.007f;

					switch (((FlyBubble) flyBubbleList.get(i)).direction) {
					case 0:
						((FlyBubble) flyBubbleList.get(i)).circle.center.y -= 3f;
						break;
					case 1:
						((FlyBubble) flyBubbleList.get(i)).circle.center.x += 3f;
						break;
					case 2:
						((FlyBubble) flyBubbleList.get(i)).circle.center.y += 3f;
						break;
					case 3:
						((FlyBubble) flyBubbleList.get(i)).circle.center.x -= 3f;
						break;
					}

					// 보드를 벗어났는지 검사
					if (OverlapTester.overlapCircleRectangle(((FlyBubble) flyBubbleList.get(i)).circle, BubbleAssets.boardRectangle)) {
					} else ((FlyBubble) flyBubbleList.get(i)).active = false;
				}
			}
		return -1;
	}

	/**
	 * Loads stage number with the given burst count and updates the burst stars and stage label.
	 * Returns false when no bubbles load; in that case the obstacles and pools are left as they
	 * were.
	 */
	public final boolean setStage(int number, int burst) {
		XorDB db = bubbleGame.db;
		ArrayList<Bubble> bubbleList = this.bubbleList;
		ArrayList<Obstacle> obstacleList = this.obstacleList;

		ArrayList flyBubbleList = this.flyBubbleList;
		ArrayList popBubbleList = this.popBubbleList;

		this.burst = burst;
		bubbleGame.binding.burstCount.setNumStars(burst);
		bubbleGame.binding.burstCount.setRating(burst);
		bubbleGame.binding.stageNumber.setText(Integer.toString(number));

		touchable = true;

		int i;

		bubbleList.clear();

		try {
			// Rows with OBSTACLE = 0 are bubbles: columns 1 and 2 give the position, 3 the
			// direction and 4 the size. A value of 6 in column 6 selects block index 0, and any
			// other value selects 1.
			Cursor cursor = db.readable.rawQuery("SELECT BUBBLE.*, STAGE.BOARD_COUNT FROM BUBBLE, STAGE\nWHERE BUBBLE.STAGE_NUMBER = ? AND BUBBLE.OBSTACLE = 0 AND BUBBLE.STAGE_NUMBER = STAGE.NUMBER",
					new String[]{Integer.toString(number)});
			try {
				float x;
				float y;
				int blockIndex;
				int direction, size;

				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						x = cursor.getFloat(1);
						y = cursor.getFloat(2);
						if (cursor.getInt(6) == 6) blockIndex = 0;
						else blockIndex = 1;
						direction = cursor.getInt(3);
						size = cursor.getInt(4);

						bubbleList.add(new Bubble(blockIndex, direction, x, y, size));
					}
				}
			} catch (Throwable e) {
				// On failure the cursor is closed, any close error is attached as suppressed, and
				// the original exception is rethrown to the outer catch, which logs it and keeps
				// any bubbles already added.
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable e1) {
						e.addSuppressed(e1);
					}
				}
				throw e;
			}
			cursor.close();
		} catch (Exception e) {
			ErrorLog.log(e, new StringBuilder("getBubble: "), "SQLiteDatabase");
		}

		// An empty stage is rejected here, including one whose query failed before adding any
		// bubble.
		if (bubbleList.isEmpty()) {
			return false;
		}

		obstacleList.clear();

		try {
			Cursor cursor = db.readable.rawQuery("SELECT BUBBLE.*, STAGE.BOARD_COUNT FROM BUBBLE, STAGE\nWHERE BUBBLE.STAGE_NUMBER = ? AND BUBBLE.OBSTACLE > 0 AND BUBBLE.STAGE_NUMBER = STAGE.NUMBER",
					new String[]{Integer.toString(number)});
			try {
				float x;
				float y;
				int blockIndex;
				Obstacle obstacle;

				if (cursor.getCount() > 0) {
					while (cursor.moveToNext()) {
						x = cursor.getFloat(1);
						y = cursor.getFloat(2);

						if (cursor.getInt(6) == 6) blockIndex = 0;
						else blockIndex = 1;

						obstacle = new Obstacle();
						// Obstacle positions are stored in grid units and converted to board
						// pixels. With boardBlock 40, margin 10 and board top 100, cell (2, 3)
						// becomes a 40 by 40 rectangle starting at (90, 230).
						obstacle.rectangle = new Rectangle(x * BubbleAssets.boardBlock[blockIndex] + BubbleAssets.margin[blockIndex], y * BubbleAssets.boardBlock[blockIndex] + BubbleAssets.margin[blockIndex] + BubbleAssets.boardRectangle.top, BubbleAssets.boardBlock[blockIndex], BubbleAssets.boardBlock[blockIndex]);
						obstacleList.add(obstacle);
					}
				}
			} catch (Throwable e) {
				if (cursor != null) {
					try {
						cursor.close();
					} catch (Throwable e1) {
						e.addSuppressed(e1);
					}
				}
				throw e;
			}
			cursor.close();
		} catch (Exception e) {
			ErrorLog.log(e, new StringBuilder("getObstacle: "), "SQLiteDatabase");
		}

		// Deactivating the pooled objects, rather than clearing the lists, keeps them available
		// for reuse in the new stage.
		for (i = 0; i < flyBubbleList.size(); i++) {
			((FlyBubble) flyBubbleList.get(i)).active = false;
		}

		for (i = 0; i < popBubbleList.size(); i++) {
			((PopBubble) popBubbleList.get(i)).active = false;
		}
		return true;
	}

}
