/*
 * Decides whether a tangram stage is solved, and keeps dragged pieces inside the screen and on a
 * grid, for three package variants chosen by the variant field. clearChecked reads the pieces from
 * diagrams and the outline from stageMake. It runs three geometric checks in order, each gated on
 * the result of the one before. On success it writes the clear flag, a star count from moveToStar
 * and the next stage's open flag to the STAGE table. The diagamMovePosition overloads clamp a
 * piece's moveX and moveY to the frame bitmap minus margins, then snap them to an edge of the
 * background grid cell they fall in. Before calling, the caller must fill tangramGame, stageMake,
 * diagrams and moveCnt with objects from the package that matches variant.
 */
package com.galvira.puzzlecollection.tangram;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;
import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.math.Rectangle;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.xor.XorDB;

import com.galvira.puzzlecollection.tangramB.TangramBStageOutline;

import java.util.ArrayList;
import java.util.Comparator;


import com.galvira.myframework.math.OverlapTester;

/**
 * Holds the drag and clear-check logic for three tangram variants; variant chooses which variant's
 * game, stage and Diagram classes the Object fields are cast to.
 */
public final class TangramGameManager {
  public Comparator comparator;
  public Object diagram;
  public float diagramX;
  public float diagramY;
  /**
   * Pieces of the current stage; clearChecked casts each element to the Diagram class of the
   * active variant, and moveToStar uses only its size.
   */
  public ArrayList diagrams;
  public boolean isMove;
  /**
   * Move count compared against the piece count in moveToStar; fewer moves give more stars.
   */
  public int moveCnt;
  /**
   * Holder of the stage outline: a TangramStageOutline for variant 0, a TangramBStageOutline for
   * variant 1, and an AndroidGraphics otherwise.
   */
  public Object stageMake;
  /**
   * Game activity, cast to the variant's TangramGame to reach its db and, in the move methods,
   * graphics.frameBuffer.
   */
  public AppCompatActivity tangramGame;
  public float touchX;
  public float touchY;
  /**
   * Fixed at construction, so every call on one manager takes the same branch.
   */
  public final int variant;

  /**
   * variant 0 uses the tangram package classes, 1 uses tangramB, and any other value uses
   * tangramB1; a mismatch with the objects stored in the fields fails with ClassCastException.
   */
  public TangramGameManager(int variant) {
    this.variant = variant;
  }

