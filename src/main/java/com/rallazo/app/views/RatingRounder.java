package com.rallazo.app.views;

/**
 * Rounds a rating to the 0.1 step that ClearableRatingBar uses, so 3.26 becomes 3.3.
 */
final class RatingRounder {

    private RatingRounder() {
    }

    static float round(float rating) {
        return Math.round(rating * 10f) / 10f;
    }
}
