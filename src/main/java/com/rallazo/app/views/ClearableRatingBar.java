/*
 * A rating bar where a tap that leaves the rating unchanged clears it to zero. For example, with a
 * rating of 3.0, tapping the third star again gives 0. The step size is forced to 0.1 in the
 * constructor. Every change listener is wrapped in RatingChangeForwarder, which rounds the rating
 * before passing it on.
 */
package com.rallazo.app.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

public final class ClearableRatingBar extends AppCompatRatingBar {
    public ClearableRatingBar(Context context) {
        this(context, null);
    }

    public ClearableRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableRatingBar(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);

        // This is an exact float comparison, so any other step size, including one from XML, is
        // logged and replaced.
        float stepSize = getStepSize();
        if (stepSize != 0.1f) {
            Logger.INSTANCE.logWarning("ClearableRatingBar uses fixed 0.1 step", null);
            setStepSize(0.1f);
        }
    }

    /**
     * Progress recorded at ACTION_DOWN and compared at ACTION_UP.
     */
    private int lastProgress;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        // The superclass handles the event first, so by ACTION_UP the progress already reflects
        // where the finger lifted.
        boolean handled = super.onTouchEvent(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastProgress = getProgress();
                break;
            case MotionEvent.ACTION_UP:
                resetIfUnchanged();
                break;
            // A cancelled touch (a scrolling parent taking the gesture) leaves the rating as it is.
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        return handled;
    }

    // Clears the rating once the current touch handling has finished
    private void resetRatingAsync() {
        // A Handler made with no arguments posts to the calling thread's looper, here the UI
        // thread that delivered the touch.
        new Handler().post(() -> setRating(0.0f));
    }

    private void resetIfUnchanged() {
        // Compares integer progress, so a touch that lands on the same step counts as unchanged.
        if (lastProgress == getProgress()) {
            resetRatingAsync();
        }
    }

    // Every listener, null included, is passed on inside a wrapper
    @SuppressLint("RestrictedApi")
    @Override
    public void setOnRatingBarChangeListener(@Nullable OnRatingBarChangeListener listener) {
        super.setOnRatingBarChangeListener(new RatingChangeForwarder(listener));
    }

}
