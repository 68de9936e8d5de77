package com.rallazo.app.analytics.events;

/** The call to action on the airport takeout information screen tapped. */
public class GrabInformationClickEvent extends AnalyticsEvent {

    public GrabInformationClickEvent() {
        super("grab_information_click");
    }
}
