/*
 * A LinearLayout that measures itself as a square: in VERTICAL mode both dimensions get the width
 * spec, otherwise both get the height spec.
 */
package com.galvira.puzzlecollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLayout extends LinearLayout {
	/**
	 * This is separate from LinearLayout's own orientation; only onMeasure reads it, and the
	 * constructor starts it at VERTICAL.
	 */
	public int orientation;
    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
		orientation = VERTICAL;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if( orientation == LinearLayout.VERTICAL) {    /* 세로모드*/
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		} else {    /* 가로모드*/
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		}
    }
}
