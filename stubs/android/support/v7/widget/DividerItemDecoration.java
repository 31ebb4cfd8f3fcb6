package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's DividerItemDecoration: the drawable it is given becomes the
 * divider that RecyclerView's ListView draws between rows.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    public DividerItemDecoration(Context context, int orientation) {
    }

    /** Sets the divider drawn between rows. */
    public void setDrawable(Drawable divider) {
        this.divider = divider;
    }

    @Override
    protected void decorate(RecyclerView parent) {
        if (divider != null) {
            parent.setDivider(divider);
        }
    }
}
