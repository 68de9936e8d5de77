/*
 * Describes one contact-us link analytics event. The action is always "click", the name comes from
 * EventName.CONTACT_US_LINK, and the source is the caller's string.
 */
package com.rallazo.app.ui.help;

import analytics.EventName;

import app.prompt.AnalyticsEvent;

public class ContactUsLinkEvent extends AnalyticsEvent {

    private final String source;

    public ContactUsLinkEvent(final String source) {
        this.source = source;
    }

    @Override
    public String getAction() {
        return "click";
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public String getEventName() {
        return EventName.CONTACT_US_LINK.getLabel();
    }
}
