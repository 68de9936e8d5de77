/*
 * Passes touches that land on a row to a GestureDetector. A completed single tap is reported as a
 * click from onInterceptTouchEvent, while a long press is reported from the detector's own
 * callback, which looks the row up again from the press position. The listener never claims the
 * touch stream, so the RecyclerView still scrolls and rows still get their own touches.
 */
package com.rallazo.app.ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps and long presses on the rows of a RecyclerView, with the row's view and its adapter
 * position. Touches outside any row, or on a row without a position, are not reported.
 */
public class CarouselTouchListener implements RecyclerView.OnItemTouchListener {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private final OnItemClickListener listener;
    private final GestureDetector gestureDetector;

    public CarouselTouchListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only the tap's up event returns true here; the default onDown returns false,
                // which lets onInterceptTouchEvent tell a finished tap from the other events it
                // feeds in.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The callback is given only the event, so the row under the press has to be found
                // again here.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                int position = child != null ? recyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
                if (child != null && position != RecyclerView.NO_POSITION && CarouselTouchListener.this.listener != null) {
                    CarouselTouchListener.this.listener.onItemLongClick(child, position);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, the detector sees only events over a row while a listener
        // is set, so a gesture that starts outside every row is never tracked.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(child);
            // NO_POSITION covers a row that is being removed or that the adapter has not yet
            // placed.
            if (position != RecyclerView.NO_POSITION) {
                listener.onItemClick(child, position);
            }
        }
        // Returning false keeps the RecyclerView handling the touch, and it means onTouchEvent
        // below is never called for this listener.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
