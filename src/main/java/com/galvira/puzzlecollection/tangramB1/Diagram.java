/*
 * Builds one puzzle piece from the point table in DPoint, scaled by TangramAssets.defaultSize and
 * turned by quarter turns, then renders it once into two pixmaps: a colored fill with an outline,
 * and a translucent white copy. The constructor computes the turned vertices and the pixel bounds
 * before drawing. The position method later places the piece and rebuilds a circle at its center.
 * The fields moveX, moveY, isMove and isSelected are public state that this class never reads or
 * writes.
 */
package com.galvira.puzzlecollection.tangramB1;

import android.graphics.Bitmap;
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

public final class Diagram {

    public int rewardCheckNumber = 0;
    public float x, y, moveX, moveY;
    public Path path = new Path();
    public Circle circle;
    public boolean isMove = false;
    public boolean isSelected = false;
    public final AndroidPixmap image, moveImage;
    /**
     * ws and hs keep the unscaled size as passed in, while width and height hold pixel sizes that
     * are swapped for odd turns.
     */
    public final int vc, hc, ws, hs, radius;
    public int width, height;
    public final Vector2[] vector;

    public Diagram(final AndroidGraphics graphics, final int vc, final int hc, final int index, final int width, final int height, final int turn, final int rewardCheckNumber) {
        final int color = DPoint.color[index];
        this.vc = vc;
        this.hc = hc;
        ws = width;
        hs = height;
        this.rewardCheckNumber = rewardCheckNumber;
        this.width = width * TangramAssets.defaultSize;
        this.height = height * TangramAssets.defaultSize;
        radius = 3 * TangramAssets.defaultSize;
        // The turn is converted to radians by multiplying by pi/180, so turn 1 gives about 1.5708.
        float degree = turn * 90;
        float radian = degree * 0.017453294F;
        float cos = (float) Math.cos(radian);
        float sin = (float) Math.sin(radian);
        PointF center = new PointF(this.width / 2.0f,
                this.height / 2.0f);
        PointF point;
        vector = new Vector2[DPoint.diagram[index].length];
        // rotate each point around the center; odd turns shift the shape back into the swapped bounds
        for (int pts = 0; pts < DPoint.diagram[index].length; pts++) {
            point = new PointF(TangramAssets.defaultSize * DPoint.diagram[index][pts][0],
                    TangramAssets.defaultSize * DPoint.diagram[index][pts][1]);
            // This rotates the point about the box center: x' = (px-cx)cos - (py-cy)sin + cx, and
            // y' = (px-cx)sin + (py-cy)cos + cy.
            float x = (point.x - center.x) * cos + center.x - (point.y - center.y) * sin;
            float y = (point.x - center.x) * sin + center.y + (point.y - center.y) * cos;
            // On an odd turn the box leaves the origin, so the points are shifted by where corner
            // (0,0) lands. With a 20x10 box and turn 1, that corner lands at (15,-5); margin -5
            // moves it to (10,0), and the points then fill 0..10 by 0..20. A turn of 3 takes the
            // branch above instead.
            if (turn % 2 != 0) if (turn % 3 == 0) {
                float margin = (0.0f - center.x) * cos + center.x - (0.0f - center.y) * sin;
                x = x - margin;
                y = y + margin;
            } else {
                float margin = (0.0f - center.x) * sin + center.y + (0.0f - center.y) * cos;
                x = x + margin;
                y = y - margin;
            }
            vector[pts] = new Vector2(x, y);
        }
        // The swap uses the unscaled constructor arguments so the pixmaps match the rotated
        // bounds; turns 0 and 2 keep the original size.
        if (turn > 0 && turn % 2 != 0) {
            this.width = height * TangramAssets.defaultSize;
            this.height = width * TangramAssets.defaultSize;
        }
        this.image = graphics.newPixmap(this.width, this.height);
        Bitmap bitmap = this.image.bitmap;
        this.moveImage = graphics.newPixmap(this.width, this.height);
        int strokeColor = Color.WHITE;
        int moveColor = 0x66FFFFFF;
        int moveStrokeColor = 0x22000000;
        final Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(color);
        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(TangramAssets.strokeWidth);
        // With SRC_OUT the stroke appears only where the bitmap is still transparent and clears
        // the fill where they overlap, so the edge is cut into the colored shape.
        strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path = new Path();
        for (int pts = 0; pts < vector.length; pts++)
            if (pts == 0) path.moveTo(vector[pts].x, vector[pts].y); else
                path.lineTo(vector[pts].x, vector[pts].y);
        // Closing back to the first vertex makes the stroke cover the last edge.
        path.lineTo(vector[0].x, vector[0].y);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, strokePaint);
        paint.setXfermode(null);
        strokePaint.setXfermode(null);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.setBitmap(null);
        final Canvas moveCanvas = new Canvas();
        final Bitmap moveBitmap = moveImage.bitmap;
        moveCanvas.setBitmap(moveBitmap);
        Paint movePaint = new Paint();
        movePaint.setAntiAlias(true);
        movePaint.setDither(true);
        // The moving copy is translucent white, and its outline is near-transparent black.
        movePaint.setColor(moveColor);
        Paint moveStrokePaint = new Paint();
        moveStrokePaint.setAntiAlias(true);
        moveStrokePaint.setDither(true);
        moveStrokePaint.setColor(moveStrokeColor);
        moveStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        moveStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        moveStrokePaint.setStyle(Paint.Style.STROKE);
        moveStrokePaint.setStrokeWidth(TangramAssets.strokeWidth);
        moveStrokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // After construction the path field holds this second outline, in the piece's own
        // coordinates.
        path = new Path();
        for (int pts = 0; pts < vector.length; pts++)
            if (pts == 0) path.moveTo(vector[pts].x, vector[pts].y); else
                path.lineTo(vector[pts].x, vector[pts].y);
        path.lineTo(vector[0].x, vector[0].y);
        moveCanvas.drawPath(path, movePaint);
        moveCanvas.drawPath(path, moveStrokePaint);
        movePaint.setXfermode(null);
        moveStrokePaint.setXfermode(null);
        moveCanvas.drawBitmap(moveBitmap, 0.0f, 0.0f, null);
        moveCanvas.setBitmap(null);
    }

    /**
     * The circle sits at the center of the current bounds with radius 3*defaultSize; a 20x10 piece
     * at (100,50) gets center (110,55). Before the first call, circle is null.
     */
    public final void position(final float x, final float y) {
        this.x = x;
        this.y = y;
        circle = new Circle(width * 0.5f + x, height * 0.5f + y, radius);
    }
}
