/*
 * Gives every subclass event the ADMC event name label unless that subclass overrides
 * getEventName.
 */
package com.rallazo.app.ui.dmc;

import analytics.EventName;

import app.prompt.AnalyticsEvent;

public abstract class AdmcTypeBase extends AnalyticsEvent {

    @Override
    public String getEventName() {
        return EventName.ADMC.getLabel();
    }
}
