/*
 * Tracks how much of a view's rectangle stays visible as covering views are reported one at a
 * time. a_3 holds non-overlapping regions, each with the combined opacity of what already covers
 * it. a(View, Rect) cuts every region an obstruction overlaps into uncovered pieces plus the
 * overlap, and keeps the overlap only while its combined opacity stays at or below d. a() then
 * sums the areas that remain.
 */
package com.kakao.adfit.m;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

final class h extends H.a {
    /**
     * One tracked region and the accumulated opacity of the views over it, starting at 0.
     */
    public static class a {
        private final Rect a;
        private float b;

        /**
         * 0.0 = transparent
         * 0.5 = translucent
         * 1.0 = opaque
         */

        public a(Rect rect) {
            this(rect, 0f);
        }

        public a(Rect rect, float alpha) {
            this.a = rect;
            this.b = alpha;
        }
    }

    /**
     * Highest combined opacity at which a covered region still counts as visible.
     */
    private final float d;

    private final List a_3 = new ArrayList();

    /**
     * Scratch rectangles reused across calls: b holds the clipped overlap, c the pending uncovered
     * piece.
     */
    private final Rect b = new Rect();
    private final Rect c = new Rect();

    public h(Rect viewRect, float threshold) {
        a alphaRect = new a(new Rect(viewRect));
        this.a_3.add(alphaRect);

        this.d = threshold;
    }

    /**
     * Multiplies the view's alpha by the alpha of each View ancestor, stopping once the product
     * reaches 0; 0.5 under a 0.5 parent gives 0.25.
     */
    private static float d(View view) {
        float alpha = view.getAlpha();
        ViewParent parent = view.getParent();
        while (alpha > 0 && parent instanceof View) {
            View parentView = (View) parent;
            alpha *= parentView.getAlpha();
            parent = parentView.getParent();
        }
        return alpha;
    }

    /**
     * Takes the background alpha over 255 and composites it with the H.a.b drawable as x + (1 - x)
     * * y, or uses that drawable alone when there is no background. With neither, the view counts
     * as fully opaque, and the result is then scaled by the view's effective alpha.
     */
    private static float e(View obstruction) {
        float alpha = 1f;
        Drawable background = obstruction.getBackground();
        if (background != null) {
            alpha = background.getAlpha() / 255f;

            Drawable foregound = H.a.b(obstruction);
            if (foregound != null) {
                alpha += ((1f - alpha) * (foregound.getAlpha() / 255f));
            }
        } else {
            Drawable background2 = H.a.b(obstruction);
            if (background2 != null) {
                alpha = background2.getAlpha() / 255f;
            }
        }
        alpha *= d(obstruction);
        return alpha;
    }

    @Override
    public void a(View obstruction, Rect obstructionRect) {
        Rect clipRect = this.b;
        clipRect.set(obstructionRect);

        // 남은 영역들은 겹치는 부분이 없도록 유지하기 때문에 clipRect 면적이 0이면 시야에 포함되지 않음
        List remainingRects = this.a_3;
        // Fixed before looping, so pieces appended during this call are not tested against the
        // same obstruction.
        int lastIndex = remainingRects.size() - 1;
        int clipArea = clipRect.width() * clipRect.height();
        for (int i = 0; i <= lastIndex; i++) {
            a remainingRect = (a) remainingRects.get(i);
            Rect remainingRectRect = remainingRect.a;
            // intersect clips clipRect to the overlap in place and leaves it unchanged on a miss,
            // which is why clipRect is reset after each hit.
            if (clipRect.intersect(remainingRectRect)) {
                // clipRect 을 제외한 영역을 구한다.

                Rect pendingRect = this.c;
                // Top and bottom pieces take the region's full width and left and right pieces
                // only the overlap's height, so the pieces never overlap; each new piece appends
                // the previous one, and the last waits in pendingRect. For region (0,0,100,100)
                // and obstruction (20,30,60,70), the top, bottom and left pieces are appended and
                // (60,30,100,70) stays pending.
                if (remainingRectRect.top < clipRect.top) {
                    // clipRect 위쪽 영역 픽셀 저장
                    pendingRect.set(
                            remainingRectRect.left,
                            remainingRectRect.top,
                            remainingRectRect.right,
                            clipRect.top
                    );
                }
                if (remainingRectRect.bottom > clipRect.bottom) {
                    // clipRect 아래쪽 영역 픽셀 저장
                    if (!pendingRect.isEmpty()) {
                        remainingRects.add(new a(
                                new Rect(pendingRect),
                                remainingRect.b
                        ));
                    }
                    pendingRect.set(
                            remainingRectRect.left,
                            clipRect.bottom,
                            remainingRectRect.right,
                            remainingRectRect.bottom
                    );
                }
                if (remainingRectRect.left < clipRect.left) {
                    // clipRect 왼쪽 영역 픽셀 저장
                    if (!pendingRect.isEmpty()) {
                        remainingRects.add(new a(
                                new Rect(pendingRect),
                                remainingRect.b
                        ));
                    }
                    pendingRect.set(
                            remainingRectRect.left,
                            clipRect.top,
                            clipRect.left,
                            clipRect.bottom
                    );
                }
                if (remainingRectRect.right > clipRect.right) {
                    // clipRect 오른쪽 영역 픽셀 저장
                    if (!pendingRect.isEmpty()) {
                        remainingRects.add(new a(
                                new Rect(pendingRect),
                                remainingRect.b
                        ));
                    }
                    pendingRect.set(
                            clipRect.right,
                            clipRect.top,
                            remainingRectRect.right,
                            clipRect.bottom
                    );
                }

                float viewAlpha = e(obstruction);
                float alpha = a(remainingRect.b, viewAlpha);
                // With an obstruction of opacity 1 and d of 0.5, the combined opacity is 0 + 1 × 1
                // = 1, so the entry becomes the pending right piece and the visible area drops
                // from 10000 to 8400.
                if (alpha <= this.d) {
                    // 가시 영역에 포함
                    if (!pendingRect.isEmpty()) {
                        remainingRects.add(new a(
                                new Rect(pendingRect),
                                remainingRect.b
                        ));
                        pendingRect.setEmpty();
                    }
                    remainingRectRect.set(clipRect);
                    remainingRect.b = alpha;
                } else if (!pendingRect.isEmpty()) {
                    // 가시 영역에서 제외
                    remainingRectRect.set(pendingRect);
                    pendingRect.setEmpty();
                } else {
                    // 가시 영역에서 제외
                    remainingRects.remove(i);
                    lastIndex -= 1;
                    i -= 1;
                }

                // clipRect 모두가 처리되면 종료
                clipArea -= clipRect.width() * clipRect.height();
                // In the example, the overlap's area of 1600 equals the obstruction's, so clipArea
                // reaches 0 and the loop ends.
                if (clipArea <= 0) {
                    break;
                }
                clipRect.set(obstructionRect);
            }
        }
    }

    @Override
    public int a() {
        // Sums the areas without double counting because regions never overlap; an empty list
        // gives 0.
        int visibleArea = 0;
        for (Object obj : a_3) {
            Rect rect = ((a) obj).a;
            visibleArea += rect.width() * rect.height();
        }
        return visibleArea;
    }

    /**
     * Stacks one opacity over another: 0.5 over 0.5 gives 0.5 + 0.5 × 0.5 = 0.75.
     */
    public static float a(float alpha1, float alpha2) {
        return alpha1 + ((1f - alpha1) * alpha2);
    }
}
