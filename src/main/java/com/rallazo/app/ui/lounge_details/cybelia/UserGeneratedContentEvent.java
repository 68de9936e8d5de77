/*
 * Holds an id and a name for an analytics event about user-generated content; getUrl reports the
 * name, and the source is a fixed string.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import app.prompt.AnalyticsEvent;

/**
 * Analytics event data for an CybeliaContent
 */
public class UserGeneratedContentEvent extends AnalyticsEvent {

    private final String eventId;
    private final String eventName;

    public UserGeneratedContentEvent(String eventId, String eventName) {
        this.eventId = eventId;
        this.eventName = eventName;
    }

    @Override
    public String getUrl() {
        // The value given as the second constructor argument is what getUrl returns.
        return eventName;
    }

    @Override
    public String getId() {
        return eventId;
    }

    @Override
    public String getSource() {
        return "user_generated_content";
    }
}
