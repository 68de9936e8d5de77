package com.rallazo.app.analytics.events;

/** A member's photo swiped to; the label names the image and the swipe. */
public class ImageSwipeEvent extends AnalyticsEvent {

    public ImageSwipeEvent(String imageUrl, String swipeEvent) {
        super("image_swipe", imageUrl + " / " + swipeEvent);
    }
}
