// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (constraintlayout library): a
// FrameLayout whose LayoutParams carry the edge constraints. It places each child by them, one
// axis at a time: an edge tied to the parent or to a sibling's edge; tied on both sides the child
// sits between the two by its bias (centred by default), and a 0dp (match-constraint) size fills
// the space between them. Left/right constraints count as start/end (left-to-right only). No
// chains, guidelines, barriers, ratios or baseline.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Code that checks for a FrameLayout sees this view as one. The library's ConstraintLayout extends
 * ViewGroup directly.
 */
public class ConstraintLayout extends FrameLayout {
    private static final int NONE = Integer.MIN_VALUE;

    private int[] left = new int[0];
    private int[] right = new int[0];
    private int[] top = new int[0];
    private int[] bottom = new int[0];

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        left = new int[count];
        right = new int[count];
        top = new int[count];
        bottom = new int[count];
        int paddingX = getPaddingLeft() + getPaddingRight();
        int paddingY = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(childSpec(widthMeasureSpec, paddingX + lp.getMarginStart() + lp.getMarginEnd(), lp.width),
                    childSpec(heightMeasureSpec, paddingY + lp.topMargin + lp.bottomMargin, lp.height));
        }

        int width = solve(true, widthMeasureSpec, left, right);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.measure(MeasureSpec.makeMeasureSpec(right[i] - left[i], MeasureSpec.EXACTLY),
                    childSpec(heightMeasureSpec, paddingY + lp.topMargin + lp.bottomMargin, lp.height));
        }

        int height = solve(false, heightMeasureSpec, top, bottom);
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || child.getMeasuredHeight() == bottom[i] - top[i]) continue;
            child.measure(MeasureSpec.makeMeasureSpec(right[i] - left[i], MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom[i] - top[i], MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    /** A 0dp size is measured as wrap-content until its constraints give it a size. */
    private static int childSpec(int parentSpec, int used, int size) {
        return getChildMeasureSpec(parentSpec, used, size == 0 ? LayoutParams.WRAP_CONTENT : size);
    }

    /**
     * Places the children along one axis and returns this layout's size on it. A size the parent
     * does not fix is first found by placing the children from the start edge alone.
     */
    private int solve(boolean horizontal, int measureSpec, int[] low, int[] high) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int paddingHigh = horizontal ? getPaddingRight() : getPaddingBottom();
        if (mode != MeasureSpec.EXACTLY) {
            place(horizontal, NONE, low, high);
            int extent = horizontal ? getSuggestedMinimumWidth() : getSuggestedMinimumHeight();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) continue;
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                extent = Math.max(extent, high[i] + (horizontal ? lp.getMarginEnd() : lp.bottomMargin) + paddingHigh);
            }
            size = mode == MeasureSpec.AT_MOST ? Math.min(extent, size) : extent;
        }
        place(horizontal, size, low, high);
        return size;
    }

    /** Resolves each child's edges on one axis, siblings before the children tied to them. */
    private void place(boolean horizontal, int size, int[] low, int[] high) {
        int count = getChildCount();
        boolean[] done = new boolean[count];
        int paddingLow = horizontal ? getPaddingLeft() : getPaddingTop();
        int paddingHigh = horizontal ? getPaddingRight() : getPaddingBottom();
        int remaining = count;
        boolean force = false;
        while (remaining > 0) {
            boolean progress = false;
            for (int i = 0; i < count; i++) {
                if (done[i]) continue;
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int lowAnchor = anchor(horizontal ? lp.startToStart : lp.topToTop, true, size, paddingLow, paddingHigh, low, high, done, force);
                if (lowAnchor == NONE) {
                    lowAnchor = anchor(horizontal ? lp.startToEnd : lp.topToBottom, false, size, paddingLow, paddingHigh, low, high, done, force);
                }
                int highAnchor = anchor(horizontal ? lp.endToEnd : lp.bottomToBottom, false, size, paddingLow, paddingHigh, low, high, done, force);
                if (highAnchor == NONE) {
                    highAnchor = anchor(horizontal ? lp.endToStart : lp.bottomToTop, true, size, paddingLow, paddingHigh, low, high, done, force);
                }
                if (lowAnchor == PENDING || highAnchor == PENDING) continue;

                boolean gone = child.getVisibility() == GONE;
                int marginLow = gone ? 0 : horizontal ? lp.getMarginStart() : lp.topMargin;
                int marginHigh = gone ? 0 : horizontal ? lp.getMarginEnd() : lp.bottomMargin;
                int dimension = horizontal ? lp.width : lp.height;
                int measured = gone ? 0 : horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
                if (dimension == LayoutParams.MATCH_PARENT && size != NONE) {
                    lowAnchor = paddingLow;
                    highAnchor = size - paddingHigh;
                }
                boolean fill = !gone && (dimension == 0 || dimension == LayoutParams.MATCH_PARENT);
                if (lowAnchor != NONE && highAnchor != NONE) {
                    if (fill) {
                        low[i] = lowAnchor + marginLow;
                        high[i] = Math.max(low[i], highAnchor - marginHigh);
                    } else {
                        float bias = horizontal ? lp.horizontalBias : lp.verticalBias;
                        int free = highAnchor - marginHigh - lowAnchor - marginLow - measured;
                        low[i] = lowAnchor + marginLow + Math.round(free * bias);
                        high[i] = low[i] + measured;
                    }
                } else if (highAnchor != NONE) {
                    high[i] = highAnchor - marginHigh;
                    low[i] = high[i] - measured;
                } else {
                    low[i] = (lowAnchor != NONE ? lowAnchor : paddingLow) + marginLow;
                    high[i] = low[i] + measured;
                }
                done[i] = true;
                remaining--;
                progress = true;
            }
            // Ties that cannot be resolved (a loop, or a missing sibling) are dropped.
            force = !progress;
        }
    }

    private static final int PENDING = Integer.MIN_VALUE + 1;

    /** The position of the edge that id names (the parent's or a sibling's), NONE or PENDING. */
    private int anchor(int id, boolean lowEdge, int size, int paddingLow, int paddingHigh,
                       int[] low, int[] high, boolean[] done, boolean force) {
        if (id == LayoutParams.UNSET) return NONE;
        if (id == LayoutParams.PARENT_ID) {
            if (lowEdge) return paddingLow;
            return size == NONE ? NONE : size - paddingHigh;
        }
        for (int j = 0; j < getChildCount(); j++) {
            if (getChildAt(j).getId() == id) {
                if (!done[j]) return force ? NONE : PENDING;
                return lowEdge ? low[j] : high[j];
            }
        }
        return NONE;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount() && i < left.length; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.layout(left[i], top[i], right[i], bottom[i]);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * These params are FrameLayout.LayoutParams, so FrameLayout attributes such as layout_gravity
     * are read into them. The library's LayoutParams extend ViewGroup.MarginLayoutParams.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public static final int PARENT_ID = 0;
        public static final int UNSET = -1;

        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int startToStart = UNSET;
        public int startToEnd = UNSET;
        public int endToStart = UNSET;
        public int endToEnd = UNSET;
        public float horizontalBias = 0.5f;
        public float verticalBias = 0.5f;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /** Reads the app:layout_constraint... attributes by name. */
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                // Attributes the library also reads, such as layout_goneMargin...,
                // layout_constrainedWidth and the width or height min, max and default settings,
                // fall through this switch and are ignored.
                switch (attrs.getAttributeName(i)) {
                    case "layout_constraintTop_toTopOf": topToTop = id(attrs, i); break;
                    case "layout_constraintTop_toBottomOf": topToBottom = id(attrs, i); break;
                    case "layout_constraintBottom_toTopOf": bottomToTop = id(attrs, i); break;
                    case "layout_constraintBottom_toBottomOf": bottomToBottom = id(attrs, i); break;
                    case "layout_constraintStart_toStartOf":
                    case "layout_constraintLeft_toLeftOf": startToStart = id(attrs, i); break;
                    case "layout_constraintStart_toEndOf":
                    case "layout_constraintLeft_toRightOf": startToEnd = id(attrs, i); break;
                    case "layout_constraintEnd_toStartOf":
                    case "layout_constraintRight_toLeftOf": endToStart = id(attrs, i); break;
                    case "layout_constraintEnd_toEndOf":
                    case "layout_constraintRight_toRightOf": endToEnd = id(attrs, i); break;
                    case "layout_constraintHorizontal_bias": horizontalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                    case "layout_constraintVertical_bias": verticalBias = attrs.getAttributeFloatValue(i, 0.5f); break;
                }
            }
        }

        /** A view id reference, or "parent" (as a string or as the enum value 0). */
        private static int id(AttributeSet attrs, int index) {
            int id = attrs.getAttributeResourceValue(index, UNSET);
            if (id != UNSET) return id;
            if ("parent".equals(attrs.getAttributeValue(index))) return PARENT_ID;
            return attrs.getAttributeIntValue(index, UNSET);
        }
    }
}
