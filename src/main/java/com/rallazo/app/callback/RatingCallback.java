package com.rallazo.app.callback;

/**
 * The rating listener that a binding sets on a rating bar: it passes each change on to the binding
 * with the id of the expression that the listener stands for.
 */
public final class RatingCallback implements app.ratingbar.binding.RatingBarListener {
    final Listener mListener;
    final int mSourceId;

    public RatingCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRatingChanged(com.rallazo.app.views.ratingbar.RatingBar callbackArg_0, int callbackArg_1) {
        mListener.onRatingChanged(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void onRatingChanged(int sourceId, com.rallazo.app.views.ratingbar.RatingBar callbackArg_0, int callbackArg_1);
    }
}
