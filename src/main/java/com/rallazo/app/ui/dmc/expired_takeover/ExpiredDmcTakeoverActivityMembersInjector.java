package com.rallazo.app.ui.dmc.expired_takeover;

import analytics.EventTracker;
import app.config4.EnvironmentConfig;
import app.newfeatures.FeatureToggle;

import dagger.MembersInjector;

/**
 * Each method writes one field: injectViewModelFactory sets analytics, injectSessionStore sets
 * appDetails, and injectNavigator sets newFeaturesManager.
 */
public final class ExpiredDmcTakeoverActivityMembersInjector implements MembersInjector<ExpiredDmcTakeoverActivity> {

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
