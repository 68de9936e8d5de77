package com.rallazo.app.analytics.events;

/** The pre-book step's continue or close tapped; the label names the lounge and the action. */
public class PreBookTransitionEvent extends AnalyticsEvent {

    public PreBookTransitionEvent(String loungeName, String loungeCode, String action) {
        super("prebook_transition", loungeName + " / " + loungeCode + " / " + action);
    }
}
