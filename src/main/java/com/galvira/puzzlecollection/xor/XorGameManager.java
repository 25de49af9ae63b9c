/*
 * Renders two arrangements of the pieces in diagrams into off-screen bitmaps and decides whether
 * they match. setProblem draws every piece at its grid cell (hc and vc times DPoint.defaultSize),
 * crops to the opaque area, saves it as a PNG thumbnail for the stage row, keeps a decoded copy in
 * problemBitmap and shows it in the problem view. answerChecked redraws the pieces at their
 * current x and y through setImage, crops the same way, scales one bitmap to the other and
 * compares alpha pixel by pixel. setProblem has to run before answerChecked, because answerChecked
 * reads problemBitmap, and both methods need a non-empty diagrams list and a set xorGame.
 */
package com.galvira.puzzlecollection.xor;

import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.galvira.myframework.imp.AndroidGraphics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy$2;
import com.bumptech.glide.request.RequestOptions;
import com.galvira.myframework.DiagramComparator;
import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Rectangle;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.TreeSet;

import com.galvira.myframework.math.OverlapTester;

public final class XorGameManager {

    /**
     * The pieces drawn by both renderings. Index 0 seeds the bounding box in both methods, so the
     * list must not be empty.
     */
    public ArrayList<Diagram> diagrams;
    public Diagram diagram;
    public Hand hand;

    /**
     * Used as the NUM key when the thumbnail is stored and as the text of the number view.
     */
    public int stage;

    public float diagramY;
    public float diagramX;
    public float touchY;
    public float touchX;
    public boolean isMove;

    public Paint paint;
    public AndroidPixmap image;

    /**
     * Set by setProblem to the cropped reference image. answerChecked reads it without changing
     * the field.
     */
    public Bitmap problemBitmap;
    public XorGame xorGame;

    public DiagramComparator sizeComparator;
    public DiagramComparator comparator;

