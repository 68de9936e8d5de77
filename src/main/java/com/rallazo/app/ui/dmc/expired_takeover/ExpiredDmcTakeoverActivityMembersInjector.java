/*
 * Fills three fields of an ExpiredDmcTakeoverActivity from providers each time injectMembers runs.
 * Each static setter assigns exactly one field, so callers can also set them individually.
 */
package com.rallazo.app.ui.dmc.expired_takeover;

import analytics.EventTracker;
import app.config4.EnvironmentConfig;
import app.newfeatures.FeatureToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpiredDmcTakeoverActivityMembersInjector implements MembersInjector<ExpiredDmcTakeoverActivity> {
    /**
     * Source of the EventTracker stored in the activity's analytics field.
     */
    private final Provider<EventTracker> analyticsProvider;
    /**
     * Source of the EnvironmentConfig stored in appDetails.
     */
    private final Provider<EnvironmentConfig> appDetailsProvider;
    /**
     * Source of the FeatureToggle stored in newFeaturesManager.
     */
    private final Provider<FeatureToggle> newFeaturesManagerProvider;

    public ExpiredDmcTakeoverActivityMembersInjector(Provider<EventTracker> analyticsProvider, Provider<EnvironmentConfig> appDetailsProvider, Provider<FeatureToggle> newFeaturesManagerProvider) {
        this.analyticsProvider = analyticsProvider;
        this.appDetailsProvider = appDetailsProvider;
        this.newFeaturesManagerProvider = newFeaturesManagerProvider;
    }

    @Override
    public void injectMembers(ExpiredDmcTakeoverActivity instance) {
        // The setters' names differ from their fields: injectViewModelFactory sets analytics,
        // injectSessionStore sets appDetails, and injectNavigator sets newFeaturesManager.
        injectViewModelFactory(instance, analyticsProvider.get());
        injectSessionStore(instance, appDetailsProvider.get());
        injectNavigator(instance, newFeaturesManagerProvider.get());
    }


    public static void injectViewModelFactory(ExpiredDmcTakeoverActivity instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSessionStore(ExpiredDmcTakeoverActivity instance, EnvironmentConfig appDetails) {
        instance.appDetails = appDetails;
    }

    public static void injectNavigator(ExpiredDmcTakeoverActivity instance, FeatureToggle newFeaturesManager) {
        instance.newFeaturesManager = newFeaturesManager;
    }
}
