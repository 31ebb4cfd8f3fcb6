package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView, served only as an AAR: a scrolling vertical
 * list of an adapter's items that hands on to the framework's ListView. Rows are holders made by
 * the adapter's onCreateViewHolder, bound by onBindViewHolder and reused as the list scrolls.
 */
public class RecyclerView extends ListView {
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the layout manager: a ListView lays its rows out vertically, as a LinearLayoutManager asks. */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(Adapter<?> adapter) {
        setAdapter(new HolderAdapter<>(adapter));
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decoration.decorate(this);
    }

    /** Adds a listener that sees the list's touches before its rows do. */
    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = false;
        for (OnItemTouchListener listener : touchListeners) {
            handled |= listener.onInterceptTouchEvent(this, event);
        }
        return super.dispatchTouchEvent(event) || handled;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter listAdapter;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        /** Applies this decoration to the list. */
        protected abstract void decorate(RecyclerView parent);
    }

    public interface OnItemTouchListener {
        /** Sees each touch of the list before its rows do; true when it handled it. */
        boolean onInterceptTouchEvent(RecyclerView parent, MotionEvent event);
    }

    /** The ListView's adapter: each row view carries its holder, so a reused row is only bound. */
    private static final class HolderAdapter<VH extends ViewHolder> extends BaseAdapter {
        private final Adapter<VH> adapter;

        HolderAdapter(Adapter<VH> adapter) {
            this.adapter = adapter;
            adapter.listAdapter = this;
        }

        @Override
        public int getCount() {
            return adapter.getItemCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        @SuppressWarnings("unchecked")
        public View getView(int position, View recycledView, ViewGroup parent) {
            VH holder = recycledView == null
                    ? adapter.onCreateViewHolder(parent, 0) : (VH) recycledView.getTag();
            holder.itemView.setTag(holder);
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
