// Stand-in for androidx.recyclerview.widget.GridLayoutManager (recyclerview library): the span
// count and orientation a RecyclerView stand-in lays its items out by. The (int) constructor is
// the form the Java files call.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {
    final int spanCount;
    int orientation = RecyclerView.VERTICAL;
    RecyclerView recyclerView;

    public GridLayoutManager(Context context, int spanCount) {
        this(spanCount);
    }

    public GridLayoutManager(int spanCount) {
        // A count below 1 becomes 1 here, whereas the library throws.
        this.spanCount = Math.max(1, spanCount);
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) {
            recyclerView.populate();
        }
    }
}