    /**
     * Returns true only when more than 94 percent of the pixels have equal alpha. Only alpha
     * counts, not colour, so pieces count as matching by shape and coverage. Both images are
     * cropped to their opaque extent first, so a correct shape placed anywhere on the board still
     * matches.
     */
    public boolean answerChecked() {
        setImage();

        Bitmap imageBitmap = this.image.bitmap;

        // The box starts from the first piece's own edges. A later piece only moves an edge
        // outward, and that new edge is clamped to the canvas.
        float left = diagrams.get(0).x;
        float right = diagrams.get(0).width + diagrams.get(0).x;
        float top = diagrams.get(0).y;
        float bottom = diagrams.get(0).height + diagrams.get(0).y;

        for (Diagram diagram : diagrams) {
            if (diagram.x < left) left = diagram.x < 0 ? 0 : diagram.x;
            if (diagram.y < top) top = diagram.y < 0 ? 0 : diagram.y;

            if (diagram.x + diagram.width > right)
                right = (diagram.x + diagram.width > imageBitmap.getWidth()) ? imageBitmap.getWidth() : diagram.x + diagram.width;
            if (diagram.y + diagram.height > bottom)
                bottom = (diagram.y + diagram.height > imageBitmap.getHeight()) ? imageBitmap.getHeight() : diagram.y + diagram.height;
        }

        // The comparison parses as (right - left + left) > width, that is right > width. Then the
        // width runs from left to the canvas edge; otherwise it is right minus left, truncated to int.
        int w = (int) right - (int) left + ((int) left) > imageBitmap.getWidth() ? imageBitmap.getWidth() - (int) left : (int) right - (int) left;
        // Same arithmetic as the width, applied to the vertical axis.
        int h = (int) bottom - (int) top + ((int) top) > imageBitmap.getHeight() ? imageBitmap.getHeight() - (int) top : (int) bottom - (int) top;
        imageBitmap = Bitmap.createBitmap(imageBitmap, (int) left, (int) top, w, h);

        // Bounds of the non-transparent pixels
        TreeSet xSet = new TreeSet();
        TreeSet ySet = new TreeSet();

        int iw = imageBitmap.getWidth();
        int ih = imageBitmap.getHeight();

        // A column is added only when it lies outside the set's current first..last range, so
        // first() and last() end up as the minimum and maximum opaque column. For example, opaque
        // pixels in columns 5, 3 and 9 give first 3 and last 9. With no opaque pixel at all,
        // first() throws NoSuchElementException.
        for (int x = 0; x < iw; x++)
            for (int y = 0; y < ih; y++) {
                if (Color.alpha(imageBitmap.getPixel(x, y)) > 0) {
                    if (!xSet.isEmpty()) {
                        if ((int) xSet.first() > x || (int) xSet.last() < x) xSet.add(x);
                    } else {
                        xSet.add(x);
                    }
                    if (!ySet.isEmpty()) {
                        if ((int) ySet.first() > y || (int) ySet.last() < y) ySet.add(y);
                    } else {
                        ySet.add(y);
                    }
                }
            }

        float nx = (float) (int) xSet.first();
        float ny = (float) (int) ySet.first();

        // The width is last minus first plus one, so the last column and row are kept. For
        // example, opaque columns 3 through 10 give a width of 8.
        imageBitmap = Bitmap.createBitmap(imageBitmap,
                (int) nx,
                (int) ny, (int) xSet.last() - (int) xSet.first() + 1,
                (int) ySet.last() - (int) ySet.first() + 1);

        // The local copy can be swapped for a scaled bitmap without replacing the field.
        Bitmap problemBitmap = this.problemBitmap;

        // Each area is an int product widened to float, so for example a 40 by 30 image gives
        // 1200.
        float resultArea = imageBitmap.getWidth() * imageBitmap.getHeight();
        float problemArea = problemBitmap.getWidth() * problemBitmap.getHeight();

        // Whichever bitmap has the smaller area is scaled to the size of the larger one, and with
        // equal areas of different shapes the result is scaled to the problem, so both have equal
        // dimensions before the pixel-by-pixel comparison. Scaling uses no filtering, which keeps
        // alpha values hard-edged.
        if (resultArea > problemArea) {
            problemBitmap = Bitmap.createScaledBitmap(problemBitmap, imageBitmap.getWidth(), imageBitmap.getHeight(), false);
        } else if (resultArea < problemArea || imageBitmap.getWidth() != problemBitmap.getWidth()) {
            imageBitmap = Bitmap.createScaledBitmap(imageBitmap, problemBitmap.getWidth(), problemBitmap.getHeight(), false);
        }

        // After the scaling step both bitmaps have the same dimensions, so both arrays have the
        // same length and index i refers to the same pixel in each.
        int[] imagePixels = new int[(int) Math.max(imageBitmap.getWidth() * imageBitmap.getHeight(), problemBitmap.getWidth() * problemBitmap.getHeight())];
        imageBitmap.getPixels(imagePixels, 0, imageBitmap.getWidth(), 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight());

        int[] problemPixels = new int[(int) Math.max(imageBitmap.getWidth() * imageBitmap.getHeight(), problemBitmap.getWidth() * problemBitmap.getHeight())];
        problemBitmap.getPixels(problemPixels, 0, problemBitmap.getWidth(), 0, 0, problemBitmap.getWidth(), problemBitmap.getHeight());

        // Count pixels whose alpha matches the problem image
        float matchingPixels = 0;
        for (int i = 0; i < imagePixels.length; i++) {
            // Shifting right by 24 and masking with 0xFF extracts the alpha byte, the same value
            // Color.alpha returns.
            if ((imagePixels[i] >> 24 & 0x000000FF) == (problemPixels[i] >> 24 & 0x000000FF)) matchingPixels++;
        }

        // For example, with 10000 pixels, 9400 matches give exactly 94 and fail, so at least 9401
        // are needed.
        if (((matchingPixels / (float) imagePixels.length) * 100) > 94) {
            // The bitmaps are recycled only on success. On failure they are left for the garbage
            // collector. The problem bitmap is recycled only when it is a scaled copy, since the
            // field's own bitmap is still shown and checked.
            imageBitmap.recycle();
            if (problemBitmap != this.problemBitmap) problemBitmap.recycle();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Keeps moveX and moveY inside the frame buffer, from 0 up to the frame size minus the piece's
     * size, and then snaps the position to a corner of the grid cell that contains it.
     */
    public void diagamMovePosition(Diagram diagram) {
        XorGame game = this.xorGame;
        float diagramX = diagram.moveX;

        int diagramW = diagram.width;
        int diagramH = diagram.height;

        if (diagramX < 0) diagram.moveX = 0;

        if (diagram.moveX > ((Bitmap) game.graphics.frameBuffer).getWidth() - diagramW) {
            diagram.moveX = ((Bitmap) game.graphics.frameBuffer).getWidth() - diagramW;
        }

        if (diagram.moveY < 0) diagram.moveY = 0;

        if (diagram.moveY > ((Bitmap) game.graphics.frameBuffer).getHeight() - diagramH) {
            diagram.moveY = ((Bitmap) game.graphics.frameBuffer).getHeight() - diagramH;
        }

        // Snap to the nearest corner of the grid cell containing the position
        for (int y = 0; y < DPoint.horizontalCnt; y++)
            for (int x = 0; x < DPoint.verticalCnt; x++) {
                Rectangle r = DPoint.backgroundRect[y][x];
                if (OverlapTester.pointInRectangle(r, diagram.moveX, diagram.moveY)) {
                    // The point goes to whichever edge of the cell is nearer, and the midpoint
                    // itself goes to the left or top edge. For example, with left 100 and width
                    // 50, moveX 130 is past 125 and becomes 150, while 120 becomes 100.
                    float newX = r.width / 2 + r.left < diagram.moveX ? r.right : r.left;
                    float newY = r.height / 2 + r.top < diagram.moveY ? r.bottom : r.top;
                    diagram.moveX = newX;
                    diagram.moveY = newY;
                    break;
                }
            }
    }

    /**
     * Builds a new pixmap the size of the frame buffer on every call and draws each piece at its
     * live x and y. Pieces later in the list are drawn over earlier ones.
     */
    public void setImage() {
        XorGame game = this.xorGame;
        this.image = AndroidGraphics.newPixmap(
                ((Bitmap) game.graphics.frameBuffer).getWidth(),
                ((Bitmap) game.graphics.frameBuffer).getHeight());
        // Clearing to 0 makes every pixel fully transparent, so only drawn pieces have alpha above
        // zero, which both the crop and the alpha comparison depend on.
        this.image.bitmap.eraseColor(0x000000);
        Canvas canvas = new Canvas(this.image.bitmap);
        for (Diagram diagram : diagrams)
            canvas.drawBitmap(diagram.image.bitmap, diagram.x, diagram.y, this.paint);
    }

    /**
     * Draws each piece at its target cell instead of its live position, producing the image the
     * player has to reproduce.
     */
    public void setProblem() {
        XorGame game = this.xorGame;
        Bitmap problemImage = AndroidGraphics.newPixmap(
                ((Bitmap) game.graphics.frameBuffer).getWidth(),
                ((Bitmap) game.graphics.frameBuffer).getHeight()).bitmap;
        problemImage.eraseColor(0x000000);
        Canvas localCanvas = new Canvas(problemImage);
        for (Diagram d : this.diagrams)
            localCanvas.drawBitmap(d.image.bitmap,
                    d.hc * DPoint.defaultSize,
                    d.vc * DPoint.defaultSize,
                    this.paint);
        // Holds the uncropped bitmap so it can be recycled once the cropped copies exist.
        Bitmap fullImage = problemImage;

        float left = diagrams.get(0).hc * DPoint.defaultSize;
        float right = diagrams.get(0).hc * DPoint.defaultSize + diagrams.get(0).width;
        float top = diagrams.get(0).vc * DPoint.defaultSize;
        float bottom = diagrams.get(0).vc * DPoint.defaultSize + diagrams.get(0).height;

        for (Diagram diagram : diagrams) {
            if (diagram.hc * DPoint.defaultSize < left)
                left = diagram.hc * DPoint.defaultSize < 0 ? 0 : diagram.hc * DPoint.defaultSize;
            if (diagram.vc * DPoint.defaultSize < top)
                top = diagram.vc * DPoint.defaultSize < 0 ? 0 : diagram.vc * DPoint.defaultSize;

            if (diagram.hc * DPoint.defaultSize + diagram.width > right)
                right = (diagram.hc * DPoint.defaultSize + diagram.width > problemImage.getWidth()) ? problemImage.getWidth() : diagram.hc * DPoint.defaultSize + diagram.width;
            if (diagram.vc * DPoint.defaultSize + diagram.height > bottom)
                bottom = (diagram.vc * DPoint.defaultSize + diagram.height > problemImage.getHeight()) ? problemImage.getHeight() : diagram.vc * DPoint.defaultSize + diagram.height;
        }

        // Same arithmetic as in answerChecked, here clamped to this bitmap's size.
        int w = (int) right - (int) left + ((int) left) > problemImage.getWidth() ? problemImage.getWidth() - (int) left : (int) right - (int) left;
        int h = (int) bottom - (int) top + ((int) top) > problemImage.getHeight() ? problemImage.getHeight() - (int) top : (int) bottom - (int) top;
        problemImage = Bitmap.createBitmap(problemImage, (int) left, (int) top, w, h);

        // Bounds of the non-transparent pixels
        TreeSet xSet = new TreeSet();
        TreeSet ySet = new TreeSet();

        int iw = problemImage.getWidth();
        int ih = problemImage.getHeight();

        for (int x = 0; x < iw; x++)
            for (int y = 0; y < ih; y++) {
                if (Color.alpha(problemImage.getPixel(x, y)) > 0) {
                    if (!xSet.isEmpty()) {
                        if ((int) xSet.first() > x || (int) xSet.last() < x) xSet.add(x);
                    } else {
                        xSet.add(x);
                    }
                    if (!ySet.isEmpty()) {
                        if ((int) ySet.first() > y || (int) ySet.last() < y) ySet.add(y);
                    } else {
                        ySet.add(y);
                    }
                }
            }

        float nx = (float) (int) xSet.first();
        float ny = (float) (int) ySet.first();

        problemImage = Bitmap.createBitmap(problemImage,
                (int) nx,
                (int) ny, (int) xSet.last() - (int) xSet.first() + 1,
                (int) ySet.last() - (int) ySet.first() + 1);

        // Bitmap.createBitmap may return its source unchanged, and recycling it in that case would
        // also invalidate the result, so it is recycled only when it is a separate object.
        if (problemImage != fullImage) {
            fullImage.recycle();
        }
        this.problemBitmap = problemImage;

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the alpha values survive the
        // round trip.
        this.problemBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        XorDB xorDB = game.db;
        int num = this.stage;
        byte[] image = stream.toByteArray();
        // Any exception while storing the thumbnail is swallowed, so a failed write does not stop
        // the image from being shown.
        try(SQLiteStatement statement = xorDB.writable.compileStatement("UPDATE STAGE SET THUMBNAIL = ? WHERE NUM = ?")) {
            statement.clearBindings();
            statement.bindBlob(1, image);
            statement.bindString(2, Integer.toString(num));
            statement.executeInsert();
        } catch (Exception ignored) {
        }

        fullImage.recycle();

        // The field is replaced by a decode of the same PNG bytes that were stored as the
        // thumbnail, and answerChecked compares against this decoded copy.
        this.problemBitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.toByteArray().length);
        // Disk caching is turned off for this load, so the bitmap built for each stage is not
        // written to Glide's disk cache.
        Glide.get(game).getRequestManagerRetriever().get(game).as(Drawable.class).loadGeneric(this.problemBitmap).apply(
                        new RequestOptions().diskCacheStrategy(DiskCacheStrategy$2.NONE))
                .into(game.binding.problem);
        game.binding.number.setText(Integer.toString(this.stage));
    }
}
