/*
 * Fills two fields of a ContactUsFragment from providers. injectMembers fetches an event tracker
 * and a ContactUsDescriptionBinder and passes each to its static setter, tracker first. The
 * setters can also be called directly with ready values.
 */
package com.rallazo.app.ui.help;

import analytics.EventTracker;

import app.contactus.ContactUsDescriptionBinder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsFragment_MembersInjector implements MembersInjector<ContactUsFragment> {

    private final Provider<EventTracker> analyticsProvider;

    private final Provider<ContactUsDescriptionBinder> navigatorProvider;

    public ContactUsFragment_MembersInjector(Provider<EventTracker> analyticsProvider,
            Provider<ContactUsDescriptionBinder> navigatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(ContactUsFragment instance) {
        injectAnalytics(instance, analyticsProvider.get());
        injectNavigator(instance, navigatorProvider.get());
    }

    public static void injectAnalytics(ContactUsFragment instance, EventTracker analytics) {
        instance.analyticsTracker = analytics;
    }

    public static void injectNavigator(ContactUsFragment instance, ContactUsDescriptionBinder navigator) {
        // The binder is stored in the field named fullStopExperiment, not in a field named after
        // the navigator parameter.
        instance.fullStopExperiment = navigator;
    }
}
