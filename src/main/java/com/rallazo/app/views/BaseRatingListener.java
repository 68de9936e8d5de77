/*
 * Turns RatingBar's change callback into one abstract hook for subclasses to implement.
 */
package com.rallazo.app.views;

import android.widget.RatingBar;

import androidx.annotation.Nullable;

/**
 * A RatingBar listener that hands every change to handleRatingChanged.
 */
public abstract class BaseRatingListener implements RatingBar.OnRatingBarChangeListener {

    /**
     * Final, so a subclass cannot override it and skip handleRatingChanged.
     */
    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        handleRatingChanged(ratingBar, rating, fromUser);
    }

    public abstract void handleRatingChanged(@Nullable RatingBar ratingBar, float rating, boolean fromUser);
}
