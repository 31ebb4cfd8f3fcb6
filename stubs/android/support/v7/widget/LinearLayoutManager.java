package android.support.v7.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Stand-in for the support library's LinearLayoutManager: the vertical layout that RecyclerView's
 * ListView gives its rows.
 */
public class LinearLayoutManager {
    private final int orientation = LinearLayout.VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /** The orientation, vertical. */
    public int getOrientation() {
        return orientation;
    }
}