  /**
   * Returns true only when all three placement checks pass, and in that case also saves progress;
   * the result is the final value of the shared inside flag, which each check overwrites as it
   * goes.
   */
  public final boolean clearChecked() {
    // Each case repeats the same algorithm with casts to one package's classes, so a change to the
    // rules has to be made in all three branches.
    switch (this.variant) {
    // Variant 0; stage numbers and the stage outline come from TangramAssets and
    // stageMake.points.
    case 0: {
        TangramGame tangram = (TangramGame) this.tangramGame;
        TangramStageOutline outlineHolder = (TangramStageOutline) this.stageMake;
        ArrayList diagramList = this.diagrams;
        // Starts false, so an empty diagrams list skips every loop and check and returns false
        // without touching the database.
        boolean inside = false;

        // every vertex of every piece must lie inside the stage outline
        stageCheck:
        for (int i = 0; i < diagramList.size(); i++) {
            Diagram piece = (Diagram) diagramList.get(i);
            for (Vector2 point : piece.vector) {
                // Piece vertices are stored relative to the piece, so piece.x and piece.y are
                // added to test the vertex in screen coordinates against the outline.
                inside = OverlapTester.pointInPolygon((Vector2[]) outlineHolder.points,
                        point.x + piece.x, point.y + piece.y);
                if (!inside) {
                    break stageCheck;
                }
            }
        }

        // no edge of a piece may cross an edge of another piece
        if (inside) {
            // If there is only one piece, every pair is skipped by the equals test, and inside
            // stays true from the outline check.
            edgeCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                Diagram piece = (Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    Diagram other = (Diagram) diagramList.get(j);
                    // Skips comparing a piece with itself; equals decides this, so two distinct
                    // pieces that compare equal would also be skipped.
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    // prev starts at the last index so the first edge tested is the closing edge
                    // from the last vertex back to vertex 0; for a triangle the edges are 2→0,
                    // 0→1, 1→2.
                    int prev = otherVector.length - 1;
                    for (int k = 0; k < otherVector.length; k++) {
                        // Edge c1–c2 of the other piece in screen coordinates, rebuilt for each k;
                        // it is compared against every edge of piece in the inner loop.
                        Vector2 c1 = new Vector2(otherVector[prev].x + other.x, otherVector[prev].y + other.y);
                        Vector2 c2 = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        Vector2[] pieceVector = piece.vector;
                        boolean crossed = false;
                        // Same closing-edge trick for piece, so each pair of pieces tests every
                        // edge against every edge; a triangle against a square gives 3 × 4 = 12
                        // lineToLine calls.
                        int piecePrev = pieceVector.length - 1;
                        for (int u = 0; u < pieceVector.length; u++) {
                            Vector2 p1 = new Vector2(pieceVector[piecePrev].x + piece.x,
                                    pieceVector[piecePrev].y + piece.y);
                            Vector2 p2 = new Vector2(pieceVector[u].x + piece.x, pieceVector[u].y + piece.y);
                            if (OverlapTester.lineToLine(c1, c2, p1, p2)) {
                                crossed = true;
                                break;
                            }
                            piecePrev = u;
                        }
                        // inside mirrors the latest edge result; one crossing ends all three loops
                        // through the label and leaves inside false.
                        inside = !crossed;
                        if (crossed) {
                            break edgeCheck;
                        }
                        prev = k;
                    }
                }
            }
        }

        // no vertex of a piece may lie inside another piece
        if (inside) {
            // Runs only if no edges crossed, catching a piece whose vertices sit inside another
            // piece without any edges crossing.
            overlapCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                Diagram piece = (Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    Diagram other = (Diagram) diagramList.get(j);
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    for (final Vector2 element : piece.vector) {
                        // The other piece's polygon is rebuilt in screen coordinates for every
                        // vertex of piece, since pointInPolygon takes absolute points.
                        Vector2[] polygon = new Vector2[otherVector.length];
                        for (int k = 0; k < otherVector.length; k++) {
                            polygon[k] = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        }
                        boolean overlap = OverlapTester.pointInPolygon(polygon, element.x + piece.x, element.y + piece.y);
                        // As in the checks above, inside holds the latest result, and the first
                        // overlapping vertex breaks out with inside false.
                        inside = !overlap;
                        if (overlap) {
                            break overlapCheck;
                        }
                    }
                }
            }
        }

        // Reached with inside true only after all three checks pass; moveToStar is evaluated
        // before the writes, so the stored STAR reflects moveCnt at this moment.
        if (inside) {
            XorDB db = tangram.db;
            int stageNumber = TangramAssets.stageNumber;
            int star = moveToStar();

            // Any exception from the update is caught and dropped, so a failed write leaves the
            // return value true.
            try {
                SQLiteDatabase writable = db.writable;
                String[] args = new String[2];
                args[0] = Integer.toString(star);
                args[1] = Integer.toString(stageNumber);
                // Bound arguments fill the two placeholders in order: the star count for STAR,
                // then the current stage number for NUM.
                writable.execSQL("UPDATE STAGE SET ISCLEAR = 1, STAR = ? WHERE NUM = ?", args);
            } catch (Exception e) {
            }

            // Opens the next stage only when one exists; with totalStage 30, stage 5 opens stage
            // 6, while stage 30 writes nothing more.
            if (TangramAssets.totalStage > TangramAssets.stageNumber) {
                db = tangram.db;
                int nextStage = TangramAssets.stageNumber + 1;

                try {
                    SQLiteDatabase writable = db.writable;
                    String[] args = new String[1];
                    args[0] = Integer.toString(nextStage);
                    writable.execSQL("UPDATE STAGE SET ISOPEN = 1 WHERE NUM = ?", args);
                } catch (Exception e) {
                }
            }
        }
        return inside;
    }
    // Variant 1 (tangramB) uses the same three checks; its outline is stageMake.points and
    // its stage numbers come from tangramB.TangramAssets.
    case 1: {
        com.galvira.puzzlecollection.tangramB.TangramGame tangram =
                (com.galvira.puzzlecollection.tangramB.TangramGame) this.tangramGame;
        // stageMake must hold a TangramBStageOutline here, and its points field must be a
        // Vector2[] for the cast in the outline check.
        TangramBStageOutline outlineHolder = (TangramBStageOutline) this.stageMake;
        ArrayList diagramList = this.diagrams;
        boolean inside = false;

        // every vertex of every piece must lie inside the stage outline
        stageCheck:
        for (int i = 0; i < diagramList.size(); i++) {
            com.galvira.puzzlecollection.tangramB.Diagram piece =
                    (com.galvira.puzzlecollection.tangramB.Diagram) diagramList.get(i);
            // Identical outline test to variant 0, adding the piece offset to each relative
            // vertex.
            for (Vector2 point : piece.vector) {
                inside = OverlapTester.pointInPolygon((Vector2[]) outlineHolder.points,
                        point.x + piece.x, point.y + piece.y);
                if (!inside) {
                    break stageCheck;
                }
            }
        }

        // no edge of a piece may cross an edge of another piece
        if (inside) {
            edgeCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                com.galvira.puzzlecollection.tangramB.Diagram piece =
                        (com.galvira.puzzlecollection.tangramB.Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    com.galvira.puzzlecollection.tangramB.Diagram other =
                            (com.galvira.puzzlecollection.tangramB.Diagram) diagramList.get(j);
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    // Closing edge first again, so every edge pair between two distinct pieces is
                    // tested.
                    int prev = otherVector.length - 1;
                    for (int k = 0; k < otherVector.length; k++) {
                        Vector2 c1 = new Vector2(otherVector[prev].x + other.x, otherVector[prev].y + other.y);
                        Vector2 c2 = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        Vector2[] pieceVector = piece.vector;
                        boolean crossed = false;
                        int piecePrev = pieceVector.length - 1;
                        for (int u = 0; u < pieceVector.length; u++) {
                            Vector2 p1 = new Vector2(pieceVector[piecePrev].x + piece.x,
                                    pieceVector[piecePrev].y + piece.y);
                            Vector2 p2 = new Vector2(pieceVector[u].x + piece.x, pieceVector[u].y + piece.y);
                            if (OverlapTester.lineToLine(c1, c2, p1, p2)) {
                                crossed = true;
                                break;
                            }
                            piecePrev = u;
                        }
                        // The first crossing stops all loops with inside false.
                        inside = !crossed;
                        if (crossed) {
                            break edgeCheck;
                        }
                        prev = k;
                    }
                }
            }
        }

