package okhttp3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.transition.TransitionValuesMaps;

import com.galvira.myframework.imp.AndroidPixmap;
import com.galvira.myframework.math.Vector2;
import com.galvira.puzzlecollection.tangram.TangramAssets;

/**
 * Stage outline of the tangram game: runningSyncCalls holds the graphics, executorServiceOrNull
 * the path in cells, readyAsyncCalls the path in screen points and runningAsyncCalls the outline
 * image that setImage() draws.
 */
public final class Dispatcher {
    public Object runningSyncCalls;
    public Object executorServiceOrNull;
    public Object readyAsyncCalls;
    public Object runningAsyncCalls;

    /**
     * Darkens the whole image, cuts the outline out of it, rims it in white and writes the stage
     * number at the top right.
     */
    public void setImage() {
        Canvas canvas = new Canvas();
        canvas.setBitmap(((AndroidPixmap) runningAsyncCalls).bitmap);
        canvas.drawColor(0x66000000);

        if (executorServiceOrNull != null) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Paint line = new Paint();
            line.setAntiAlias(true);
            line.setDither(true);
            line.setColor(Color.WHITE);
            line.setStrokeJoin(Paint.Join.ROUND);
            line.setStrokeCap(Paint.Cap.ROUND);
            line.setStyle(Paint.Style.STROKE);
            line.setStrokeWidth(TangramAssets.strokeWidth);
            line.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));

            Path path = new Path();
            Vector2[] points = (Vector2[]) readyAsyncCalls;
            for (int i = 0; i < points.length; i++) {
                if (i == 0) {
                    path.moveTo(points[i].x, points[i].y);
                } else {
                    path.lineTo(points[i].x, points[i].y);
                }
            }
            path.lineTo(points[0].x, points[0].y);
            canvas.drawPath(path, paint);
            canvas.drawPath(path, line);

            paint.setColor(Color.BLACK);
            paint.setTypeface(TangramAssets.typeface);
            paint.setTextSize(TangramAssets.defaultSize * 1.5f);
            line.setTypeface(TangramAssets.typeface);
            line.setTextSize(TangramAssets.defaultSize * 1.5f);
            String stageNum = "" + TangramAssets.stageNumber;

            int len = (int) line.measureText(stageNum);
            int height = -(int) line.ascent() + -(int) line.descent();
            float x = (((Bitmap) ((TransitionValuesMaps) runningSyncCalls).mNameValues).getWidth() - len) - TangramAssets.defaultSize * 0.5f;
            float y = height + TangramAssets.defaultSize * 0.5f;
            canvas.drawText(stageNum, x, y, paint);
            canvas.drawText(stageNum, x, y, line);

            canvas.setBitmap(null);
        }
    }
}
