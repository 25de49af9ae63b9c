/*
 * Builds one tangram piece by rotating the polygon outline DPoint.diagram[diagramIndex] about the
 * middle of its unrotated box and shifting it back into a box that starts at the origin. It then
 * paints the outline twice: once as a filled, rimmed image in DPoint.color and once as a pale
 * image for moving. The constructor keeps the rotated vertices and the closed outline path. Call
 * position only after the constructor has finished, because it reads the final width and height,
 * which may have been swapped, to centre the hit circle.
 */
package com.galvira.puzzlecollection.tangram;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.DPoint;

/**
 * A tangram piece built from a polygon outline in DPoint.diagram, scaled by TangramAssets.defaultSize
 * and rotated in quarter turns, with a normal image and a translucent image used while moving.
 */
public final class Diagram {

    public final int vc;
    public final int hc;
    /**
     * Size in grid units; width and height below hold pixels and are swapped for odd quarter
     * turns.
     */
    public final int ws;
    public final int hs;
    public int width;
    public int height;
    public float x;
    public float y;
    public float moveX;
    public float moveY;
    /**
     * Hit radius of three grid units, used when circle is built.
     */
    public final int radius;
    /**
     * Null until position is first called.
     */
    public Circle circle;

    public int rewardCheckNumber = 0;

    public final AndroidPixmap image;
    public final AndroidPixmap moveImage;

    /**
     * Rotated vertices in pixels, relative to the piece's top-left corner.
     */
    public final Vector2[] vector;
    /**
     * Replaced in the constructor; it ends as the closed outline of the rotated vertices.
     */
    public Path path = new Path();
    public boolean isMove = false;
    public boolean isSelected = false;

    public Diagram(AndroidGraphics graphics, int answerRow, int answerColumn,
                   int diagramIndex, int width, int height, int quarterTurns
    , int reward) {

        this.vc = answerRow;
        this.hc = answerColumn;
        this.ws = width;
        this.hs = height;
        this.rewardCheckNumber = reward;
        this.width = ws*TangramAssets.defaultSize;
        this.height = hs*TangramAssets.defaultSize;
        radius = TangramAssets.defaultSize * 3;

        // 0.017453294 converts degrees to radians, so one quarter turn gives
        // 90 degrees, about 1.5708 radians.
        float centerRotate = quarterTurns * 90 * 0.017453294F;
        float cos = (float) Math.cos(centerRotate);
        float sin = (float) Math.sin(centerRotate);
        // Taken before width and height are swapped, so the rotation turns about the middle of the
        // unrotated box.
        PointF center = new PointF(this.width/2f,this.height/2f);

        vector = new Vector2[DPoint.diagram[diagramIndex].length];
        for(int i=0;i<DPoint.diagram[diagramIndex].length;i++){
            PointF point = new PointF(TangramAssets.defaultSize * DPoint.diagram[diagramIndex][i][0],
                    TangramAssets.defaultSize*DPoint.diagram[diagramIndex][i][1]);
            float xpos = (point.x - center.x) * cos + center.x - (point.y - center.y) * sin;
            float ypos = (point.y - center.y) * cos + ((point.x - center.x) * sin + center.y);
            // For one quarter turn, cos is about 0 and sin about 1, so after the offset a vertex
            // (px, py) lands at about (h - py, px); in a box 2 wide and 1 high, corner (0,0) goes
            // to (1,0). For three turns it lands at (py, w - px), so (0,0) goes to (0,2). Two
            // turns need no offset, since a half turn about the centre stays in the same box.
            if(quarterTurns%2 != 0){
                // offset by the rotated position of the origin
                if( quarterTurns%3 == 0) {
                    float offset = (0 - center.x) * cos + center.x - (0 - center.y) * sin;
                    xpos = xpos - offset;
                    ypos = ypos + offset;
                } else {
                    float offset = (0 - center.y) * cos + ((0 - center.x) * sin + center.y);
                    xpos = xpos + offset;
                    ypos = ypos - offset;
                }
            }
            vector[i] = new Vector2(xpos,ypos);
        }
        // Swapped only after the loop, because the rotation above needs the unrotated centre.
        if(quarterTurns>0 && quarterTurns%2 != 0){
            this.width = hs* TangramAssets.defaultSize;
            this.height = ws*TangramAssets.defaultSize;
        }

        image = graphics.newPixmap(this.width, this.height);
        moveImage = graphics.newPixmap(this.width, this.height);
        int color = DPoint.color[diagramIndex];
        Canvas canvas = new Canvas();
        canvas.setBitmap(image.bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        Paint rim = new Paint();
        rim.setAntiAlias(true);
        rim.setDither(true);
        rim.setColor(Color.WHITE);
        rim.setStrokeJoin(Paint.Join.ROUND);
        rim.setStrokeCap(Paint.Cap.ROUND);
        rim.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(TangramAssets.strokeWidth);
        // With SRC_OUT the stroke survives only where the bitmap is still empty, so the half of
        // the rim lying over the fill erases it and the outer half is painted white.
        rim.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        path = new Path();
        // Moves to the first vertex, draws a line to each later vertex, then draws back to the
        // first to close the shape.
        for( int i=0; i<vector.length; i++ ){
            if( i == 0 ) {
                path.moveTo(vector[i].x, vector[i].y);
            }
            else {
                path.lineTo(vector[i].x, vector[i].y);
            }
        }
        path.lineTo(vector[0].x, vector[0].y);

        canvas.drawPath(path, paint);
        canvas.drawPath(path, rim);
        paint.setXfermode(null);
        rim.setXfermode(null);

        canvas.drawBitmap(image.bitmap, 0,0,null);

        // Detaches the bitmap from the canvas once drawing is done.
        canvas.setBitmap(null);



        Canvas moveCanvas = new Canvas();
        moveCanvas.setBitmap(moveImage.bitmap);
        Paint movePaint = new Paint();
        movePaint.setAntiAlias(true);
        movePaint.setDither(true);
        // White at alpha 0x66 gives a translucent fill; the rim below uses black at alpha 0x22
        // with the same SRC_OUT edge handling.
        movePaint.setColor(0x66FFFFFF);
        Paint moveRim = new Paint();
        moveRim.setAntiAlias(true);
        moveRim.setDither(true);
        moveRim.setColor(0x22000000);
        moveRim.setStrokeJoin(Paint.Join.ROUND);
        moveRim.setStrokeCap(Paint.Cap.ROUND);
        moveRim.setStyle(Paint.Style.STROKE);
        moveRim.setStrokeWidth(TangramAssets.strokeWidth);
        moveRim.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

        // Rebuilt from the same vertices; this is the path that stays in the field.
        path = new Path();
        for( int i=0; i<vector.length; i++ ){
            if( i == 0 ) {
                path.moveTo(vector[i].x, vector[i].y);
            } else {
                path.lineTo(vector[i].x, vector[i].y);
            }
        }
        path.lineTo(vector[0].x, vector[0].y);

        moveCanvas.drawPath(path, movePaint);
        moveCanvas.drawPath(path, moveRim);
        movePaint.setXfermode(null);
        moveRim.setXfermode(null);

        moveCanvas.drawBitmap(moveImage.bitmap, 0,0,null);
        moveCanvas.setBitmap(null);
    }


    /**
     * Sets the top-left corner and centres circle on the box; for example, x = 10 with width 40
     * gives a centre x of 30.
     */
    public void position(float x, float y){
        this.x = x;
        this.y = y;
        this.circle = new Circle(x+this.width*0.5f, y+this.height*0.5f, radius);
    }

}
