package com.galvira.puzzlecollection.tangram;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;

import com.galvira.myframework.imp.AndroidGraphics;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;

/**
 * Stage outline of the tangram game: the graphics, the path in cells, the path in screen points
 * and the outline image that setImage() draws.
 */
public final class TangramStageOutline {
    public Object graphics;
    public Object cellPath;
    public Object points;
    public Object image;

    /**
     * Darkens the whole image, cuts the outline out of it, rims it in white and writes the stage
     * number at the top right.
     */
    public void setImage() {
        // Points are used only when cellPath is set. Otherwise null goes in and the image is just
        // dimmed.
        drawOutline((AndroidPixmap) image, cellPath != null ? (Vector2[]) points : null,
                (AndroidGraphics) graphics, TangramAssets.strokeWidth, TangramAssets.typeface,
                TangramAssets.defaultSize, TangramAssets.stageNumber);
    }

    /** The drawing of setImage(), with the variant's settings handed in; TangramBStageOutline draws through it too. */
    public static void drawOutline(AndroidPixmap image, Vector2[] points, AndroidGraphics graphics, float strokeWidth,
                                   Typeface typeface, int defaultSize, int stageNumber) {
        Canvas canvas = new Canvas();
        canvas.setBitmap(image.bitmap);
        // Alpha 0x66 is 102/255, so the whole image is about 40% black.
        canvas.drawColor(0x66000000);

        if (points != null) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            // DST_OUT clears the destination wherever the path is filled. This cuts a transparent
            // hole shaped like the outline.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Paint line = new Paint();
            line.setAntiAlias(true);
            line.setDither(true);
            line.setColor(Color.WHITE);
            line.setStrokeJoin(Paint.Join.ROUND);
            line.setStrokeCap(Paint.Cap.ROUND);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(strokeWidth);
            // SRC_OUT scales the white by the uncovered part of the destination. The rim is full
            // white inside the hole and about 60% over the dimmed area.
            line.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

            Path path = new Path();
            for (int i = 0; i < points.length; i++) {
                if (i == 0) {
                    path.moveTo(points[i].x, points[i].y);
                } else {
                    path.lineTo(points[i].x, points[i].y);
                }
            }
            // This closes the shape back to its start. A non-null points array must hold at least
            // one entry, or points[0] throws.
            path.lineTo(points[0].x, points[0].y);
            canvas.drawPath(path, paint);
            canvas.drawPath(path, line);

            // The paint still carries DST_OUT, so only its alpha matters and the digits are cut
            // out just like the outline.
            paint.setColor(Color.BLACK);
            paint.setTypeface(typeface);
            paint.setTextSize(defaultSize * 1.5f);
            line.setTypeface(typeface);
            line.setTextSize(defaultSize * 1.5f);
            String stageNum = "" + stageNumber;

            int len = (int) line.measureText(stageNum);
            // ascent() is negative, hence the minus sign. With 24 px cells the text size is 36 px.
            int height = -(int) line.ascent() + (int) line.descent();
            // The number is placed from the frame buffer's width with half a cell (12 px) of
            // margin, so it sits at the right edge only when the image is as wide as the frame.
            float x = (((Bitmap) graphics.frameBuffer).getWidth() - len) - defaultSize * 0.5f;
            float y = height + defaultSize * 0.5f;
            canvas.drawText(stageNum, x, y, paint);
            canvas.drawText(stageNum, x, y, line);

            canvas.setBitmap(null);
        }
    }
}
