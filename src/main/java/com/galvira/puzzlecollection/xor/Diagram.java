/*
 * Builds one puzzle piece from a DPoint.diagram row. The constructor scales the vertices to pixels
 * and rotates them by quarter turns about the piece's center. It then paints the polygon twice:
 * solid into image and as a translucent antialiased shadow into moveImage. position then places
 * the piece on screen and rebuilds its center circle. DPoint.load must already have run, since the
 * constructor reads DPoint.orientation and DPoint.defaultSize.
 */
package com.galvira.puzzlecollection.xor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.galvira.myframework.imp.AndroidGraphics;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Circle;
import com.galvira.myframework.math.Vector2;

public final class Diagram {
    public final Vector2[] vector;
    public int width;
    public int height;
    public final int radius;
    public final int ws;
    public final int hs;
    public final AndroidPixmap image;
    public final AndroidPixmap moveImage;
    public boolean isMove = false;
    public boolean isSelected = false;
    public float x, y, moveX, moveY;
    public int vc, hc;
    public int rewardCheckNumber = 0;
    public Circle circle;

    // generator
    public Diagram(AndroidGraphics graphics, int vc, int hc, int diagram, int ws, int hs, int rotate, int order) {
        float diagrams[][][] = DPoint.diagram;

        // In landscape the stored grid position moves 8 down in vc and 8 up in hc.
        this.vc = vc;
        this.hc = hc;
        if(DPoint.orientation == 2){
            this.vc -= 8;
            this.hc += 8;
        }
        this.ws = ws;
        this.hs = hs;
        this.rewardCheckNumber = order;
        this.width = DPoint.defaultSize * ws;
        this.height = DPoint.defaultSize * hs;
        // The radius is three cells, so 30 pixels with the fixed cell size.
        this.radius = DPoint.defaultSize * 3;// circle's radius

        // rotate vector's location
        float angle = 90 * rotate * 0.017453294f;// (PI/180), degrees to radians.
        float sin = (float)Math.sin(angle);
        float cos = (float)Math.cos(angle);
        // The pivot is the center of the unrotated ws by hs box, so a half turn maps the box onto
        // itself and needs no shift.
        PointF pivot = new PointF(this.width / 2f, this.height / 2f);

        this.vector = new Vector2[diagrams[diagram].length];
        for (int n = 0; n < diagrams[diagram].length; n++) {
            PointF p = new PointF(DPoint.defaultSize * diagrams[diagram][n][0], DPoint.defaultSize * diagrams[diagram][n][1]);

            // rotate x, y
            float dx = (p.x - pivot.x);
            float dy = (p.y - pivot.y);
            float ox = pivot.x + dx * cos - dy * sin;
            float oy = pivot.y + dx * sin + dy * cos;

            // odd rotations: shift the rotated shape back by the rotated origin offset
            if(rotate % 2 != 0) {
                if(rotate % 3 == 0) {
                    float shift = rotateTerm(0f, pivot.x, cos, pivot.x)
                            - (0 - pivot.y) * sin;
                    ox -= shift;
                    oy += shift;
                } else {
                    float shift = rotateTerm(0f, pivot.y, cos,
                            rotateTerm(0f, pivot.x, sin, pivot.y));
                    ox += shift;
                    oy -= shift;
                }
            }
            this.vector[n] = new Vector2(ox, oy);
        }
        // Only odd rotations swap the bitmap dimensions, so the 60 by 40 box above becomes 40 by
        // 60, matching the shifted vertices.
        if (rotate > 0 && rotate % 2 != 0) {
            this.width = DPoint.defaultSize * hs;
            this.height = DPoint.defaultSize * ws;
        }

        this.image = graphics.newPixmap(this.width, this.height);
        this.moveImage = graphics.newPixmap(this.width, this.height);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        int drawingColor = DPoint.color[2];
        Canvas canvas = new Canvas();
        canvas.setBitmap(this.image.bitmap);
        paint.setColor(drawingColor);// set the paint color
        Path path = new Path();
        // Set Starting point
        for (int n = 0; n < this.vector.length; n++) {
            if (n == 0)
                path.moveTo(this.vector[n].x, this.vector[n].y);
            else
                path.lineTo(this.vector[n].x, this.vector[n].y);
        }
        // Connecting back to the first vertex closes the outline before the fill.
        path.lineTo(this.vector[0].x, this.vector[0].y);// Close the path
        canvas.drawPath(path, paint);// Draw the path
        // shadow image
        drawingColor = DPoint.shadowColor[2];
        Canvas canvasMove = new Canvas();
        canvasMove.setBitmap(this.moveImage.bitmap);
        Paint paint2 = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        paint2.setColor(drawingColor);// set the paint color
        paint2.setAntiAlias(true);// set anti alias so it smooths
        // An alpha of 125 out of 255 makes the shadow about half transparent.
        paint2.setAlpha(125);
        Path path2 = new Path();
        // Set Starting point
        for (int n = 0; n < this.vector.length; n++) {
            if (n == 0)
                path2.moveTo(this.vector[n].x, this.vector[n].y);
            else
                path2.lineTo(this.vector[n].x, this.vector[n].y);
        }
        path2.lineTo(this.vector[0].x, this.vector[0].y);// Close the path
        canvasMove.drawPath(path2, paint2);// Draw the path
    }

    // (a - b) * c + d, one term of a rotation about a pivot.
    private static float rotateTerm(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /**
     * Until this is called, circle is null.
     */
    public final void position(float x, float y) {
        this.x = x;
        this.y = y;
        this.circle = new Circle(x + this.width / 2f, y + this.height / 2f, this.radius);
    }
}
