/*
 * Fills three fields of an EditCardDetailsFragment from three providers when injectMembers runs.
 * Each static setter assigns exactly one field and can also be called directly, for example from
 * tests.
 */
package com.rallazo.app.ui.dmc.card_scanning.view;

import analytics.EventTracker;
import app.inventory.AppVersionGate;
import app.weblinks.BaseWebLinks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCardDetailsFragmentMembersInjector implements MembersInjector<EditCardDetailsFragment> {
    /**
     * Supplies the AppVersionGate that ends up in the fragment's viewModelFactory field.
     */
    private final Provider<AppVersionGate> viewModelFactoryProvider;
    /**
     * Supplies the EventTracker stored in the fragment's analytics field.
     */
    private final Provider<EventTracker> analyticsProvider;
    /**
     * Supplies the BaseWebLinks stored in the fragment's webLinkProvider field.
     */
    private final Provider<BaseWebLinks> webLinkProviderProvider;

    public EditCardDetailsFragmentMembersInjector(Provider<AppVersionGate> viewModelFactoryProvider, Provider<EventTracker> analyticsProvider, Provider<BaseWebLinks> webLinkProviderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.webLinkProviderProvider = webLinkProviderProvider;
    }

    @Override
    public void injectMembers(EditCardDetailsFragment instance) {
        // The setters' names do not match the fields they assign: injectConfig sets
        // viewModelFactory, injectViewModelFactory sets analytics, and injectAnalytics sets
        // webLinkProvider.
        injectConfig(instance, viewModelFactoryProvider.get());
        injectViewModelFactory(instance, analyticsProvider.get());
        injectAnalytics(instance, webLinkProviderProvider.get());
    }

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
