package app.ratingbar.binding;

import com.rallazo.app.views.ratingbar.RatingBar;

/**
 * Interface for rating bar interactions
 */
public interface RatingBarListener {
    
    /**
     * Called when the rating changes
     * 
     * @param ratingBar The rating bar view
     * @param rating The selected rating
     */
    void onRatingChanged(RatingBar ratingBar, int rating);
}
