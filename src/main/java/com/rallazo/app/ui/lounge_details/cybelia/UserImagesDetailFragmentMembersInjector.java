/*
 * Dagger members injector for CybeliaDetailImageFragment. injectMembers asks each provider for an
 * instance on every call and writes the EventTracker into the analytics field and the
 * EventListener into the cybeliaService field. The writes go through the static helpers, which can
 * also be called on their own.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import analytics.EventTracker;
import api.service.EventListener;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fields are written directly, so CybeliaDetailImageFragment must keep analytics and cybeliaService
 * accessible from this package.
 */
public final class UserImagesDetailFragmentMembersInjector implements MembersInjector<CybeliaDetailImageFragment> {
    private final Provider<EventTracker> analyticsProvider;
    private final Provider<EventListener> cybeliaServiceProvider;

    public UserImagesDetailFragmentMembersInjector(Provider<EventTracker> analyticsProvider,
                                                   Provider<EventListener> cybeliaServiceProvider) {
        this.analyticsProvider = analyticsProvider;
        this.cybeliaServiceProvider = cybeliaServiceProvider;
    }

    @Override
    public void injectMembers(CybeliaDetailImageFragment instance) {
        injectAnalyticsTracker(instance, analyticsProvider.get());
        // injectAppConfig sets the cybeliaService field, whatever its name suggests.
        injectAppConfig(instance, cybeliaServiceProvider.get());
    }

    public static void injectAnalyticsTracker(CybeliaDetailImageFragment instance,
                                              EventTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * The write is direct, so the field must not be private.
     */
    public static void injectAppConfig(CybeliaDetailImageFragment instance, EventListener cybeliaService) {
        instance.cybeliaService = cybeliaService;
    }
}
