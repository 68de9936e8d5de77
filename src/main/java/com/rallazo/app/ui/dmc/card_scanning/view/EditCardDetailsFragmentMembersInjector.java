package com.rallazo.app.ui.dmc.card_scanning.view;

import analytics.EventTracker;
import app.inventory.AppVersionGate;
import app.weblinks.BaseWebLinks;

import dagger.MembersInjector;

/**
 * Each method writes one field: injectConfig sets viewModelFactory, injectViewModelFactory sets
 * analytics, and injectAnalytics sets webLinkProvider.
 */
public final class EditCardDetailsFragmentMembersInjector implements MembersInjector<EditCardDetailsFragment> {
    public static void injectConfig(EditCardDetailsFragment instance, AppVersionGate viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectViewModelFactory(EditCardDetailsFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectAnalytics(EditCardDetailsFragment instance, BaseWebLinks webLinkProvider) {
        instance.webLinkProvider = webLinkProvider;
    }
}
