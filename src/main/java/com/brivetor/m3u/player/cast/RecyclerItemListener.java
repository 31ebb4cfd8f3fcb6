/*
 * Feeds each touch event that lands on a row to a GestureDetector and reports its results through
 * one ItemClickCallback. A completed single tap becomes onItemClick, raised from
 * onInterceptTouchEvent. A long press becomes onLongItemClick, raised from the detector's own
 * callback. Both find the row through pointToPosition and rowAt.
 */
package com.brivetor.m3u.player.cast;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Turns a tap on a row of a RecyclerView into ItemClickCallback.onItemClick and a long press into
 * onLongItemClick, each with the row's view and its adapter position.
 */
public class RecyclerItemListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector gestureDetector;

    public RecyclerItemListener(Context context, final RecyclerView recyclerView, final ItemClickCallback callback) {
        this.callback = callback;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the up event of a tap,
                // which is the signal onInterceptTouchEvent waits for.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = recyclerView.pointToPosition((int) e.getX(), (int) e.getY());
                if (position != AdapterView.INVALID_POSITION) {
                    callback.onLongItemClick(rowAt(recyclerView, position), position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        int position = recyclerView.pointToPosition((int) e.getX(), (int) e.getY());
        // The && short-circuits: events off any row never reach the detector, and a tap counts
        // only when its up event also lands on a row.
        if (position != AdapterView.INVALID_POSITION && gestureDetector.onTouchEvent(e)) {
            callback.onItemClick(rowAt(recyclerView, position), position);
            return true;
        }
        return false;
    }

    private static View rowAt(RecyclerView recyclerView, int position) {
        // pointToPosition gives an adapter position, while getChildAt takes an index among the
        // visible children. With position 7 and the first visible row at 5, the row is child 2.
        return recyclerView.getChildAt(position - recyclerView.getFirstVisiblePosition());
    }
}
