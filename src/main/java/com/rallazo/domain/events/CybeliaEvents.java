package com.rallazo.domain.events;

import app.cybelia.CybeliaImage;
import app.prompt.AnalyticsEvent;
import com.rallazo.app.ui.lounge_details.cybelia.UserGeneratedContentEvent;

/**
 * The analytics events of a member's look at visitor photos in the full-size gallery, each naming
 * the photo and what was done with it.
 */
public final class CybeliaEvents {

    private CybeliaEvents() {
    }

    public static AnalyticsEvent imageViewed(CybeliaImage image, int imageCount) {
        return event(image, "single_image_gallery_view", imageCount);
    }

    public static AnalyticsEvent imageSwiped(CybeliaImage image, int imageCount) {
        return event(image, "single_image_gallery_swipe", imageCount);
    }

    public static AnalyticsEvent galleryClosed(CybeliaImage image, int imageCount) {
        return event(image, "single_image_gallery_close", imageCount);
    }

    private static AnalyticsEvent event(CybeliaImage image, String action, int imageCount) {
        return new UserGeneratedContentEvent(image.getId(), action + "_of_" + imageCount);
    }
}
