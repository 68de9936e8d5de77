/*
 * Fills the three injectable fields of a LoungeListFragment. injectMembers takes one value from
 * each Provider, in the order event tracker, navigation, web links. It hands each value to a
 * static setter that writes the field directly. The static setters can also be called on their own
 * to set a single field.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;
import app.lounge.LoungeNavigation;
import app.weblinks.BaseWebLinks;

public final class LoungeListFragmentMembersInjector implements MembersInjector<LoungeListFragment> {
    private final Provider<EventTracker> analyticsProvider;
    private final Provider<LoungeNavigation> inventoryNavigatorProvider;
    /**
     * Supplies the BaseWebLinks value that ends up in the fragment's loungeRepository field.
     */
    private final Provider<BaseWebLinks> loungeRepositoryProvider;

    public LoungeListFragmentMembersInjector(Provider<EventTracker> analyticsProvider,
            Provider<LoungeNavigation> inventoryNavigatorProvider, Provider<BaseWebLinks> loungeRepositoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.inventoryNavigatorProvider = inventoryNavigatorProvider;
        this.loungeRepositoryProvider = loungeRepositoryProvider;
    }

    @Override
    public void injectMembers(LoungeListFragment instance) {
        // Each get is called again on every injection, so whether instances are shared depends on
        // each Provider's scope.
        injectFirstDependency(instance, analyticsProvider.get());
        injectSecondDependency(instance, inventoryNavigatorProvider.get());
        injectThirdDependency(instance, loungeRepositoryProvider.get());
    }

    public static void injectFirstDependency(LoungeListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSecondDependency(LoungeListFragment instance, LoungeNavigation inventoryNavigator) {
        instance.inventoryNavigator = inventoryNavigator;
    }

    public static void injectThirdDependency(LoungeListFragment instance, BaseWebLinks loungeRepository) {
        instance.loungeRepository = loungeRepository;
    }
}
