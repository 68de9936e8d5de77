package com.rallazo.feature.inventory.presentation.loungelist;

import dagger.MembersInjector;

import analytics.EventTracker;
import navigation.InventoryNavigator;
import app.weblinks.BaseWebLinks;

/**
 * Each method assigns a field directly, so those fields on LoungeListFragment cannot be private.
 * The ordinal names imply no call order.
 */
public final class LoungeListFragmentMembersInjector implements MembersInjector<LoungeListFragment> {
    public static void injectFirstDependency(LoungeListFragment instance, EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectSecondDependency(LoungeListFragment instance, InventoryNavigator inventoryNavigator) {
        instance.inventoryNavigator = inventoryNavigator;
    }

    public static void injectThirdDependency(LoungeListFragment instance, BaseWebLinks loungeRepository) {
        instance.loungeRepository = loungeRepository;
    }
}
