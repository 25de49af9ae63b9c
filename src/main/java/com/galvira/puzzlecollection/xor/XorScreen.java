/*
 * Runs the play screen for four puzzle modes, with classId choosing the mode. Every mode loads its
 * pieces from the DIAGRAMS table and the tangram modes also load an outline from PATH; pieces a
 * hint already placed go back to their answer cells and the rest are scattered at random cells.
 * update turns touch down, drag and up events into picking, dragging and dropping a piece, then
 * asks the mode's manager whether the stage is solved, while present draws the board and pieces
 * each frame. Both read the shared state field (1 play, 3 solved, 4 hint) and the diagrams list
 * that setStage builds. Hints are saved in SharedPreferences under StageNumber- and RewardNumber-
 * keys, which setStage reads back, and configurationChanged shifts everything by the change in
 * margin cells.
 */
package com.galvira.puzzlecollection.xor;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.DiagramComparator;
import com.google.android.material.snackbar.Snackbar;
import com.galvira.myframework.Game;
import com.galvira.myframework.TouchEvent;
import com.galvira.myframework.Screen;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.MainActivity;
import com.galvira.puzzlecollection.R;
import com.galvira.puzzlecollection.tangram.TangramGameManager;
import com.galvira.puzzlecollection.tangramB.TangramGame;

import com.galvira.puzzlecollection.tangramB.TangramBStageOutline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import com.galvira.puzzlecollection.tangram.TangramStageOutline;

import com.galvira.myframework.math.OverlapTester;

/**
 * A screen shared by four puzzle modes. classId picks the mode, and activity and manager are
 * cast to that mode's types in every method.
 */
public final class XorScreen extends Screen {
    /**
     * The hosting activity, cast to XorGame or to one of the three TangramGame classes according
     * to classId; its binding, handler, db and adManager are used throughout.
     */
    public AppCompatActivity activity;
    /**
     * Holds an XorGameManager for classId 0 and a TangramGameManager for every other classId. It
     * carries the pieces list, the picked piece, the drag offsets and the last touch point, and
     * for tangram modes also the stage outline and the move count.
     */
    public Object manager;
    /**
     * Screen state read by update and present: 1 lets the player drag pieces, 3 is set once
     * answerChecked or clearChecked succeeds, and 4 is the hint state in which the next picked
     * piece goes to its answer cell. update handles touches only in states 1 and 4, so any other
     * value ignores them.
     */
    public int state;
    /**
     * Hint placements used on the current stage. The xor mode resets it to 0 for each stage and
     * leaves hint mode once it passes 1; the tangram modes restore it from the StageNumber-
     * preference and compare it with a fifth of the piece count in isRewarded.
     */
    public int rewardCount;
    // 0: xor, 1: tangram, 2: tangramB, 그 외: tangramB1
    public final int classId;

    /**
     * Sets only the mode, so activity and manager remain null until the caller fills them;
     * setStage, update, present and configurationChanged cast and read both and must not run
     * before that.
     */
    public XorScreen(Game game, int classId) {
        super(game);
        this.classId = classId;
    }

    /**
     * The xor game's screen, built together with its manager. The pieces are drawn with an XOR
     * paint, so where two pieces overlap their pixels cancel out.
     */
    public XorScreen(XorGame xorGame) {
        this(xorGame, 0);
        this.activity = xorGame;
        // Starts in the play state with no hints used; setStage sets both again whenever a stage
        // loads.
        state = 1;
        rewardCount = 0;
        // isMove starts false and update sets it true after each handled touch event; during a
        // drag it gates the call to diagamMovePosition.
        XorGameManager manager = new XorGameManager();
        manager.xorGame = xorGame;
        manager.isMove = false;
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        manager.paint = paint;
        // sizeComparator reorders the pieces after a drop and when a stage loads, and comparator
        // reorders them when a piece is picked. Hit tests in update take the first match in list
        // order, so these sorts decide which of two overlapping pieces a touch picks.
        manager.sizeComparator = new DiagramComparator(0);
        manager.comparator = new DiagramComparator(1);
        this.manager = manager;
    }

    /**
     * The xor game's hint button. A subscriber enters the piece-placing state 4 at once; anyone
     * else is offered the rewarded ad through a snackbar, whose action enters state 4 once the
     * reward is earned.
     */
    public final void reward() {
        XorGame xorGame = (XorGame) this.activity;
        // MainActivity.isPremiumSubscribe is read on every press, so a subscription applies from
        // the next hint onward without reloading the stage.
        if (MainActivity.isPremiumSubscribe) {
            state = 4;
            xorGame.binding.rewardText.setVisibility(View.VISIBLE);
        } else {
            Snackbar snackbar = Snackbar.make(xorGame.binding.bottomLayout);
            snackbar.setAction(new RewardedHintAction(1, this, snackbar));
            snackbar.show();
        }
    }

    /**
     * Moves the xor game to another stage from the arrows or the stage list. The stage list and
     * any all-clear panel close, and the arrows are set for the new stage.
     */
    public final void stageChange(int stage) {
        XorGame xorGame = (XorGame) this.activity;
        // update compares this stageNumber with totalStage to choose the delay before the clear
        // step, so it is set to the stage that setStage is about to load.
        xorGame.stageNumber = stage;
        setStage(stage);
        // The stage list and the all-clear panel close only after setStage has built the new
        // board.
        xorGame.binding.stageRecyclerView.setVisibility(View.INVISIBLE);
        xorGame.binding.allClearLayout.setVisibility(View.GONE);
        xorGame.setNextPrevious();
    }

    /**
     * System back in the xor game: the ad manager's pop-up may take the press; otherwise the game
     * closes.
     */
    public final void back() {
        XorGame xorGame = (XorGame) this.activity;
        // With no ad manager the activity finishes at once; with one, it finishes only when
        // backAndQuit returns false.
        if (xorGame.adManager == null || !xorGame.adManager.backAndQuit()) {
            xorGame.finish();
        }
    }

