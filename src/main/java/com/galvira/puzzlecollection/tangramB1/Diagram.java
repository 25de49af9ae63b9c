package com.galvira.puzzlecollection.tangramB1;

import android.graphics.Bitmap;
import android.graphics.Canvas;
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
 * A puzzle piece built from a DPoint outline, rotated in quarter turns and pre-rendered into a
 * normal image and a translucent image shown while dragging.
 */
public final class Diagram {

    public int rewardCheckNumber = 0;
    public float x, y, moveX, moveY;
    public Path path = new Path();
    public Circle circle;
    public boolean isMove = false;
    public boolean isSelected = false;
    public final AndroidPixmap image, moveImage;
    /**
     * vc, hc, ws and hs keep the constructor inputs unscaled; width and height are those sizes
     * times defaultSize.
     */
    public final int vc, hc, ws, hs, radius;
    public int width, height;
    public final Vector2[] vector;

    public Diagram(final AndroidGraphics trans, final int vc, final int hc, final int index, final int width, final int height, final int turn, final int rewardCheckNumber) {
        final int int_Color = DPoint.color[index];
        this.vc = vc;
        this.hc = hc;
        ws = width;
        hs = height;
        this.rewardCheckNumber = rewardCheckNumber;
        this.width = width * TangramAssets.defaultSize;
        this.height = height * TangramAssets.defaultSize;
        radius = 3 * TangramAssets.defaultSize;
        // turn counts quarter turns; 0.017453294 is pi/180, so turn 1 gives 90 degrees and cos 0,
        // sin 1.
        float degree = turn * 90;
        float radian = degree * 0.017453294F;
        float cos = (float) Math.cos(radian);
        float sin = (float) Math.sin(radian);
        PointF center = new PointF(this.width / 2.0f,
                this.height / 2.0f);
        PointF np;
        vector = new Vector2[DPoint.diagram[index].length];
        // rotate each point around the center; odd turns shift the shape back into the swapped bounds
        for (int pts = 0; pts < DPoint.diagram[index].length; pts++) {
            np = new PointF(TangramAssets.defaultSize * DPoint.diagram[index][pts][0],
                    TangramAssets.defaultSize * DPoint.diagram[index][pts][1]);
            float x = (np.x - center.x) * cos + center.x - (np.y - center.y) * sin;
            float y = (np.x - center.x) * sin + center.y + (np.y - center.y) * cos;
            // Only turns 1 and 3 shift here: 3 takes the first branch, 1 the second, and even
            // turns need no shift because the bounds keep their shape.
            if (turn % 2 != 0) if (turn % 3 == 0) {
                // margin is where the origin corner lands after rotation, used to move the rotated
                // points back toward positive coordinates.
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
        // Quarter turns swap the bitmap's width and height; this must run after the points are
        // rotated, since the center above uses the unswapped size.
        if (turn > 0 && turn % 2 != 0) {
            this.width = height * TangramAssets.defaultSize;
            this.height = width * TangramAssets.defaultSize;
        }
        this.image = trans.newPixmap(this.width, this.height);
        Bitmap bitmap = this.image.bitmap;
        this.moveImage = trans.newPixmap(this.width, this.height);
        int int_Stroke = -1;
        int int_MoveColor = 0x66FFFFFF;
        int int_MoveStroke = 0x22000000;
        final Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(int_Color);
        Paint paint_stroke = new Paint();
        paint_stroke.setAntiAlias(true);
        paint_stroke.setDither(true);
        paint_stroke.setColor(int_Stroke);
        paint_stroke.setStrokeJoin(Paint.Join.ROUND);
        paint_stroke.setStrokeCap(Paint.Cap.ROUND);
        paint_stroke.setStyle(Paint.Style.STROKE);
        paint_stroke.setStrokeWidth(TangramAssets.strokeWidth);
        // SRC_OUT keeps the stroke only where the fill is not, so the outline does not paint over
        // the filled interior's color.
        paint_stroke.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        path = new Path();
        for (int pts = 0; pts < vector.length; pts++)
            if (pts == 0) path.moveTo(vector[pts].x, vector[pts].y); else
                path.lineTo(vector[pts].x, vector[pts].y);
        // Closing back to the first point makes the stroke draw the last edge as well.
        path.lineTo(vector[0].x, vector[0].y);
        canvas.drawPath(path, paint);
        canvas.drawPath(path, paint_stroke);
        paint.setXfermode(null);
        paint_stroke.setXfermode(null);
        // Draws the bitmap onto itself before the canvas is detached.
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        canvas.setBitmap(null);
        final Canvas move_canvas = new Canvas();
        final Bitmap move_bitmap = moveImage.bitmap;
        move_canvas.setBitmap(move_bitmap);
        Paint move_paint = new Paint();
        move_paint.setAntiAlias(true);
        move_paint.setDither(true);
        move_paint.setColor(int_MoveColor);
        Paint move_paint_stroke = new Paint();
        move_paint_stroke.setAntiAlias(true);
        move_paint_stroke.setDither(true);
        move_paint_stroke.setColor(int_MoveStroke);
        move_paint_stroke.setStrokeJoin(Paint.Join.ROUND);
        move_paint_stroke.setStrokeCap(Paint.Cap.ROUND);
        move_paint_stroke.setStyle(Paint.Style.STROKE);
        move_paint_stroke.setStrokeWidth(TangramAssets.strokeWidth);
        move_paint_stroke.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // A fresh path is built so the drag image uses the same outline; path keeps this last one.
        path = new Path();
        for (int pts = 0; pts < vector.length; pts++)
            if (pts == 0) path.moveTo(vector[pts].x, vector[pts].y); else
                path.lineTo(vector[pts].x, vector[pts].y);
        path.lineTo(vector[0].x, vector[0].y);
        move_canvas.drawPath(path, move_paint);
        move_canvas.drawPath(path, move_paint_stroke);
        move_paint.setXfermode(null);
        move_paint_stroke.setXfermode(null);
        move_canvas.drawBitmap(move_bitmap, 0.0f, 0.0f, null);
        move_canvas.setBitmap(null);
    }

    public final void position(final float x, final float y) {
        this.x = x;
        this.y = y;
        // The circle is centered on the piece's bounds at its new position, so position must be
        // called again after any move for it to follow.
        circle = new Circle(width * 0.5f + x, height * 0.5f + y, radius);
    }
}
