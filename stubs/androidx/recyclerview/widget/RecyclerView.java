// Stand-in for androidx.recyclerview.widget.RecyclerView (recyclerview library) with its nested
// Adapter and ViewHolder, in the forms the files call (onCreateViewHolder takes only the parent).
// No recycling: it makes one ViewHolder per item, binds them all and lays their views out in a
// scrolling grid: rows of spanCount cells for VERTICAL, columns of spanCount cells for
// HORIZONTAL. notifyDataSetChanged binds every item again. Without a layout manager (none set
// and none named by a layoutManager/spanCount/orientation attribute in the layout) the items
// form one vertical column.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;

import java.util.ArrayList;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private Adapter adapter;
    private GridLayoutManager layoutManager;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout lines;
    private int laidOutSpan;
    // Set by a new layout manager: like the real view, items are bound again at the next layout,
    // so what the caller changes right after setLayoutManager shows.
    private boolean rebind;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        String manager = null;
        int spanCount = 1;
        int orientation = VERTICAL;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            switch (attrs.getAttributeName(i)) {
                case "layoutManager":
                    manager = attrs.getAttributeValue(i);
                    break;
                case "spanCount":
                    spanCount = attrs.getAttributeIntValue(i, 1);
                    break;
                case "orientation":
                    orientation = "horizontal".equals(attrs.getAttributeValue(i))
                            ? HORIZONTAL : attrs.getAttributeIntValue(i, VERTICAL);
                    break;
            }
        }
        if (manager != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(manager.contains("Grid") ? spanCount : 1);
            gridLayoutManager.orientation = orientation;
            setLayoutManager(gridLayoutManager);
        }
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        this.adapter = adapter;
        holders.clear();
        laidOutSpan = 0;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        // Items are bound at once, during this call; the library binds them at the next layout
        // pass.
        populate();
    }

    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        if (this.layoutManager != null) {
            this.layoutManager.recyclerView = null;
        }
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            // A manager already held by another RecyclerView is taken over silently, whereas the
            // library throws an IllegalArgumentException.
            layoutManager.recyclerView = this;
        }
        populate();
        rebind = true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (rebind) {
            rebind = false;
            populate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Makes a holder for each new item, binds every item and rebuilds the grid when its shape changed. */
    @SuppressWarnings("unchecked")
    void populate() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        boolean reshape = holders.size() != count;
        while (holders.size() > count) {
            detach(holders.remove(holders.size() - 1).itemView);
        }
        while (holders.size() < count) {
            holders.add(adapter.onCreateViewHolder(this));
        }
        for (int position = 0; position < count; position++) {
            adapter.onBindViewHolder(holders.get(position), position);
        }
        // With no layout manager the library lays out no items; here they form one vertical
        // column.
        boolean vertical = layoutManager == null || layoutManager.orientation != HORIZONTAL;
        int span = layoutManager == null ? 1 : layoutManager.spanCount;
        if (scroller == null || (scroller instanceof ScrollView) != vertical) {
            removeAllViews();
            scroller = vertical ? new ScrollView(getContext()) : new HorizontalScrollView(getContext());
            lines = new LinearLayout(getContext());
            lines.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
            scroller.addView(lines, new FrameLayout.LayoutParams(
                    vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            addView(scroller, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            reshape = true;
        } else if (span != laidOutSpan) {
            reshape = true;
        }
        if (!reshape) {
            return;
        }
        laidOutSpan = span;
        for (ViewHolder holder : holders) {
            detach(holder.itemView);
        }
        lines.removeAllViews();
        for (int first = 0; first < count; first += span) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(vertical ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            for (int position = first; position < first + span; position++) {
                // Each item sits in an equal share of its line, inside a cell that keeps the item's
                // own layout params.
                FrameLayout cell = new FrameLayout(getContext());
                if (position < count) {
                    cell.addView(holders.get(position).itemView);
                } else {
                    cell.addView(new Space(getContext()));
                }
                line.addView(cell, new LinearLayout.LayoutParams(
                        vertical ? 0 : LayoutParams.WRAP_CONTENT, vertical ? LayoutParams.WRAP_CONTENT : 0, 1f));
            }
            lines.addView(line, new LinearLayout.LayoutParams(
                    vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                    vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        }
    }

    private static void detach(View itemView) {
        if (itemView.getParent() instanceof ViewGroup) {
            ((ViewGroup) itemView.getParent()).removeView(itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /**
         * Every view is bound again during this call, not at the next layout as in the library.
         */
        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : new ArrayList<>(recyclerViews)) {
                recyclerView.populate();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }
}