    /**
     * Loads a stage of the tangramB mode (classId 2). It reads the outline path and the pieces
     * from the tangramB activity's database, draws the outline into a frame-sized pixmap, and puts
     * each piece either on its answer cell, when a hint already placed it, or on a random cell. It
     * then restores the hint count and refreshes the hint button and the rewarded ad. The static
     * TangramAssets.stageNumber is written first and every later query and preference key reads it
     * back, so it always matches the argument.
     */
    private void setTangramBStage(int stageNumber) {
        TangramGame activity = (TangramGame)this.activity;
        TangramGameManager manager = (TangramGameManager)this.manager;
        com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber = stageNumber;
        Random random = new Random();
        // moveCnt counts moves on this stage: update adds one for each drop of a picked piece in
        // state 1 and one for each hint placement in state 4.
        manager.moveCnt = 0;

        TangramGame tangramGame = (TangramGame) manager.tangramGame;
        AndroidGraphics graphics = tangramGame.graphics;

        ArrayList<Vector2> pathVector;
        XorDB db = tangramGame.db;
        int stageNumber1 = com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;

        // Both queries below use this readable handle, and each cursor is closed in its own
        // finally block, including when its query throws.
        SQLiteDatabase database = db.readable;
        Cursor cursor = null;

        try{
            // Rows come back sorted by the ORDERBY column, so path keeps that order. X and Y are
            // grid cells, not pixels, because the loop below scales them by defaultSize and adds
            // the margins.
            cursor = database.rawQuery("SELECT X, Y FROM PATH WHERE STAGENUM = ? ORDER BY ORDERBY ASC", new String[]{ Integer.toString(stageNumber1)});
            if(cursor.getCount() > 0){
                pathVector = new ArrayList<>();
                while(cursor.moveToNext()){
                    float x = cursor.getFloat(0);
                    float y = cursor.getFloat(1);
                    pathVector.add(new Vector2(x,y));
                }
            }else{
                pathVector = null;
            }

        }catch (Exception e){
            pathVector = null;
        }finally {
            if(cursor != null){
                cursor.close();
            }
        }

        // pathVector is null when the query finds no rows or throws, and its size is read here, so
        // every stage number used must have PATH rows.
        int size = pathVector.size();
        Vector2[] path = new Vector2[size];
        for(int i = 0; i < size; i++){
            path[i] = pathVector.get(i);
        }
        // The outline object gets the graphics, the cell path and a points array of the same
        // length in pixels. configurationChanged recomputes points from cellPath, so cellPath must
        // stay in cell units.
        TangramBStageOutline stageMake = new TangramBStageOutline();
        stageMake.graphics = graphics;
        stageMake.cellPath = path;
        stageMake.points = new Vector2[path.length];
        for(int i = 0; i < path.length; i++){
            // Cell to pixel: with horizontalMarginCnt 1, defaultSize 40 and wMargin 12, a path x
            // of 3 becomes (3 + 1) * 40 + 12 = 172. y uses verticalMarginCnt and hMargin the same
            // way.
            float x2 = (path[i].x + com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
            float y2 = (path[i].y + com.galvira.puzzlecollection.tangramB.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
            ((Vector2[]) stageMake.points)[i] = new Vector2(x2, y2);
        }
        // present draws this pixmap at 0,0 every frame, so it is sized to the whole frame buffer;
        // setImage draws the outline into it once here rather than on every frame.
        stageMake.image  = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
        stageMake.setImage();
        manager.stageMake = stageMake;

        Cursor cursor1 = null;
        ArrayList diagrams = null;
        try{
            diagrams = new ArrayList<>();
            // Each DIAGRAMS row is one piece. HC and VC are the column and row of the cell a hint
            // places it on, and WS and HS are its width and height in cells, as the scatter bounds
            // below use them. NUMBER and DIRECTION go to the Diagram constructor unchanged.
            String sql = "SELECT VC, HC, NUMBER, WS, HS, DIRECTION FROM DIAGRAMS WHERE STAGENUM = ?";
            cursor1 = database.rawQuery(sql,  new String[]{Integer.toString(stageNumber1)});

            if(cursor1.getCount() > 0) {
                int index = 0;
                while (cursor1.moveToNext()) {
                    int vc = cursor1.getInt(0);
                    int hc = cursor1.getInt(1);
                    int number = cursor1.getInt(2);
                    int ws = cursor1.getInt(3);
                    int hs = cursor1.getInt(4);
                    int direction = cursor1.getInt(5);

                    // index counts rows in query order and is passed to the constructor with the
                    // other columns.
                    diagrams.add(new com.galvira.puzzlecollection.tangramB.Diagram(graphics, vc, hc, number, ws, hs, direction, index));
                    index++;
                }
            }

        } catch (Exception e) {
            // A failed query leaves diagrams null; the placement loop below reads its size, so
            // this query must succeed for the stage to load.
            diagrams = null;
        } finally {
            if(cursor1 != null){
                cursor1.close();
            }
        }
        manager.diagrams = diagrams;
        {
            // hCnt is the height in rows of each scatter band. With verticalCnt 20 it is (int)(20
            // / 2.2) = 9, so even-positioned pieces land in rows 0 to 8 - hs and odd-positioned
            // ones in rows 11 to 19 - hs.
            int hCnt = (int)(com.galvira.puzzlecollection.tangramB.TangramAssets.verticalCnt/2.2f);

            String rewardNumber = "RewardNumber-";
            rewardNumber += com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;
            SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangramB.TangramAssets.getPreferences(tangramGame);
            // Hint records are built in update by appending ':' and a piece's rewardCheckNumber,
            // so hints on pieces 3 and 5 read back as ':3:5' and split into '', '3' and '5'. A
            // missing key or null preferences give '', which splits into a single empty part and
            // marks no piece.
            String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
            String[] rewardCheckArray = rewardCheck.split(":");

            for(int i = 0; i < manager.diagrams.size(); i++){
                com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) manager.diagrams.get(i);
                boolean isCheckReward = false;
                for(String diagramStr:rewardCheckArray){
                    // The empty part before the first ':' is skipped here, since parseInt would
                    // throw on it.
                    if(Objects.equals(diagramStr, "")){
                        continue;
                    }
                    // parseInt throws on any part that is not a decimal integer, so the record
                    // must hold only values that update appended.
                    int diagramNumber = Integer.parseInt(diagramStr);
                    if(diagramNumber == diagram.rewardCheckNumber){
                        isCheckReward = true;
                        break;
                    }
                }
                // A piece placed by an earlier hint goes straight back to its answer cell in
                // pixels, with moveX/moveY matched to it, so reopening a stage keeps hints already
                // used.
                if(isCheckReward){
                    diagram.position((diagram.hc + com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin,(diagram.vc + com.galvira.puzzlecollection.tangramB.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin);
                    diagram.moveX = diagram.x;
                    diagram.moveY = diagram.y;
                    manager.diagamMovePosition(diagram);
                }else{
                    // Unplaced pieces get a random column from 0 to horizontalCnt - ws - 1 across
                    // the full width. nextInt needs a positive bound, so every piece must be
                    // narrower than horizontalCnt and shorter than hCnt.
                    diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
                    if(i%2 == 0){
                        diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
                        diagram.moveY = random.nextInt(hCnt - diagram.hs) *  com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
                    }else{
                        diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
                        // Odd pieces are moved down by verticalCnt - hCnt rows so their band ends
                        // at the bottom of the grid: with verticalCnt 20 and hCnt 9 the offset is
                        // 11.
                        diagram.moveY = (random.nextInt(hCnt - diagram.hs) + (com.galvira.puzzlecollection.tangramB.TangramAssets.verticalCnt -hCnt)) *  com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
                    }
                    // Here moveX/moveY are set first and position runs after diagamMovePosition,
                    // the reverse of the hinted branch, so the piece ends at moveX/moveY as that
                    // call leaves them.
                    manager.diagamMovePosition(diagram);
                    diagram.position(diagram.moveX, diagram.moveY);
                }
            }
        }
        // Every load returns to play, even when the previous stage ended solved or in hint mode.
        state = 1;
        String stageNumberStr = "StageNumber-";
        stageNumberStr += com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;
        SharedPreferences preferences = com.galvira.puzzlecollection.tangramB.TangramAssets.getPreferences(activity);
        rewardCount = 0;
        if(preferences != null){
            // StageNumber-<stage> holds the int hint count that update saves in state 4; a stage
            // with no record starts at 0.
            rewardCount = preferences.getInt(stageNumberStr, 0);
        }

        ((ImageView) activity.binding.rewardAd).setVisibility(isRewarded()?View.VISIBLE:View.INVISIBLE);
        ((TextView) activity.binding.rewardText).setVisibility(View.GONE);

        // The rewarded ad is requested for every non-subscriber whose activity has an ad manager,
        // independent of whether isRewarded shows the hint button.
        if(!MainActivity.isPremiumSubscribe && activity.adManager != null){
            activity.adManager.loadRewardedAd(activity.getString(R.string.rewarded_id),activity.rewardedAdLoadCallback);
        }
    }

    /**
     * Lays the current stage out again after the screen layout changes. Every piece moves by the
     * difference between the current and before margin counts, times defaultSize, all read from
     * the mode's static assets; the tangram modes also recompute the outline's pixel points from
     * its cell path and draw it into a new frame-sized pixmap. The assets must already hold the
     * new margins and the before fields the old ones. For example, horizontalMarginCnt 3 after 1
     * with defaultSize 40 moves every piece right by (3 - 1) * 40 = 80 pixels.
     */
    public final void configurationChanged(){
        switch (classId){
            case 0:{
                XorGameManager xorGameManager = (XorGameManager) this.manager;
                for(int i = 0; i < xorGameManager.diagrams.size(); i++){
                    Diagram diagram = (Diagram) xorGameManager.diagrams.get(i);
                    diagram.moveX = diagram.x + (DPoint.horizontalMarginCnt - DPoint.beforeHorizontalMarginCnt) * DPoint.defaultSize;
                    diagram.moveY = diagram.y + (DPoint.verticalMarginCnt - DPoint.beforeVerticalMarginCnt) * DPoint.defaultSize;
                    // The answer cells move with the pieces, as the Diagram constructor shifts them
                    // for landscape.
                    diagram.hc += DPoint.horizontalMarginCnt - DPoint.beforeHorizontalMarginCnt;
                    diagram.vc += DPoint.verticalMarginCnt - DPoint.beforeVerticalMarginCnt;
                    // The same order as the random placement in setStage: moveX/moveY first, then
                    // diagamMovePosition, then position.
                    xorGameManager.diagamMovePosition(diagram);
                    diagram.position(diagram.moveX, diagram.moveY);
                }
                // On stage 1 the hand hint is rebuilt from the shifted pieces so it follows the
                // new layout. It also reads the second list entry, so a non-empty stage 1 must
                // hold at least two pieces.
                if(xorGameManager.stage == 1 && !xorGameManager.diagrams.isEmpty()){
                    Diagram first = (Diagram) xorGameManager.diagrams.get(0);
                    Diagram second = (Diagram) xorGameManager.diagrams.get(1);
                    Vector2 handStart = new Vector2(first.x + first.width * 0.5f - DPoint.defaultSize * 2, first.y + first.height * 0.5f - DPoint.defaultSize * 2);
                    Vector2 handEnd = new Vector2(second.x + second.width * 0.5f - DPoint.defaultSize * 2, second.y  + second.height * 0.5f - DPoint.defaultSize * 2);
                    xorGameManager.hand = new Hand(handStart,handEnd);
                }else{
                    xorGameManager.hand = null;
                }
                // setImage and setProblem run after every piece has moved, so both see the final
                // positions.
                xorGameManager.setImage();
                xorGameManager.setProblem();
            }break;
            case 1:{

                TangramGameManager manager = (TangramGameManager) this.manager;
                //경로 좌표를 화면 좌표로 다시 계산

                TangramStageOutline stageMake = (TangramStageOutline)manager.stageMake;
                // cellPath stays in cells, so only points, the pixel copy, needs recomputing with
                // the new margins and defaultSize.
                AndroidGraphics graphics = ((com.galvira.puzzlecollection.tangram.TangramGame) manager.tangramGame).graphics;
                stageMake.graphics = graphics;

                Vector2[] path = (Vector2[]) stageMake.cellPath;
                Vector2[] points = (Vector2[]) stageMake.points;
                for(int i = 0; i < path.length; i++){
                    float x2 = (path[i].x + com.galvira.puzzlecollection.tangram.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                    float y2 = (path[i].y + com.galvira.puzzlecollection.tangram.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin;
                    points[i] = new Vector2(x2, y2);
                }
                //이전 이미지 해제
                ((AndroidPixmap)stageMake.image).bitmap.recycle();
                // The old bitmap is recycled before a new frame-sized pixmap replaces it, so
                // nothing may draw the old image between these steps; setImage then draws the
                // outline again from the new points.
                stageMake.image = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
                stageMake.setImage();

                for(int i = 0; i < manager.diagrams.size(); i++){
                    com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) manager.diagrams.get(i);
                    // Tangram pieces need no hc or vc change, because their answer cells are
                    // turned into pixels with the current margins each time they are used.
                    diagram.moveX = diagram.x + (com.galvira.puzzlecollection.tangram.TangramAssets.horizontalMarginCnt - com.galvira.puzzlecollection.tangram.TangramAssets.beforeHorizontalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize;
                    diagram.moveY = diagram.y + (com.galvira.puzzlecollection.tangram.TangramAssets.verticalMarginCnt - com.galvira.puzzlecollection.tangram.TangramAssets.beforeVerticalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize;
                    manager.diagamMovePosition(diagram);
                    diagram.position(diagram.moveX, diagram.moveY);
                }
            }break;
            // The same re-layout as classId 1, using the tangramB assets and the
            // TangramBStageOutline that setTangramBStage stored on the manager.
            case 2: {
                TangramGameManager manager = (TangramGameManager) this.manager;
                //경로 좌표를 화면 좌표로 다시 계산

                TangramBStageOutline stageMake = (TangramBStageOutline)manager.stageMake;
                AndroidGraphics graphics = ((TangramGame) manager.tangramGame).graphics;
                stageMake.graphics = graphics;

                Vector2[] path = (Vector2[]) stageMake.cellPath;
                Vector2[] points = (Vector2[]) stageMake.points;
                for(int i = 0; i < path.length; i++){
                    float x2 = (path[i].x + com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
                    float y2 = (path[i].y + com.galvira.puzzlecollection.tangramB.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
                    points[i] = new Vector2(x2, y2);
                }
                //이전 이미지 해제
                ((AndroidPixmap)stageMake.image).bitmap.recycle();
                stageMake.image = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
                stageMake.setImage();

                for(int i = 0; i < manager.diagrams.size(); i++){
                    com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) manager.diagrams.get(i);
                    diagram.moveX = diagram.x + (com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalMarginCnt - com.galvira.puzzlecollection.tangramB.TangramAssets.beforeHorizontalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize;
                    diagram.moveY = diagram.y + (com.galvira.puzzlecollection.tangramB.TangramAssets.verticalMarginCnt - com.galvira.puzzlecollection.tangramB.TangramAssets.beforeVerticalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize;
                    manager.diagamMovePosition(diagram);
                    diagram.position(diagram.moveX, diagram.moveY);
                }
            }break;
            // For tangramB1 the outline is kept in an AndroidGraphics whose fields setStage fills
            // as follows: paint holds the game's graphics, assets the cell path, frameBuffer the
            // pixel points and canvas the outline pixmap.
            default:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                //경로 좌표를 화면 좌표로 다시 계산

                AndroidGraphics stageMake = (AndroidGraphics) manager.stageMake;
                AndroidGraphics graphics = ((com.galvira.puzzlecollection.tangramB1.TangramGame) manager.tangramGame).graphics;
                stageMake.paint = graphics;

                Vector2[] path = (Vector2[]) stageMake.assets;
                Vector2[] points = (Vector2[]) stageMake.frameBuffer;
                for(int i = 0; i < path.length; i++){
                    float x2 = (path[i].x + com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                    float y2 = (path[i].y + com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
                    points[i] = new Vector2(x2, y2);
                }
                //이전 이미지 해제
                ((AndroidPixmap)stageMake.canvas).bitmap.recycle();
                stageMake.canvas = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
                stageMake.setImage();

                for(int i = 0; i < manager.diagrams.size(); i++){
                    com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) manager.diagrams.get(i);
                    diagram.moveX = diagram.x + (com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalMarginCnt - com.galvira.puzzlecollection.tangramB1.TangramAssets.beforeHorizontalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize;
                    diagram.moveY = diagram.y + (com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalMarginCnt - com.galvira.puzzlecollection.tangramB1.TangramAssets.beforeVerticalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize;
                    manager.diagamMovePosition(diagram);
                    diagram.position(diagram.moveX, diagram.moveY);
                }
            }break;
        }
    }
    /**
     * Handles the touch events of one frame for the active mode. A touch down (type 0) picks the
     * first piece whose polygon contains the point, or failing that the first whose circle does. A
     * drag (type 2) moves the picked piece by the offset captured at touch down, and a release
     * (type 1) drops it. Solving the board in state 1 or 4 sets state 3 and posts the activity's
     * clear step.
     */
    @Override
    public final void update(float deltaTime) {
        switch(classId) {
            case 0: {
                XorGame xorGame = (XorGame) this.activity;
                XorGameManager xorGameManager = (XorGameManager) this.manager;
                Game game = (Game) super.game;
                List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

                // The key events returned here are not used, so this screen reacts to touches
                // only.
                game.getInput().getKeyEvents();


                // Both state checks run in the same frame. A state 1 pass can only change state to
                // 3, so the state 4 block never handles a batch that the state 1 block already
                // handled.
                if (state == 1) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);

                        // 터치 다운
                        if (event.type == 0) {
                            // The selection is cleared first, so a touch that hits no piece leaves
                            // nothing to drag or drop.
                            xorGameManager.diagram = null;
                            for (Object o : xorGameManager.diagrams) {
                                Diagram diagram = (Diagram) o;
                                // pointInPolygon gets the touch relative to the piece's top-left
                                // corner: a touch at 150,90 on a piece at 100,60 is tested as
                                // 50,30.
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    xorGameManager.diagram = diagram;
                                    // The offset from finger to corner, here 100 - 150 = -50, is
                                    // kept so that a drag to 200 puts the corner at 150 and the
                                    // piece does not jump under the finger.
                                    xorGameManager.diagramX = diagram.x - event.x;
                                    xorGameManager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    xorGameManager.touchX = event.x;
                                    xorGameManager.touchY = event.y;
                                    break;
                                }
                            }
                            // Only when no polygon contains the touch are the circles tried, with
                            // the raw screen point; again the first hit in list order wins.
                            if (xorGameManager.diagram == null) {
                                for (Object o : xorGameManager.diagrams) {
                                    Diagram diagram = (Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        xorGameManager.diagram = diagram;
                                        xorGameManager.diagramX = diagram.x - event.x;
                                        xorGameManager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;

                                        xorGameManager.touchX = event.x;
                                        xorGameManager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (xorGameManager.diagram != null) {
                                // Sorting after a pick changes the hit order for later touches,
                                // while manager.diagram still refers to the picked piece.
                                Collections.sort( xorGameManager.diagrams, xorGameManager.comparator);
                            }

                        // 드래그
                        } else if (event.type == 2) {
                            if (xorGameManager.diagram != null) {
                                // The piece follows the finger on every drag event. moveX/moveY
                                // are refreshed only when the finger has moved since the last
                                // refresh and isMove is true, so a drag event at the same point
                                // changes nothing else.
                                xorGameManager.diagram.x = event.x + xorGameManager.diagramX;
                                xorGameManager.diagram.y = event.y + xorGameManager.diagramY;
                                if (xorGameManager.touchX != event.x || xorGameManager.touchY != event.y) {
                                    if (xorGameManager.isMove) {
                                        // isMove is cleared here and set true again after the
                                        // event, so each qualifying drag event calls
                                        // diagamMovePosition at most once.
                                        xorGameManager.isMove = false;
                                        xorGameManager.diagram.moveX = xorGameManager.diagram.x;
                                        xorGameManager.diagram.moveY = xorGameManager.diagram.y;
                                        xorGameManager.diagamMovePosition(xorGameManager.diagram);
                                        xorGameManager.touchX = event.x;
                                        xorGameManager.touchY = event.y;
                                    }
                                }
                            }

                        // 터치 업
                        } else if (event.type == 1) {
                            if (xorGameManager.diagram != null) {
                                // The drop places the piece at moveX/moveY as diagamMovePosition
                                // last left them, not at the raw finger position, then copies the
                                // result back into moveX/moveY.
                                xorGameManager.diagram.position(xorGameManager.diagram.moveX, xorGameManager.diagram.moveY);
                                xorGameManager.diagram.moveX = xorGameManager.diagram.x;
                                xorGameManager.diagram.moveY = xorGameManager.diagram.y;

                                // answerChecked runs after every drop. A solved board switches to
                                // state 3 at once, so touches in later frames are ignored; events
                                // later in this batch are still handled by this loop.
                                if (xorGameManager.answerChecked()) {
                                    state = 3;
                                    // The clear runnable waits 1500 ms unless this is the last
                                    // stage: stage 5 of 100 waits 1500 ms, while stage 100 of 100
                                    // runs at once.
                                    int delay = xorGame.stageNumber < xorGame.totalStage ? 1500 : 0;
                                    xorGame.handler.postDelayed(new XorGameRunnable(xorGame, 2), delay);
                                }
                                xorGameManager.diagram.isSelected = false;
                                xorGameManager.diagram.isMove = false;
                                xorGameManager.diagram = null;
                                // After the drop the list goes back to sizeComparator order, the
                                // order setStage leaves it in.
                                Collections.sort( xorGameManager.diagrams, xorGameManager.sizeComparator);
                            }

                        }
                        // Set after every event, whatever its type, so the next drag event may
                        // refresh moveX/moveY again.
                        xorGameManager.isMove = true;
                    }
                }
                // Hint mode: picking and dragging work as in state 1, but releasing a picked piece
                // puts it on its answer cell wherever it was dropped.
                if (state == 4) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);
                        // 터치 다운
                        if (event.type == 0) {
                            xorGameManager.diagram = null;
                            for (Object o : xorGameManager.diagrams) {
                                Diagram diagram = (Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    xorGameManager.diagram = diagram;
                                    xorGameManager.diagramX = diagram.x - event.x;
                                    xorGameManager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    xorGameManager.touchX = event.x;
                                    xorGameManager.touchY = event.y;
                                    break;
                                }
                            }
                            if (xorGameManager.diagram == null) {
                                for (Object o : xorGameManager.diagrams) {
                                    Diagram diagram = (Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        xorGameManager.diagram = diagram;
                                        xorGameManager.diagramX = diagram.x - event.x;
                                        xorGameManager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;
                                        xorGameManager.touchX = event.x;
                                        xorGameManager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (xorGameManager.diagram != null) {
                                Collections.sort( xorGameManager.diagrams, xorGameManager.comparator);
                            }

                        // 드래그
                        } else if (event.type == 2) {
                            if (xorGameManager.diagram != null) {
                                xorGameManager.diagram.x = event.x + xorGameManager.diagramX;
                                xorGameManager.diagram.y = event.y + xorGameManager.diagramY;
                                if (xorGameManager.touchX != event.x || xorGameManager.touchY != event.y) {
                                    if (xorGameManager.isMove) {
                                        xorGameManager.isMove = false;
                                        xorGameManager.diagram.moveX = xorGameManager.diagram.x;
                                        xorGameManager.diagram.moveY = xorGameManager.diagram.y;
                                        xorGameManager.diagamMovePosition(xorGameManager.diagram);
                                        xorGameManager.touchX = event.x;
                                        xorGameManager.touchY = event.y;
                                    }
                                }
                            }

                        // 터치 업: 보상으로 선택한 도형을 정답 위치에 놓음
                        } else if (event.type == 1) {
                            if (xorGameManager.diagram != null) {
                                // The list is sorted back to sizeComparator order before the piece
                                // is placed, the same order a normal drop ends with.
                                Collections.sort( xorGameManager.diagrams, xorGameManager.sizeComparator);

                                // The xor answer cell is hc and vc times defaultSize with no
                                // margin added; configurationChanged shifts hc and vc instead, so
                                // this stays correct after a layout change.
                                xorGameManager.diagram.position(xorGameManager.diagram.hc * DPoint.defaultSize, xorGameManager.diagram.vc * DPoint.defaultSize);

                                xorGameManager.diagram.moveX = xorGameManager.diagram.x;
                                xorGameManager.diagram.moveY = xorGameManager.diagram.y;

                                // A hint placement can solve the board, with the same delayed
                                // clear step as a normal drop.
                                if (xorGameManager.answerChecked()) {
                                    state = 3;
                                    int delay = xorGame.stageNumber < xorGame.totalStage ? 1500 : 0;
                                    xorGame.handler.postDelayed(new XorGameRunnable(xorGame, 2), delay);
                                }
                                // rewardCount counts placements within the current xor stage and
                                // is not stored; setStage resets it to 0.
                                rewardCount++;
                                String stageNumberStr = "StageNumber-";
                                stageNumberStr += xorGameManager.stage;
                                // StageNumber-<stage> is set true on the first hint placement,
                                // which makes isRewarded false for this stage from then on,
                                // including after a reload.
                                SharedPreferences preferences = DPoint.getPreferences(xorGame);
                                if (preferences != null) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putBoolean(stageNumberStr, true);
                                    editor.apply();
                                }
                                // The piece's rewardCheckNumber is appended after a ':' to
                                // RewardNumber-<stage>, so '' becomes ':4' and then ':4:7';
                                // setStage reads this back to replace hinted pieces.
                                String rewardNumber = "RewardNumber-";
                                rewardNumber += xorGameManager.stage;
                                SharedPreferences rewardPreferences = DPoint.getPreferences(xorGame);
                                String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                                rewardCheck += ":";
                                rewardCheck += xorGameManager.diagram.rewardCheckNumber;
                                preferences = DPoint.getPreferences(xorGame);
                                if (preferences != null) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(rewardNumber, rewardCheck);
                                    editor.apply();
                                }

                                xorGameManager.diagram.isSelected = false;
                                xorGameManager.diagram.isMove = false;
                                xorGameManager.diagram = null;
                                // With rewardCount starting at 0, the first placement raises it to
                                // 1 and stays in state 4 for another pick. The second raises it to
                                // 2, returns to play and posts rewardRunnable.
                                if (rewardCount > 1) {
                                    // A placement that solved the stage keeps the cleared state 3.
                                    if (state != 3) state = 1;
                                    xorGame.handler.post(xorGame.rewardRunnable);
                                }
                            }
                        }
                        // Reset after every event, as in the state 1 loop.
                        xorGameManager.isMove = true;
                    }
                }
            }
            break;
            // Tangram mode. Picking and dragging match the xor mode; a drop also counts a move,
            // and a solved board posts clearRunnable at once, through clearChecked, with no delay.
            case 1: {
                com.galvira.puzzlecollection.tangram.TangramGame activity = (com.galvira.puzzlecollection.tangram.TangramGame) this.activity;
                TangramGameManager manager = (TangramGameManager) this.manager;

                Game game = (Game) super.game;
                List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

                game.getInput().getKeyEvents();


                if (state == 1) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);

                        // 터치 다운
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;

                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                // comparator is held as an untyped field on the manager, so it is
                                // cast to a raw Comparator for the sort.
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                            }

                        // 드래그
                        } else if (event.type == 2) {
                            // manager.diagram is untyped, so the picked piece is cast back to the
                            // tangram Diagram before its coordinates are changed.
                            com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) manager.diagram;
                            if (diagram != null) {
                                diagram.x = event.x + manager.diagramX;
                                diagram.y = event.y + manager.diagramY;
                                if (manager.touchX != event.x || manager.touchY != event.y) {
                                    if (manager.isMove) {
                                        manager.isMove = false;
                                        diagram.moveX = diagram.x;
                                        diagram.moveY = diagram.y;
                                        manager.diagamMovePosition(diagram);
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                    }
                                }
                            }

                        // 터치 업
                        } else if (event.type == 1) {
                            com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) manager.diagram;
                            if (diagram != null) {
                                // moveCnt rises by one for each drop of a picked piece, including
                                // one released where it was picked up.
                                manager.moveCnt++;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                // The piece lands at moveX/moveY and the selection is cleared
                                // before clearChecked runs.
                                diagram.position(diagram.moveX, diagram.moveY);
                                manager.diagram = null;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    // clearRunnable runs later through the activity's handler, not
                                    // inside update; state 3 already stops further touch handling
                                    // in the meantime.
                                    activity.handler.post(activity.clearRunnable);

                                }

                            }

                        }
                        manager.isMove = true;
                    }
                }
                // Here the hint acts on touch down, not on release: the first piece hit goes to
                // its answer cell at once and the state returns to 1, so each hint places one
                // piece.
                if (state == 4) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);
                        // 터치 다운: 보상으로 선택한 도형을 정답 위치에 놓음
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                                // State returns to 1 before the clear check, so a board solved by
                                // this placement still ends in state 3. Events later in the same
                                // batch are still handled by this state 4 loop, because the state
                                // was checked only before it started.
                                state = 1;
                                manager.moveCnt++;
                                com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) manager.diagram;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                // Tangram answer cells are relative to the margins: hc 2 with
                                // horizontalMarginCnt 1, defaultSize 40 and wMargin 12 gives x =
                                // (2 + 1) * 40 + 12 = 132.
                                diagram.position((diagram.hc + com.galvira.puzzlecollection.tangram.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin, (diagram.vc + com.galvira.puzzlecollection.tangram.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    activity.handler.post(activity.clearRunnable);
                                }
                                // The new count is saved as an int under StageNumber-<stage>,
                                // which setStage reads back and isRewarded compares with a fifth
                                // of the piece count.
                                rewardCount++;
                                String stageNumber = "StageNumber-";
                                stageNumber += com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber;
                                int finalRewardCount = rewardCount;
                                SharedPreferences preferences = com.galvira.puzzlecollection.tangram.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(stageNumber, finalRewardCount);
                                    editor.apply();
                                }
                                // The placed piece is appended to the RewardNumber- record in the
                                // same ':'-separated form the xor mode uses, so the next load puts
                                // it back on its answer cell.
                                String rewardNumber = "RewardNumber-";
                                rewardNumber += com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber;
                                SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangram.TangramAssets.getPreferences(activity);
                                String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                                rewardCheck += ":";
                                rewardCheck += diagram.rewardCheckNumber;
                                preferences = com.galvira.puzzlecollection.tangram.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(rewardNumber, rewardCheck);
                                    editor.apply();
                                }

                                manager.diagram = null;
                                // rewardRunnable is posted after every hint placement; when the
                                // board was solved, clearRunnable was posted just before it.
                                activity.handler.post(activity.rewardRunnable);
                            }
                        }
                        manager.isMove = true;
                    }
                }
            }
            break;
            // tangramB mode: the same steps as classId 1, with the tangramB Diagram class and the
            // tangramB assets for answer cells and preference keys.
            case 2: {
                TangramGame activity = (TangramGame) this.activity;
                TangramGameManager manager = (TangramGameManager) this.manager;

                Game game = (Game) super.game;
                List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

                game.getInput().getKeyEvents();


                if (state == 1) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);

                        // 터치 다운
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;

                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                            }

                        // 드래그
                        } else if (event.type == 2) {
                            com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) manager.diagram;
                            if (diagram != null) {
                                diagram.x = event.x + manager.diagramX;
                                diagram.y = event.y + manager.diagramY;
                                if (manager.touchX != event.x || manager.touchY != event.y) {
                                    if (manager.isMove) {
                                        manager.isMove = false;
                                        diagram.moveX = diagram.x;
                                        diagram.moveY = diagram.y;
                                        manager.diagamMovePosition(diagram);
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                    }
                                }
                            }

                        // 터치 업
                        } else if (event.type == 1) {
                            com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) manager.diagram;
                            if (diagram != null) {
                                // One move is counted per drop, as in classId 1.
                                manager.moveCnt++;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                diagram.position(diagram.moveX, diagram.moveY);
                                manager.diagram = null;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    activity.handler.post(activity.clearRunnable);

                                }

                            }

                        }
                        manager.isMove = true;
                    }
                }
                if (state == 4) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);
                        // 터치 다운: 보상으로 선택한 도형을 정답 위치에 놓음
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                // The hint places the picked piece at once and returns to play, as
                                // in classId 1; the answer cell uses the tangramB margins and
                                // defaultSize.
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                                state = 1;
                                manager.moveCnt++;
                                com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) manager.diagram;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                diagram.position((diagram.hc + com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin, (diagram.vc + com.galvira.puzzlecollection.tangramB.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    activity.handler.post(activity.clearRunnable);
                                }
                                // The count and the RewardNumber- record go to the tangramB
                                // preferences, which setTangramBStage reads on the next load.
                                rewardCount++;
                                String stageNumber = "StageNumber-";
                                stageNumber += com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;
                                int finalRewardCount = rewardCount;
                                SharedPreferences preferences = com.galvira.puzzlecollection.tangramB.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(stageNumber, finalRewardCount);
                                    editor.apply();
                                }
                                String rewardNumber = "RewardNumber-";
                                rewardNumber += com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;
                                SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangramB.TangramAssets.getPreferences(activity);
                                String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                                rewardCheck += ":";
                                rewardCheck += diagram.rewardCheckNumber;
                                preferences = com.galvira.puzzlecollection.tangramB.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(rewardNumber, rewardCheck);
                                    editor.apply();
                                }

                                manager.diagram = null;
                                activity.handler.post(activity.rewardRunnable);
                            }
                        }
                        manager.isMove = true;
                    }
                }
            }break;
            // Every classId other than 0, 1 and 2 runs this tangramB1 handling, with the same
            // steps as classId 1.
            default: {
                com.galvira.puzzlecollection.tangramB1.TangramGame activity = (com.galvira.puzzlecollection.tangramB1.TangramGame) this.activity;
                TangramGameManager manager = (TangramGameManager) this.manager;

                Game game = (Game) super.game;
                List<TouchEvent> touchEvents = game.getInput().getTouchEvents();

                game.getInput().getKeyEvents();


                if (state == 1) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);

                        // 터치 다운
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;

                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                            }

                        // 드래그
                        } else if (event.type == 2) {
                            com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) manager.diagram;
                            if (diagram != null) {
                                diagram.x = event.x + manager.diagramX;
                                diagram.y = event.y + manager.diagramY;
                                if (manager.touchX != event.x || manager.touchY != event.y) {
                                    if (manager.isMove) {
                                        manager.isMove = false;
                                        diagram.moveX = diagram.x;
                                        diagram.moveY = diagram.y;
                                        manager.diagamMovePosition(diagram);
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                    }
                                }
                            }

                        // 터치 업
                        } else if (event.type == 1) {
                            com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) manager.diagram;
                            if (diagram != null) {
                                // One move is counted per drop, as in the other tangram modes.
                                manager.moveCnt++;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                diagram.position(diagram.moveX, diagram.moveY);
                                manager.diagram = null;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    activity.handler.post(activity.clearRunnable);

                                }

                            }

                        }
                        manager.isMove = true;
                    }
                }
                if (state == 4) {
                    int length = touchEvents.size();
                    for (int i = 0; i < length; i++) {
                        TouchEvent event = touchEvents.get(i);
                        // 터치 다운: 보상으로 선택한 도형을 정답 위치에 놓음
                        if (event.type == 0) {
                            manager.diagram = null;
                            for (Object o : manager.diagrams) {
                                com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) o;
                                if (OverlapTester.pointInPolygon(diagram.vector, event.x - diagram.x, event.y - diagram.y)) {
                                    manager.diagram = diagram;
                                    manager.diagramX = diagram.x - event.x;
                                    manager.diagramY = diagram.y - event.y;
                                    diagram.isMove = true;
                                    diagram.isSelected = true;
                                    manager.touchX = event.x;
                                    manager.touchY = event.y;
                                    break;
                                }
                            }
                            if (manager.diagram == null) {
                                for (Object o : manager.diagrams) {
                                    com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) o;
                                    if (OverlapTester.pointInCircle(diagram.circle, event.x, event.y)) {
                                        manager.diagram = diagram;
                                        manager.diagramX = diagram.x - event.x;
                                        manager.diagramY = diagram.y - event.y;
                                        diagram.isMove = true;
                                        diagram.isSelected = true;
                                        manager.touchX = event.x;
                                        manager.touchY = event.y;
                                        break;
                                    }
                                }
                            }
                            if (manager.diagram != null) {
                                // Hint placement on touch down, as in classId 1, using the
                                // tangramB1 margins and defaultSize for the answer cell.
                                Collections.sort( manager.diagrams, (Comparator) manager.comparator);
                                state = 1;
                                manager.moveCnt++;
                                com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) manager.diagram;
                                diagram.isSelected = false;
                                diagram.isMove = false;
                                diagram.position((diagram.hc + com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin, (diagram.vc + com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;

                                if (manager.clearChecked()) {
                                    state = 3;
                                    activity.handler.post(activity.clearRunnable);
                                }
                                // The count and record go to the tangramB1 preferences and keys,
                                // which the default branch of setStage reads back.
                                rewardCount++;
                                String stageNumber = "StageNumber-";
                                stageNumber += com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;
                                int finalRewardCount = rewardCount;
                                SharedPreferences preferences = com.galvira.puzzlecollection.tangramB1.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putInt(stageNumber, finalRewardCount);
                                    editor.apply();
                                }
                                String rewardNumber = "RewardNumber-";
                                rewardNumber += com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;
                                SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangramB1.TangramAssets.getPreferences(activity);
                                String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                                rewardCheck += ":";
                                rewardCheck += diagram.rewardCheckNumber;
                                preferences = com.galvira.puzzlecollection.tangramB1.TangramAssets.getPreferences(activity);
                                if(preferences != null){
                                    SharedPreferences.Editor editor = preferences.edit();
                                    editor.putString(rewardNumber, rewardCheck);
                                    editor.apply();
                                }

                                manager.diagram = null;
                                activity.handler.post(activity.rewardRunnable);
                            }
                        }
                        manager.isMove = true;
                    }
                }
            }
            break;
        }

    }

    /**
     * Draws one frame for the active mode onto the game's graphics: a full background, a tiled
     * board, and then the pieces. The tangram modes also draw the stage outline between the board
     * and the pieces, and the xor mode dims the board once the stage is solved.
     */
    @Override
    public final void present(float deltaTime){
        switch (classId){
            case 0:{
                XorGameManager xorGameManager = (XorGameManager) this.manager;
                // Any exception while drawing the xor frame is caught and ignored, so a failure
                // leaves the frame partly drawn and present returns normally.
                try {
                    AndroidGraphics graphics = ((Game) super.game).getGraphics();

                    graphics.drawPixmap(DPoint.background, 0, 0);
                    Bitmap mainBitmap = (Bitmap)graphics.frameBuffer;


                    // Each bg tile spans two cells. horizontalCnt 10 and verticalCnt 16 give 5
                    // columns at 0, 2, 4, 6 and 8 cells, and 9 rows, one more than 16 / 2.
                    for (int i = 0; i < DPoint.horizontalCnt / 2; i++) {
                        float x2 = i * DPoint.defaultSize * 2;
                        for (int j = 0; j < DPoint.verticalCnt / 2 + 1; j++) {
                            float y2 = j * DPoint.defaultSize * 2;
                            graphics.drawPixmap(DPoint.bg, x2, y2);
                        }
                    }
                    // A solved board is covered with black at alpha 0x55, about a third opaque,
                    // after the tiles and before the pieces' images.
                    if(state == 3){
                        int width = mainBitmap.getWidth();
                        int height = mainBitmap.getHeight();
                        Paint p = (Paint)graphics.paint;
                        p.setColor(0x55000000);
                        p.setStyle(Paint.Style.FILL);
                        ((Canvas)graphics.canvas).drawRect(0, 0, width, height, p);
                    }

                    for (Object o : xorGameManager.diagrams) {
                        Diagram diagram = (Diagram) o;
                        // A dragged piece shows moveImage at moveX/moveY, where a drop would place
                        // it, and setImage rebuilds manager.image every frame while any piece is
                        // moving.
                        if (diagram.isMove) {
                            graphics.drawPixmap(diagram.moveImage, diagram.moveX, diagram.moveY);
                        }

                        if (diagram.isMove) {
                            xorGameManager.setImage();
                        }
                    }
                    // manager.image is drawn at 0,0 after the dim layer and the moving previews.
                    graphics.drawPixmap(xorGameManager.image, 0, 0);

                    // The hand is drawn only while the stage is unsolved; hand.index chooses the
                    // DPoint.hand pixmap, and move(deltaTime) is called after each draw.
                    if (xorGameManager.hand != null && state != 3) {
                        graphics.drawPixmap(DPoint.hand[xorGameManager.hand.index], xorGameManager.hand.vector.x, xorGameManager.hand.vector.y);
                        xorGameManager.hand.move(deltaTime);
                    }
                }catch (Exception e){}
            }break;
            case 1:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                AndroidGraphics graphics = ((Game) super.game).getGraphics();
                graphics.drawPixmap(com.galvira.puzzlecollection.tangram.TangramAssets.background, 0, 0);

                // Board cells alternate bg0 and bg1: cell (i, j) uses bg0 when i + j is even, so
                // (0,0) and (1,1) get bg0 while (0,1) and (1,0) get bg1. Cells start at wMargin
                // and hMargin.
                for (int i = 0; i < com.galvira.puzzlecollection.tangram.TangramAssets.horizontalCnt; i++) {
                    float x = i * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                    for (int j = 0; j < com.galvira.puzzlecollection.tangram.TangramAssets.verticalCnt; j++) {
                        float y = j * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin;
                        if (i % 2 == 0) {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangram.TangramAssets.bg0, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangram.TangramAssets.bg1, x, y);
                            }
                        } else {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangram.TangramAssets.bg1, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangram.TangramAssets.bg0, x, y);
                            }
                        }
                    }
                }
                // The outline pixmap built in setStage covers the frame and is drawn at 0,0, above
                // the board and below every piece.
                graphics.drawPixmap((AndroidPixmap) ((TangramStageOutline) manager.stageMake).image, 0, 0);

                for (Object o : manager.diagrams) {
                    com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) o;
                    // A dragged piece shows moveImage at moveX/moveY, where a drop would land it,
                    // and then its image at x,y. Pieces later in the list are drawn over earlier
                    // ones.
                    if (diagram.isMove) {
                        graphics.drawPixmap(diagram.moveImage, diagram.moveX, diagram.moveY);
                    }

                    graphics.drawPixmap(diagram.image, diagram.x, diagram.y);
                }
            }break;
            // The same drawing as classId 1 with the tangramB assets and the TangramBStageOutline
            // image.
            case 2:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                AndroidGraphics graphics = ((Game) super.game).getGraphics();
                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB.TangramAssets.background, 0, 0);

                for (int i = 0; i < com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalCnt; i++) {
                    float x = i * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
                    for (int j = 0; j < com.galvira.puzzlecollection.tangramB.TangramAssets.verticalCnt; j++) {
                        float y = j * com.galvira.puzzlecollection.tangramB.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
                        if (i % 2 == 0) {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB.TangramAssets.bg0, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB.TangramAssets.bg1, x, y);
                            }
                        } else {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB.TangramAssets.bg1, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB.TangramAssets.bg0, x, y);
                            }
                        }
                    }
                }
                graphics.drawPixmap((AndroidPixmap) ((TangramBStageOutline) manager.stageMake).image, 0, 0);

                for (Object o : manager.diagrams) {
                    com.galvira.puzzlecollection.tangramB.Diagram diagram = (com.galvira.puzzlecollection.tangramB.Diagram) o;
                    if (diagram.isMove) {
                        graphics.drawPixmap(diagram.moveImage, diagram.moveX, diagram.moveY);
                    }

                    graphics.drawPixmap(diagram.image, diagram.x, diagram.y);
                }
            }break;
            // The same drawing with the tangramB1 assets; the outline pixmap is read from the
            // canvas field of the AndroidGraphics that setStage stored.
            default:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                AndroidGraphics graphics = ((Game) super.game).getGraphics();
                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB1.TangramAssets.background, 0, 0);

                for (int i = 0; i < com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalCnt; i++) {
                    float x = i * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                    for (int j = 0; j < com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalCnt; j++) {
                        float y = j * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
                        if (i % 2 == 0) {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB1.TangramAssets.bg0, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB1.TangramAssets.bg1, x, y);
                            }
                        } else {
                            if (j % 2 == 0) {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB1.TangramAssets.bg1, x, y);
                            } else {
                                graphics.drawPixmap(com.galvira.puzzlecollection.tangramB1.TangramAssets.bg0, x, y);
                            }
                        }
                    }
                }
                graphics.drawPixmap((AndroidPixmap) ((AndroidGraphics) manager.stageMake).canvas, 0, 0);

                for (Object o : manager.diagrams) {
                    com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) o;
                    if (diagram.isMove) {
                        graphics.drawPixmap(diagram.moveImage, diagram.moveX, diagram.moveY);
                    }
                    graphics.drawPixmap(diagram.image, diagram.x, diagram.y);
                }
            }break;
        }
    }
    /**
     * Tells whether a hint is still available on the current stage. For xor it is true until a
     * hint sets the StageNumber-<stage> flag, and also whenever the preferences are null. For
     * tangram modes it is true while rewardCount is below a fifth of the piece count, rounded: 7
     * pieces give Math.round(1.4) = 1 hint, 8 give Math.round(1.6) = 2, and 2 pieces give 0.
     */
    public final boolean isRewarded(){
        boolean result = true;
        switch (classId){
            case 0:{
                XorGame xorGame = (XorGame)this.activity;
                String stageNumberStr = "StageNumber-";
                stageNumberStr += ((XorGameManager)this.manager).stage;
                SharedPreferences preferences = DPoint.getPreferences(xorGame);
                if(preferences != null){
                    result = !preferences.getBoolean(stageNumberStr, false);
                }
            }break;
            case 1:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                result = rewardCount < Math.round(manager.diagrams.size() * 0.2f);
            }break;
            case 2:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                result = rewardCount < Math.round(manager.diagrams.size() * 0.2f);
            }break;
            default:{
                TangramGameManager manager = (TangramGameManager) this.manager;
                result = rewardCount < Math.round(manager.diagrams.size() * 0.2f);
            }break;
        }
        return result;
    }
    /**
     * Loads the given stage for the active mode and resets play. Each branch reads the stage's
     * pieces from DIAGRAMS, puts back pieces a hint already placed, scatters the others at random
     * cells and refreshes the hint button. The tangram modes also build the outline from PATH, and
     * classId 2 hands the work to setTangramBStage.
     */
    public final void setStage(int stage){
        switch (classId) {
            case 0: {
                XorGame xorGame = (XorGame) this.activity;
                XorGameManager xorGameManager = (XorGameManager) this.manager;
                {
                    // The manager's stage is set first, because isRewarded, configurationChanged
                    // and the state 4 preference keys all read it.
                    xorGameManager.stage = stage;
                    XorDB db = xorGame.db;
                    AndroidGraphics graphics = xorGame.graphics;
                    int stageNumber = stage;

                    SQLiteDatabase database = db.readable;

                    Cursor cursor = null;
                    ArrayList<Diagram> diagrams = null;
                    try{
                        diagrams = new ArrayList<>();
                        String sql = "SELECT VC, HC, NUMBER, WS, HS, DIRECTION FROM DIAGRAMS WHERE STAGENUM = ?";
                        // Each DIAGRAMS row becomes one xor Diagram; the column order matches the
                        // tangram loaders.
                        cursor = database.rawQuery(sql,  new String[]{Integer.toString(stageNumber)});

                        if(cursor.getCount() > 0) {
                            int index = 0;
                            while (cursor.moveToNext()) {
                                int vc = cursor.getInt(0);
                                int hc = cursor.getInt(1);
                                int number = cursor.getInt(2);
                                int ws = cursor.getInt(3);
                                int hs = cursor.getInt(4);
                                int direction = cursor.getInt(5);

                                diagrams.add(new Diagram(graphics, vc, hc, number, ws, hs, direction, index));
                                index++;
                            }
                        }

                    } catch (Exception e) {
                        // A failed query leaves diagrams null, and the size read in the loop below
                        // needs a list.
                        diagrams = null;
                    } finally {
                        if(cursor != null){
                            cursor.close();
                        }
                    }
                    xorGameManager.diagrams = diagrams;
                    {
                        // The xor board is split into halves: wCnt and hCnt are half the grid,
                        // truncated, so horizontalCnt 11 gives wCnt 5.
                        int wCnt = (int)(DPoint.horizontalCnt/2.0f);
                        int hCnt = (int)(DPoint.verticalCnt/2.0f);

                        String rewardNumber = "RewardNumber-";
                        rewardNumber += stage;
                        SharedPreferences rewardPreferences = DPoint.getPreferences(xorGame);
                        String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                        // Hint records use the same ':'-separated form as the tangram modes, and
                        // the empty part before the first ':' is skipped below.
                        String[] rewardCheckArray = rewardCheck.split(":");
                        Random random = new Random();

                        for(int i = 0; i < xorGameManager.diagrams.size(); i++){
                            Diagram diagram = (Diagram) xorGameManager.diagrams.get(i);
                            boolean isCheckReward = false;
                            for(String diagramStr:rewardCheckArray){
                                if(Objects.equals(diagramStr, "")){
                                    continue;
                                }
                                int diagramNumber = Integer.parseInt(diagramStr);
                                if(diagramNumber == diagram.rewardCheckNumber){
                                    isCheckReward = true;
                                    break;
                                }
                            }
                            if(isCheckReward){
                                // Hinted pieces go back to hc and vc times defaultSize, the cell
                                // that state 4 places them on.
                                diagram.position(diagram.hc * DPoint.defaultSize, diagram.vc * DPoint.defaultSize);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;
                                xorGameManager.diagamMovePosition(diagram);
                            }else{
                                // A coin flip picks the left or right half, and nextInt(wCnt - ws
                                // + 1) keeps the piece inside it: wCnt 5 and ws 2 give columns 0
                                // to 3 on the left or 5 to 8 on the right. wCnt must be at least
                                // ws, or nextInt gets a bound of zero or less and throws.
                                if(random.nextInt(2) == 0){
                                    diagram.moveX = random.nextInt(wCnt - diagram.ws + 1) * DPoint.defaultSize;
                                }else{
                                    diagram.moveX = (random.nextInt(wCnt - diagram.ws + 1) + wCnt) * DPoint.defaultSize;
                                }
                                // Rows alternate by list position: even positions use rows 0 to
                                // hCnt - hs in the top half, odd positions rows hCnt to 2 * hCnt -
                                // hs in the bottom half.
                                if(i%2 == 0){
                                    diagram.moveY = random.nextInt(hCnt - diagram.hs + 1) * DPoint.defaultSize;
                                }else{
                                    diagram.moveY = (random.nextInt(hCnt - diagram.hs + 1) + hCnt) *  DPoint.defaultSize;
                                }
                                xorGameManager.diagamMovePosition(diagram);
                                diagram.position(diagram.moveX, diagram.moveY);
                            }
                        }
                    }
                    // The sort runs before the hand is built, so the hand moves between the first
                    // two pieces in sizeComparator order.
                    Collections.sort( xorGameManager.diagrams, xorGameManager.sizeComparator);
                    if(stage == 1 && !xorGameManager.diagrams.isEmpty()){
                        Diagram first = (Diagram) xorGameManager.diagrams.get(0);
                        Diagram second = (Diagram) xorGameManager.diagrams.get(1);
                        // The hand starts at the first piece's center moved up and left by two
                        // cells: x 100, width 80 and defaultSize 20 give 100 + 40 - 40 = 100. The
                        // end point is taken from the second piece the same way.
                        Vector2 handStart = new Vector2(first.x + first.width * 0.5f - DPoint.defaultSize * 2, first.y + first.height * 0.5f - DPoint.defaultSize * 2);
                        Vector2 handEnd = new Vector2(second.x + second.width * 0.5f - DPoint.defaultSize * 2, second.y  + second.height * 0.5f - DPoint.defaultSize * 2);
                        xorGameManager.hand = new Hand(handStart,handEnd);
                    }else{
                        xorGameManager.hand = null;
                    }

                    // setImage and setProblem run after all pieces are placed and sorted.
                    xorGameManager.setImage();
                    xorGameManager.setProblem();
                }
                state = 1;
                // rewardCount starts at 0 on every xor stage; whether a hint is still available is
                // kept in the StageNumber- flag instead.
                rewardCount = 0;
                xorGame.binding.rewardAd.setVisibility(isRewarded()?View.VISIBLE:View.INVISIBLE);
                xorGame.binding.rewardText.setVisibility(View.GONE);
                // The xor mode requests the rewarded ad only while a hint is available and
                // whenever an ad manager exists, with no subscription check here.
                if(xorGame.adManager != null && isRewarded()){
                    xorGame.adManager.loadRewardedAd(xorGame.getString(R.string.rewarded_id), xorGame.rewardedAdLoadCallback);
                }
            }
            break;
            // Tangram stage load, with the same steps as setTangramBStage but using the tangram
            // assets and a TangramStageOutline.
            case 1: {
                com.galvira.puzzlecollection.tangram.TangramGame activity = (com.galvira.puzzlecollection.tangram.TangramGame) this.activity;
                TangramGameManager manager = (TangramGameManager) this.manager;
                {
                    // The static stageNumber is written first; the queries and preference keys
                    // below read it back.
                    com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber = stage;
                    Random random = new Random();
                    manager.moveCnt = 0;

                    com.galvira.puzzlecollection.tangram.TangramGame tangramGame = (com.galvira.puzzlecollection.tangram.TangramGame) manager.tangramGame;
                    AndroidGraphics graphics = tangramGame.graphics;

                    ArrayList<Vector2> pathVector;
                    XorDB db = tangramGame.db;
                    int stageNumber = com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber;

                    SQLiteDatabase database = db.readable;
                    Cursor cursor = null;

                    try{
                        cursor = database.rawQuery("SELECT X, Y FROM PATH WHERE STAGENUM = ? ORDER BY ORDERBY ASC", new String[]{ Integer.toString(stageNumber)});
                        if(cursor.getCount() > 0){
                            pathVector = new ArrayList<>();
                            while(cursor.moveToNext()){
                                float x = cursor.getFloat(0);
                                float y = cursor.getFloat(1);
                                pathVector.add(new Vector2(x,y));
                            }
                        }else{
                            pathVector = null;
                        }

                    }catch (Exception e){
                        pathVector = null;
                    }finally {
                        if(cursor != null){
                            cursor.close();
                        }
                    }

                    // pathVector is null when the stage has no PATH rows or the query throws, and
                    // its size is read here, so every stage loaded must have PATH rows.
                    int size = pathVector.size();
                    Vector2[] path = new Vector2[size];
                    for(int i = 0; i < size; i++){
                        path[i] = pathVector.get(i);
                    }
                    TangramStageOutline stageMake = new TangramStageOutline();
                    stageMake.graphics = graphics;
                    stageMake.cellPath = path;
                    stageMake.points = new Vector2[path.length];
                    for(int i = 0; i < path.length; i++){
                        // Cells become pixels the same way as in setTangramBStage, using the
                        // tangram margins and defaultSize.
                        float x2 = (path[i].x + com.galvira.puzzlecollection.tangram.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                        float y2 = (path[i].y + com.galvira.puzzlecollection.tangram.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin;
                        ((Vector2[]) stageMake.points)[i] = new Vector2(x2, y2);
                    }
                    // A frame-sized pixmap, so present can draw the outline at 0,0 each frame.
                    stageMake.image  = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
                    stageMake.setImage();
                    manager.stageMake = stageMake;

                    Cursor cursor1 = null;
                    ArrayList diagrams = null;
                    try{
                        diagrams = new ArrayList<>();
                        String sql = "SELECT VC, HC, NUMBER, WS, HS, DIRECTION FROM DIAGRAMS WHERE STAGENUM = ?";
                        cursor1 = database.rawQuery(sql,  new String[]{Integer.toString(stageNumber)});

                        if(cursor1.getCount() > 0) {
                            int index = 0;
                            while (cursor1.moveToNext()) {
                                int vc = cursor1.getInt(0);
                                int hc = cursor1.getInt(1);
                                int number = cursor1.getInt(2);
                                int ws = cursor1.getInt(3);
                                int hs = cursor1.getInt(4);
                                int direction = cursor1.getInt(5);

                                diagrams.add(new com.galvira.puzzlecollection.tangram.Diagram(graphics, vc, hc, number, ws, hs, direction, index));
                                index++;
                            }
                        }

                    } catch (Exception e) {
                        diagrams = null;
                    } finally {
                        if(cursor1 != null){
                            cursor1.close();
                        }
                    }
                    manager.diagrams = diagrams;
                    {
                        // Scatter bands are sized as in setTangramBStage: verticalCnt 20 gives
                        // hCnt 9 and a bottom band that starts at row 11.
                        int hCnt = (int)(com.galvira.puzzlecollection.tangram.TangramAssets.verticalCnt/2.2f);

                        String rewardNumber = "RewardNumber-";
                        rewardNumber += com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber;
                        SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangram.TangramAssets.getPreferences(tangramGame);
                        String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                        String[] rewardCheckArray = rewardCheck.split(":");

                        for(int i = 0; i < manager.diagrams.size(); i++){
                            com.galvira.puzzlecollection.tangram.Diagram diagram = (com.galvira.puzzlecollection.tangram.Diagram) manager.diagrams.get(i);
                            boolean isCheckReward = false;
                            for(String diagramStr:rewardCheckArray){
                                if(Objects.equals(diagramStr, "")){
                                    continue;
                                }
                                int diagramNumber = Integer.parseInt(diagramStr);
                                if(diagramNumber == diagram.rewardCheckNumber){
                                    isCheckReward = true;
                                    break;
                                }
                            }
                            if(isCheckReward){
                                // Pieces placed by an earlier hint return to their answer cells
                                // with the tangram margins.
                                diagram.position((diagram.hc + com.galvira.puzzlecollection.tangram.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin,(diagram.vc + com.galvira.puzzlecollection.tangram.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;
                                manager.diagamMovePosition(diagram);
                            }else{
                                // Random columns span the full width, and rows use the top band
                                // for even list positions and the bottom band for odd ones; each
                                // piece must be narrower than horizontalCnt and shorter than hCnt
                                // for nextInt to accept the bound.
                                diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangram.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                                if(i%2 == 0){
                                    diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangram.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                                    diagram.moveY = random.nextInt(hCnt - diagram.hs) *  com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin;
                                }else{
                                    diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangram.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.wMargin;
                                    diagram.moveY = (random.nextInt(hCnt - diagram.hs) + (com.galvira.puzzlecollection.tangram.TangramAssets.verticalCnt -hCnt)) *  com.galvira.puzzlecollection.tangram.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangram.TangramAssets.hMargin;
                                }
                                manager.diagamMovePosition(diagram);
                                diagram.position(diagram.moveX, diagram.moveY);
                            }
                        }
                    }

                    state = 1;
                    String stageNumberStr = "StageNumber-";
                    stageNumberStr += com.galvira.puzzlecollection.tangram.TangramAssets.stageNumber;
                    SharedPreferences preferences = com.galvira.puzzlecollection.tangram.TangramAssets.getPreferences(activity);
                    rewardCount = 0;
                    if(preferences != null){
                        // The saved int hint count is restored, so isRewarded keeps counting hints
                        // already used on this stage.
                        rewardCount = preferences.getInt(stageNumberStr, 0);
                    }

                    ((ImageView) activity.binding.rewardAd).setVisibility(isRewarded()?View.VISIBLE:View.INVISIBLE);
                    ((TextView) activity.binding.rewardText).setVisibility(View.GONE);

                    // The rewarded ad is requested for non-subscribers with an ad manager, as in
                    // the other tangram modes.
                    if(!MainActivity.isPremiumSubscribe && activity.adManager != null){
                        activity.adManager.loadRewardedAd(activity.getString(R.string.rewarded_id),activity.rewardedAdLoadCallback);
                    }
                }
            }
            break;
            case 2: {
                setTangramBStage(stage);
            }break;
            // tangramB1 load: the same steps with the tangramB1 assets, and the outline kept in an
            // AndroidGraphics created with 0.
            default: {
                com.galvira.puzzlecollection.tangramB1.TangramGame activity = (com.galvira.puzzlecollection.tangramB1.TangramGame) this.activity;
                TangramGameManager manager = (TangramGameManager) this.manager;
                {
                    com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber = stage;
                    Random random = new Random();
                    manager.moveCnt = 0;

                    com.galvira.puzzlecollection.tangramB1.TangramGame tangramGame = (com.galvira.puzzlecollection.tangramB1.TangramGame) manager.tangramGame;
                    AndroidGraphics graphics = tangramGame.graphics;

                    ArrayList<Vector2> pathVector;
                    XorDB db = tangramGame.db;
                    int stageNumber = com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;

                    SQLiteDatabase database = db.readable;
                    Cursor cursor = null;

                    try{
                        cursor = database.rawQuery("SELECT X, Y FROM PATH WHERE STAGENUM = ? ORDER BY ORDERBY ASC", new String[]{ Integer.toString(stageNumber)});
                        if(cursor.getCount() > 0){
                            pathVector = new ArrayList<>();
                            while(cursor.moveToNext()){
                                float x = cursor.getFloat(0);
                                float y = cursor.getFloat(1);
                                pathVector.add(new Vector2(x,y));
                            }
                        }else{
                            pathVector = null;
                        }

                    }catch (Exception e){
                        pathVector = null;
                    }finally {
                        if(cursor != null){
                            cursor.close();
                        }
                    }

                    int size = pathVector.size();
                    Vector2[] path = new Vector2[size];
                    for(int i = 0; i < size; i++){
                        path[i] = pathVector.get(i);
                    }
                    // The fields of this AndroidGraphics hold the outline data read by present and
                    // configurationChanged: paint the game's graphics, assets the cell path,
                    // frameBuffer the pixel points, and canvas the pixmap.
                    AndroidGraphics stageMake = new AndroidGraphics(0);
                    stageMake.paint = graphics;
                    stageMake.assets = path;
                    stageMake.frameBuffer = new Vector2[path.length];
                    for(int i = 0; i < path.length; i++){
                        float x2 = (path[i].x + com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                        float y2 = (path[i].y + com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
                        ((Vector2[]) stageMake.frameBuffer)[i] = new Vector2(x2, y2);
                    }
                    // canvas gets a frame-sized pixmap before setImage runs, and present draws it
                    // at 0,0.
                    stageMake.canvas  = AndroidGraphics.newPixmap(((Bitmap) graphics.frameBuffer).getWidth(),((Bitmap) graphics.frameBuffer).getHeight());
                    stageMake.setImage();
                    manager.stageMake = stageMake;

                    Cursor cursor1 = null;
                    ArrayList diagrams = null;
                    try{
                        diagrams = new ArrayList<>();
                        String sql = "SELECT VC, HC, NUMBER, WS, HS, DIRECTION FROM DIAGRAMS WHERE STAGENUM = ?";
                        cursor1 = database.rawQuery(sql,  new String[]{Integer.toString(stageNumber)});

                        if(cursor1.getCount() > 0) {
                            int index = 0;
                            while (cursor1.moveToNext()) {
                                int vc = cursor1.getInt(0);
                                int hc = cursor1.getInt(1);
                                int number = cursor1.getInt(2);
                                int ws = cursor1.getInt(3);
                                int hs = cursor1.getInt(4);
                                int direction = cursor1.getInt(5);

                                diagrams.add(new com.galvira.puzzlecollection.tangramB1.Diagram(graphics, vc, hc, number, ws, hs, direction, index));
                                index++;
                            }
                        }

                    } catch (Exception e) {
                        diagrams = null;
                    } finally {
                        if(cursor1 != null){
                            cursor1.close();
                        }
                    }
                    manager.diagrams = diagrams;
                    {
                        // Scatter bands are sized from the tangramB1 verticalCnt, the same way as
                        // in the other tangram modes.
                        int hCnt = (int)(com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalCnt/2.2f);

                        String rewardNumber = "RewardNumber-";
                        rewardNumber += com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;
                        SharedPreferences rewardPreferences = com.galvira.puzzlecollection.tangramB1.TangramAssets.getPreferences(tangramGame);
                        String rewardCheck = rewardPreferences != null ? rewardPreferences.getString(rewardNumber, "") : "";
                        String[] rewardCheckArray = rewardCheck.split(":");

                        for(int i = 0; i < manager.diagrams.size(); i++){
                            com.galvira.puzzlecollection.tangramB1.Diagram diagram = (com.galvira.puzzlecollection.tangramB1.Diagram) manager.diagrams.get(i);
                            boolean isCheckReward = false;
                            for(String diagramStr:rewardCheckArray){
                                if(Objects.equals(diagramStr, "")){
                                    continue;
                                }
                                int diagramNumber = Integer.parseInt(diagramStr);
                                if(diagramNumber == diagram.rewardCheckNumber){
                                    isCheckReward = true;
                                    break;
                                }
                            }
                            if(isCheckReward){
                                // Hinted pieces return to their answer cells with the tangramB1
                                // margins and defaultSize.
                                diagram.position((diagram.hc + com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin,(diagram.vc + com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalMarginCnt) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin);
                                diagram.moveX = diagram.x;
                                diagram.moveY = diagram.y;
                                manager.diagamMovePosition(diagram);
                            }else{
                                // Random placement follows the other tangram modes, with the same
                                // positive-bound rule for nextInt.
                                diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                                if(i%2 == 0){
                                    diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                                    diagram.moveY = random.nextInt(hCnt - diagram.hs) *  com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
                                }else{
                                    diagram.moveX = random.nextInt(com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalCnt - diagram.ws) * com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
                                    diagram.moveY = (random.nextInt(hCnt - diagram.hs) + (com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalCnt -hCnt)) *  com.galvira.puzzlecollection.tangramB1.TangramAssets.defaultSize + com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
                                }
                                manager.diagamMovePosition(diagram);
                                diagram.position(diagram.moveX, diagram.moveY);
                            }
                        }
                    }

                    state = 1;
                    String stageNumberStr = "StageNumber-";
                    stageNumberStr += com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;
                    SharedPreferences preferences = com.galvira.puzzlecollection.tangramB1.TangramAssets.getPreferences(activity);
                    rewardCount = 0;
                    if(preferences != null){
                        // The tangramB1 hint count is restored from its own assets' preferences
                        // under the StageNumber- key.
                        rewardCount = preferences.getInt(stageNumberStr, 0);
                    }

                    ((ImageView) activity.binding.rewardAd).setVisibility(isRewarded()?View.VISIBLE:View.INVISIBLE);
                    ((TextView) activity.binding.rewardText).setVisibility(View.GONE);

                    // The rewarded ad is requested for non-subscribers with an ad manager, as in
                    // the other tangram modes.
                    if(!MainActivity.isPremiumSubscribe && activity.adManager != null){
                        activity.adManager.loadRewardedAd(activity.getString(R.string.rewarded_id),activity.rewardedAdLoadCallback);
                    }
                }

            }
            break;
        }
    }
}
