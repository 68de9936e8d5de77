/*
 * Analytics event that carries the app language and the device language as two labelled string
 * parameters under the FIRST_LAUNCH_LANGUAGE event name.
 */
package com.rallazo.app;

import analytics.EventName;
import app.prompt.AnalyticsEvent;

/**
 * This AnalyticsEvent reports the app language and the language of the device.
 */
public class LanguageDiagnostics extends AnalyticsEvent
{
    private final String appLanguage;
    private final String deviceLanguage;

    public LanguageDiagnostics(String appLanguage, String deviceLanguage) {
        this.appLanguage = appLanguage;
        this.deviceLanguage = deviceLanguage;
    }

    @Override
    public String getFirstParameter()
    {
        // Formats the value as "label: value". A null language gives the text "app_language: null"
        // rather than an error.
        return "app_language: " + this.appLanguage;
    }

    @Override
    public String getSecondParameter()
    {
        return "device_language: " + this.deviceLanguage;
    }

    @Override
    public String getEventName()
    {
        return EventName.FIRST_LAUNCH_LANGUAGE.getLabel();
    }
}