        // no vertex of a piece may lie inside another piece
        if (inside) {
            overlapCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                com.galvira.puzzlecollection.tangramB.Diagram piece =
                        (com.galvira.puzzlecollection.tangramB.Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    com.galvira.puzzlecollection.tangramB.Diagram other =
                            (com.galvira.puzzlecollection.tangramB.Diagram) diagramList.get(j);
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    for (final Vector2 element : piece.vector) {
                        Vector2[] polygon = new Vector2[otherVector.length];
                        for (int k = 0; k < otherVector.length; k++) {
                            polygon[k] = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        }
                        boolean overlap = OverlapTester.pointInPolygon(polygon, element.x + piece.x, element.y + piece.y);
                        // The first vertex found inside another piece stops all loops with inside
                        // false.
                        inside = !overlap;
                        if (overlap) {
                            break overlapCheck;
                        }
                    }
                }
            }
        }

        // The same save sequence as variant 0 runs here, with stage numbers read from
        // tangramB.TangramAssets.
        if (inside) {
            XorDB db = tangram.db;
            int stageNumber = com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber;
            int star = moveToStar();

            // Write failures are swallowed as in variant 0, so they do not change the returned
            // value.
            try {
                SQLiteDatabase writable = db.writable;
                String[] args = new String[2];
                args[0] = Integer.toString(star);
                args[1] = Integer.toString(stageNumber);
                writable.execSQL("UPDATE STAGE SET ISCLEAR = 1, STAR = ? WHERE NUM = ?", args);
            } catch (Exception e) {
            }

            // Same bound: the next stage is opened only when stageNumber is below totalStage.
            if (com.galvira.puzzlecollection.tangramB.TangramAssets.totalStage > com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber) {
                db = tangram.db;
                int nextStage = com.galvira.puzzlecollection.tangramB.TangramAssets.stageNumber + 1;

                try {
                    SQLiteDatabase writable = db.writable;
                    String[] args = new String[1];
                    args[0] = Integer.toString(nextStage);
                    writable.execSQL("UPDATE STAGE SET ISOPEN = 1 WHERE NUM = ?", args);
                } catch (Exception e) {
                }
            }
        }
        return inside;
    }
    // The tangramB1 variant, chosen for every variant other than 0 and 1; its outline is
    // stageMake.frameBuffer and its stage data lives in tangramB1.TangramAssets.
    default: {
        com.galvira.puzzlecollection.tangramB1.TangramGame tangram =
                (com.galvira.puzzlecollection.tangramB1.TangramGame) this.tangramGame;
        // Here stageMake must be an AndroidGraphics, and its frameBuffer field must hold a
        // Vector2[] for the outline cast below.
        AndroidGraphics outlineHolder = (AndroidGraphics) this.stageMake;
        ArrayList diagramList = this.diagrams;
        boolean inside = false;

        // every vertex of every piece must lie inside the stage outline
        stageCheck:
        for (int i = 0; i < diagramList.size(); i++) {
            com.galvira.puzzlecollection.tangramB1.Diagram piece =
                    (com.galvira.puzzlecollection.tangramB1.Diagram) diagramList.get(i);
            for (Vector2 point : piece.vector) {
                // The polygon tested is whatever array frameBuffer holds; vertices are offset by
                // the piece position as in the other branches.
                inside = OverlapTester.pointInPolygon((Vector2[]) outlineHolder.frameBuffer,
                        point.x + piece.x, point.y + piece.y);
                if (!inside) {
                    break stageCheck;
                }
            }
        }

        // no edge of a piece may cross an edge of another piece
        if (inside) {
            edgeCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                com.galvira.puzzlecollection.tangramB1.Diagram piece =
                        (com.galvira.puzzlecollection.tangramB1.Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    com.galvira.puzzlecollection.tangramB1.Diagram other =
                            (com.galvira.puzzlecollection.tangramB1.Diagram) diagramList.get(j);
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    // Closing edge first, as in the other branches.
                    int prev = otherVector.length - 1;
                    for (int k = 0; k < otherVector.length; k++) {
                        Vector2 c1 = new Vector2(otherVector[prev].x + other.x, otherVector[prev].y + other.y);
                        Vector2 c2 = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        Vector2[] pieceVector = piece.vector;
                        boolean crossed = false;
                        int piecePrev = pieceVector.length - 1;
                        for (int u = 0; u < pieceVector.length; u++) {
                            Vector2 p1 = new Vector2(pieceVector[piecePrev].x + piece.x,
                                    pieceVector[piecePrev].y + piece.y);
                            Vector2 p2 = new Vector2(pieceVector[u].x + piece.x, pieceVector[u].y + piece.y);
                            if (OverlapTester.lineToLine(c1, c2, p1, p2)) {
                                crossed = true;
                                break;
                            }
                            piecePrev = u;
                        }
                        // The first crossing ends the check with inside false.
                        inside = !crossed;
                        if (crossed) {
                            break edgeCheck;
                        }
                        prev = k;
                    }
                }
            }
        }

        // no vertex of a piece may lie inside another piece
        if (inside) {
            overlapCheck:
            for (int i = 0; i < diagramList.size(); i++) {
                com.galvira.puzzlecollection.tangramB1.Diagram piece =
                        (com.galvira.puzzlecollection.tangramB1.Diagram) diagramList.get(i);
                for (int j = 0; j < diagramList.size(); j++) {
                    com.galvira.puzzlecollection.tangramB1.Diagram other =
                            (com.galvira.puzzlecollection.tangramB1.Diagram) diagramList.get(j);
                    if (other.equals(piece)) {
                        continue;
                    }
                    Vector2[] otherVector = other.vector;
                    for (final Vector2 element : piece.vector) {
                        Vector2[] polygon = new Vector2[otherVector.length];
                        for (int k = 0; k < otherVector.length; k++) {
                            polygon[k] = new Vector2(otherVector[k].x + other.x, otherVector[k].y + other.y);
                        }
                        boolean overlap = OverlapTester.pointInPolygon(polygon, element.x + piece.x, element.y + piece.y);
                        // The first overlapping vertex ends the check with inside false.
                        inside = !overlap;
                        if (overlap) {
                            break overlapCheck;
                        }
                    }
                }
            }
        }

        // The same save sequence runs here, with stage numbers read from tangramB1.TangramAssets.
        if (inside) {
            XorDB db = tangram.db;
            int stageNumber = com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber;
            int star = moveToStar();

            // Exceptions are caught and ignored here too.
            try {
                SQLiteDatabase writable = db.writable;
                String[] args = new String[2];
                args[0] = Integer.toString(star);
                args[1] = Integer.toString(stageNumber);
                writable.execSQL("UPDATE STAGE SET ISCLEAR = 1, STAR = ? WHERE NUM = ?", args);
            } catch (Exception e) {
            }

            // Next stage opened only if stageNumber is below tangramB1's totalStage.
            if (com.galvira.puzzlecollection.tangramB1.TangramAssets.totalStage > com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber) {
                db = tangram.db;
                int nextStage = com.galvira.puzzlecollection.tangramB1.TangramAssets.stageNumber + 1;

                try {
                    SQLiteDatabase writable = db.writable;
                    String[] args = new String[1];
                    args[0] = Integer.toString(nextStage);
                    writable.execSQL("UPDATE STAGE SET ISOPEN = 1 WHERE NUM = ?", args);
                } catch (Exception e) {
                }
            }
        }
        return inside;
    }
    }
  }

    /**
     * Overload for tangramB pieces: clamps moveX and moveY, then snaps them to an edge of the grid
     * cell containing the point, using tangramB.TangramAssets margins and grid; the result is
     * written back into diagram.
     */
    public void diagamMovePosition(com.galvira.puzzlecollection.tangramB.Diagram diagram) {
        float moveX;
        float moveY;
        // tangramGame must be the tangramB TangramGame, whose graphics.frameBuffer must be a
        // Bitmap for the size reads below.
        com.galvira.puzzlecollection.tangramB.TangramGame tangramGame =
                (com.galvira.puzzlecollection.tangramB.TangramGame)this.tangramGame;

        // The lower clamp runs first; if the frame is too narrow for both bounds, the upper clamp
        // runs last and wins.
        if (diagram.moveX < com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin) {
            diagram.moveX = com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
        }

        // Upper bound keeps the whole piece width inside the right margin; with a 720-pixel frame,
        // width 200 and wMargin 40, moveX 500 becomes 480.
        if (diagram.moveX > ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin) {
            diagram.moveX = ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                    com.galvira.puzzlecollection.tangramB.TangramAssets.wMargin;
        }

        // Vertical clamping follows the same order and rule, using height and hMargin.
        if (diagram.moveY < com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin) {
            diagram.moveY = com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
        }

        if (diagram.moveY > ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                diagram.height - com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin) {
            diagram.moveY = ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                    diagram.height - com.galvira.puzzlecollection.tangramB.TangramAssets.hMargin;
        }

        // Scans the grid for a cell containing the clamped point; break leaves only the inner
        // loop, so later columns are still tested against the snapped point.
        for (int i = 0; i < com.galvira.puzzlecollection.tangramB.TangramAssets.horizontalCnt; i++) {
            for (int j = 0; j < com.galvira.puzzlecollection.tangramB.TangramAssets.verticalCnt; j++) {
                if (OverlapTester.pointInRectangle(com.galvira.puzzlecollection.tangramB.TangramAssets.backgroundRect[i][j],
                        diagram.moveX, diagram.moveY)) {
                    Rectangle rectangle = com.galvira.puzzlecollection.tangramB.TangramAssets.backgroundRect[i][j];
                    // Compares the point with the cell's horizontal midpoint; with left 100 and
                    // width 60 the midpoint is 130, so moveX 125 snaps to left and 131 snaps to
                    // right.
                    boolean snapToStart = rectangle.width / 2 + rectangle.left >= diagram.moveX;

                    moveX = (snapToStart) ? rectangle.left : rectangle.right;

                    // Same rule vertically: at or above the midpoint snaps to top, below it to
                    // bottom.
                    snapToStart = rectangle.height / 2 + rectangle.top >= diagram.moveY;

                    moveY = (snapToStart) ? rectangle.top : rectangle.bottom;

                    // Both coordinates are written together only when a containing cell is found;
                    // if none contains the point, the clamped values stand.
                    diagram.moveX = moveX;
                    diagram.moveY = moveY;
                    break;
                }
            }
        }
    }


    /**
     * Maps moveCnt to 1–3 stars using thresholds that scale with the piece count; all three cases
     * use the same formula.
     */
    public final int moveToStar() {
        int stars;
        switch (this.variant) {

        case 0: {
            // With 7 pieces the thresholds are 15.4 and 25.2: up to 15 moves gives 3 stars, 16 to
            // 25 gives 2, and 26 or more gives 1; with no pieces both thresholds are 0, so only
            // moveCnt 0 earns 3 stars.
            stars = this.diagrams.size() * 2.2F >= this.moveCnt ? 3 : this.diagrams.size() * 3.6F
            >= this.moveCnt ? 2 : 1;
            return stars;
        }
        case 1:
            {
                stars = this.diagrams.size() * 2.2F >= this.moveCnt ? 3 : this.diagrams.size() * 3.6F
                >= this.moveCnt ? 2 : 1;
                return stars;
            }
    default:{
                stars = this.diagrams.size() * 2.2F >= this.moveCnt ? 3 : this.diagrams.size() * 3.6F
                >= this.moveCnt ? 2 : 1;
                return stars;
            }
        }
    }

    /**
     * This is the tangramB1 overload: the same clamping and snapping, with margins and the grid
     * taken from tangramB1.TangramAssets.
     */
    public void diagamMovePosition(com.galvira.puzzlecollection.tangramB1.Diagram diagram) {
        float moveX;
        float moveY;
        // Requires the tangramB1 TangramGame, whose graphics.frameBuffer is read as a Bitmap.
        com.galvira.puzzlecollection.tangramB1.TangramGame tangramGame =
                (com.galvira.puzzlecollection.tangramB1.TangramGame)this.tangramGame;

        // Clamping order matches the tangramB overload: lower bound first, then upper bound, so
        // the upper bound wins when they conflict.
        if (diagram.moveX < com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin) {
            diagram.moveX = com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
        }

        if (diagram.moveX > ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin) {
            diagram.moveX = ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                    com.galvira.puzzlecollection.tangramB1.TangramAssets.wMargin;
        }

        if (diagram.moveY < com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin) {
            diagram.moveY = com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
        }

        if (diagram.moveY > ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                diagram.height - com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin) {
            diagram.moveY = ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                    diagram.height - com.galvira.puzzlecollection.tangramB1.TangramAssets.hMargin;
        }

        // Snaps to the nearer edge of the first containing cell in each column; break exits only
        // the inner loop.
        for (int i = 0; i < com.galvira.puzzlecollection.tangramB1.TangramAssets.horizontalCnt; i++) {
            for (int j = 0; j < com.galvira.puzzlecollection.tangramB1.TangramAssets.verticalCnt; j++) {
                if (OverlapTester.pointInRectangle(com.galvira.puzzlecollection.tangramB1.TangramAssets.backgroundRect[i][j],
                        diagram.moveX, diagram.moveY)) {
                    Rectangle rectangle = com.galvira.puzzlecollection.tangramB1.TangramAssets.backgroundRect[i][j];
                    // Midpoint comparison; a point exactly on the midpoint snaps to left, because
                    // the test is >=.
                    boolean snapToStart = rectangle.width / 2 + rectangle.left >= diagram.moveX;

                    moveX = (snapToStart) ? rectangle.left : rectangle.right;

                    snapToStart = rectangle.height / 2 + rectangle.top >= diagram.moveY;

                    moveY = (snapToStart) ? rectangle.top : rectangle.bottom;

                    diagram.moveX = moveX;
                    diagram.moveY = moveY;
                    break;
                }
            }
        }
    }

    /**
     * This is the overload for the base tangram Diagram, with margins and the grid taken from
     * TangramAssets. Java picks the overload from the static type of the argument.
     */
    public void diagamMovePosition(Diagram diagram) {
        float moveX;
        float moveY;
        // Requires the base TangramGame, whose graphics field supplies the frame size.
        TangramGame tangramGame = (TangramGame)this.tangramGame;

        // Lower bound first, so a frame narrower than the piece plus both margins ends at the
        // upper bound.
        if (diagram.moveX < TangramAssets.wMargin) {
            diagram.moveX = TangramAssets.wMargin;
        }

        // Here the bitmap size comes from graphics.frameBuffer of the base TangramGame, so that
        // field must hold a Bitmap.
        if (diagram.moveX > ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                TangramAssets.wMargin) {
            diagram.moveX = ((Bitmap)tangramGame.graphics.frameBuffer).getWidth() - diagram.width -
                    TangramAssets.wMargin;
        }

        if (diagram.moveY < TangramAssets.hMargin) {
            diagram.moveY = TangramAssets.hMargin;
        }

        if (diagram.moveY > ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                diagram.height - TangramAssets.hMargin) {
            diagram.moveY = ((Bitmap)tangramGame.graphics.frameBuffer).getHeight() -
                    diagram.height - TangramAssets.hMargin;
        }

        // Scans TangramAssets' grid for a cell containing the clamped point; break exits only the
        // inner loop.
        for (int i = 0; i < TangramAssets.horizontalCnt; i++) {
            for (int j = 0; j < TangramAssets.verticalCnt; j++) {
                if (OverlapTester.pointInRectangle(TangramAssets.backgroundRect[i][j],
                        diagram.moveX, diagram.moveY)) {
                    Rectangle rectangle = TangramAssets.backgroundRect[i][j];
                    // At or left of the cell's horizontal midpoint snaps to left, otherwise to
                    // right; with left 0 and width 80, moveX 40 snaps to 0 and 41 snaps to right.
                    boolean snapToStart = rectangle.width / 2 + rectangle.left >= diagram.moveX;

                    moveX = (snapToStart) ? rectangle.left : rectangle.right;

                    // At or above the cell's vertical midpoint snaps to top, otherwise to bottom.
                    snapToStart = rectangle.height / 2 + rectangle.top >= diagram.moveY;

                    moveY = (snapToStart) ? rectangle.top : rectangle.bottom;

                    diagram.moveX = moveX;
                    diagram.moveY = moveY;
                    break;
                }
            }
        }
    }
}
