/*
 * Wraps a rating listener and passes each change on with the rating put through
 * RatingRounder.round. When the listener is null, changes are silently dropped.
 */
package com.rallazo.app.views;

import android.widget.RatingBar;

import androidx.annotation.Nullable;

public final class RatingChangeForwarder extends BaseRatingListener {

    final RatingBar.OnRatingBarChangeListener listener;

    RatingChangeForwarder(@Nullable RatingBar.OnRatingBarChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public void handleRatingChanged(@Nullable RatingBar ratingBar, float rating, boolean fromUser) {
        if (listener != null) {
            listener.onRatingChanged(ratingBar, RatingRounder.round(rating), fromUser);
        }
    }

}
