/*
 * Analytics event built from three strings: the title becomes the event name, the description
 * joins subtitle and detail, and the label is always the prebook label.
 */
package analyticsevents;

import analytics.EventName;
import app.prompt.AnalyticsEvent;

public class PreBookEvent extends AnalyticsEvent {

    private final String title;
    private final String subtitle;
    private final String detail;

    public PreBookEvent(String title, String subtitle, String detail) {
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
    }

    @Override public String getName() {
        return title;
    }

    @Override public String getDescription() {
        // For subtitle "b" and detail "c" this gives "b - c"; a null part prints as "null".
        return subtitle + " - " + detail;
    }

    @Override public String getEventLabel() {
        return EventName.PREBOOK.getLabel();
    }
}
