/*
 * Builds one tangram piece from a polygon outline in DPoint.diagram. The constructor scales the
 * points by TangramAssets.defaultSize, rotates them by whole quarter turns about the centre of the
 * unrotated box, and shifts odd turns back into the swapped box. It then paints two bitmaps of
 * that outline: one filled with the piece colour and a white edge, the other in translucent shadow
 * colours. position() must be called before circle is read, since only it creates circle, centred
 * on the piece bitmap.
 */
package com.galvira.puzzlecollection.tangramB;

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
    public final int hc;
    public int height;
    public final AndroidPixmap image;
    public boolean isMove=false;
    public boolean isSelected=false;
    public final AndroidPixmap moveImage;
    public Path path=new Path();
    public Circle circle;

    /**
     * Three times defaultSize; used as the radius of circle.
     */
    public final int radius;
    public int rewardCheckNumber=0;
    public final int vc;
    public final int ws;
    public final int hs;
    /**
     * Polygon vertices in pixels, local to the piece bitmap rather than offset by x and y.
     */
    public final Vector2[] vector;
    public float moveX;
    public float moveY;
    /**
     * Swapped with height for odd quarter turns, so it matches the rotated bitmap.
     */
    public int width;
    public float x;
    public float y;

    public Diagram(AndroidGraphics graphics, int answerRow, int answerColumn, int index, int shapeScaleX, int shapeScaleY,
                     int shapeAngle, int rewardCheckNumber) {
        this.rewardCheckNumber=0;
        this.path=new Path();
        this.isMove=false;
        this.isSelected=false;
        this.vc=answerRow;
        this.hc=answerColumn;
        this.ws=shapeScaleX;
        this.hs=shapeScaleY;
        this.rewardCheckNumber=rewardCheckNumber;
        int defaultSize=TangramAssets.defaultSize;
        width=shapeScaleX*defaultSize;
        height=defaultSize*shapeScaleY;
        this.radius=defaultSize*3;
        // shapeAngle counts quarter turns, and 0.017453294 is about pi/180, so angle 3 gives 270
        // degrees, about 4.712 radians.
        double radian=shapeAngle*90*0.017453294f;
        float radianSin=(float)Math.sin(radian);
        float radianCos=(float)Math.cos(radian);
        // The rotation centre uses the unrotated width and height, which is why the width and
        // height swap further down must come after the vertex loop.
        PointF origin =new PointF(width /2.0f, height /2.0f);
        vector=new Vector2[DPoint.diagram[index].length];
        int indexOfPoint=0;
        while(true){
            float[][][] points=DPoint.diagram;
            if(indexOfPoint>=points[index].length){
                break;
            }
            // Diagram points are in units of defaultSize, so a point (2, 1) with defaultSize 40
            // becomes (80, 40).
            PointF point=new PointF(TangramAssets.defaultSize*points[index][indexOfPoint][0], TangramAssets.defaultSize*points[index][indexOfPoint][1]);
            // Rotation about origin; with y pointing down on screen, a positive angle turns
            // clockwise.
            point=new PointF(origin.x+(point.x-origin.x)*radianCos+(point.y-origin.y)*-radianSin,origin.y+(point.x-origin.x)*radianSin+(point.y-origin.y)*radianCos);
            // odd quarter turns: shift by the rotated top-left corner
            if(shapeAngle%2!=0){
                // Angle 3 shifts by the rotated x of corner (0,0); other odd angles such as 1
                // shift by its rotated y.
                if(shapeAngle%3==0){
                    float tempX=origin.x+(0.0f-origin.x)*radianCos+(0.0f-origin.y)*-radianSin;
                    point=new PointF(point.x-tempX,point.y+tempX);
                }else{
                    // Example: defaultSize D, scale 2 by 1, angle 1 gives origin (D, D/2), sin 1
                    // and cos 0, so tempY is -D/2. Corner (0,0) rotates to (1.5D, -D/2) and shifts
                    // to (D, 0), the top-right of the new box, which is D wide and 2D tall.
                    float tempY=origin.y+(0.0f-origin.x)*radianSin+(0.0f-origin.y)*radianCos;
                    point=new PointF(point.x+tempY,point.y-tempY);
                }
            }
            vector[indexOfPoint]=new Vector2(point.x, point.y);
            indexOfPoint++;
        }
        // A half turn keeps the shape inside the same box, so only odd turns swap the bitmap size.
        if(shapeAngle > 0) {
            if(shapeAngle%2!=0){
                this.width=TangramAssets.defaultSize*shapeScaleY;
                this.height=shapeScaleX*TangramAssets.defaultSize;
            }
        }
        this.image=AndroidGraphics.newPixmap(width, height);
        this.moveImage=AndroidGraphics.newPixmap(width, height);
        Canvas canvas = new Canvas();
        Bitmap drawBitmap = this.image.bitmap;
        canvas.setBitmap(drawBitmap);
        Paint paintColor = new Paint();
        paintColor.setAntiAlias(true);
        paintColor.setDither(true);
        paintColor.setColor(DPoint.color[index]);
        Paint shapeOutline = new Paint();
        shapeOutline.setAntiAlias(true);
        shapeOutline.setDither(true);
        shapeOutline.setColor(Color.WHITE);
        shapeOutline.setStrokeJoin(Paint.Join.ROUND);
        shapeOutline.setStrokeCap(Paint.Cap.ROUND);
        shapeOutline.setStyle(Paint.Style.STROKE);
        shapeOutline.setStrokeWidth(TangramAssets.strokeWidth);
        // SRC_OUT draws the stroke only where the bitmap is still transparent and clears pixels
        // under it where the fill already lies, so the edge shows white outside the fill.
        shapeOutline.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        this.path=new Path();
        int indexOfVector=0;
        while (true) {
            int size = vector.length;
            if (indexOfVector >= size) {
                break;
            }
            if (indexOfVector == 0) {
                path.moveTo(vector[indexOfVector].x, vector[indexOfVector].y);
            } else {
                path.lineTo(vector[indexOfVector].x, vector[indexOfVector].y);
            }
            indexOfVector++;
        }
        // Returns to the first vertex so the stroke reaches the start point; this needs at least
        // one point, as it reads vector[0].
        path.lineTo(vector[0].x, vector[0].y);
        canvas.drawPath(this.path, paintColor);
        canvas.drawPath(this.path,shapeOutline);
        paintColor.setXfermode(null);
        shapeOutline.setXfermode(null);
        canvas.drawBitmap(drawBitmap, 0.0f,0.0f,null);
        canvas.setBitmap(null);

        Canvas newCanvas = new Canvas();
        Bitmap bitmap = moveImage.bitmap;
        newCanvas.setBitmap(bitmap);
        Paint shapeShadow = new Paint();
        shapeShadow.setAntiAlias(true);
        shapeShadow.setDither(true);
        shapeShadow.setColor(1728053247);
        Paint shapeShadowOutLine = new Paint();
        shapeShadowOutLine.setAntiAlias(true);
        shapeShadowOutLine.setDither(true);
        shapeShadowOutLine.setColor(570425344);
        shapeShadowOutLine.setStrokeJoin(Paint.Join.ROUND);
        shapeShadowOutLine.setStrokeCap(Paint.Cap.ROUND);
        shapeShadowOutLine.setStyle(Paint.Style.STROKE);
        shapeShadowOutLine.setStrokeWidth(TangramAssets.strokeWidth);
        shapeShadowOutLine.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // Rebuilt from the same vertices, so path ends up holding the one outline used for both
        // bitmaps.
        this.path=new Path();
        indexOfVector=0;
        while (true) {
            if (indexOfVector >= this.vector.length) {
                break;
            }
            if (indexOfVector == 0) {
                path.moveTo(this.vector[indexOfVector].x, this.vector[indexOfVector].y);
            } else {
                path.lineTo(this.vector[indexOfVector].x, this.vector[indexOfVector].y);
            }
            indexOfVector++;
        }
        path.lineTo(this.vector[0].x, this.vector[0].y);
        newCanvas.drawPath(this.path,shapeShadow);
        newCanvas.drawPath(this.path, shapeShadowOutLine);
        shapeShadow.setXfermode(null);
        shapeShadowOutLine.setXfermode(null);
        newCanvas.drawBitmap(moveImage.bitmap, 0.0f, 0.0f, null);
        newCanvas.setBitmap(null);
    }

    public final void position(float x,float y){
        this.x=x;
        this.y=y;
        // Example: x 100, y 50, width 80, height 40 give a centre of (140, 70).
        this.circle=new Circle(x+this.width*0.5f,y+this.height*0.5f,this.radius);
    }
}
