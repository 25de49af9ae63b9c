// Stand-in for com.google.android.material.snackbar.Snackbar (Material Components), with the
// one-argument make(View) the files call: a bar with one action button, shown at the bottom of
// the screen's content until its action is tapped, dismiss() is called or its time runs out.
package com.google.android.material.snackbar;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Snackbar {
    private static final long DURATION_MS = 2750;

    private final ViewGroup parent;
    private final LinearLayout bar;
    private final Button action;
    private final Runnable hide = this::dismiss;

    private Snackbar(ViewGroup parent) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFF323232);
        action = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
        // Label fixed to OK; real setAction takes the text.
        action.setText(android.R.string.ok);
        action.setTextColor(Color.WHITE);
        bar.addView(action);
    }

    /** The content view the bar goes into: android.R.id.content, else the first FrameLayout above view. */
    public static Snackbar make(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) current);
                }
                // Keeps the innermost; the real make keeps the outermost and stops at a
                // CoordinatorLayout.
                if (fallback == null) {
                    fallback = (ViewGroup) current;
                }
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        if (fallback == null) {
            fallback = (ViewGroup) view.getRootView();
        }
        return new Snackbar(fallback);
    }

    public Snackbar setAction(final View.OnClickListener listener) {
        action.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        return this;
    }

    public void show() {
        if (bar.getParent() == null) {
            parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        bar.removeCallbacks(hide);
        bar.postDelayed(hide, DURATION_MS);
    }

    public void dismiss() {
        bar.removeCallbacks(hide);
        if (bar.getParent() != null) {
            parent.removeView(bar);
        }
    }
}
