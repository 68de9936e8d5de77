/*
 * injectMembers sets localeProvider to an AppEnvironment, then inventoryCategoryMapper, then
 * analytics. Each value goes through a public static setter that assigns the package-visible
 * field, and other code can call one setter alone to set a single field without a provider.
 */
package com.rallazo.app.ui.ica.solmerix;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.login.AppEnvironment;
import com.rallazo.app.ui.ica.inventorylist.ICAInventoryCategory;
import analytics.EventTracker;

/**
 * Fills three fields of ICASolmeRixFragment, taking a fresh value from each provider on every
 * injectMembers call.
 */
public final class ICASolmeRixFragmentMembersInjector implements MembersInjector<ICASolmeRixFragment> {
  private final Provider<AppEnvironment> localeProvider;

  private final Provider<ICAInventoryCategory.InventoryCategoryMapper> inventoryCategoryMapperProvider;

  private final Provider<EventTracker> analyticsProvider;

  public ICASolmeRixFragmentMembersInjector(Provider<AppEnvironment> localeProvider,
      Provider<ICAInventoryCategory.InventoryCategoryMapper> inventoryCategoryMapperProvider,
      Provider<EventTracker> analyticsProvider) {
    // The providers are kept unresolved, so nothing is fetched until injectMembers runs.
    this.localeProvider = localeProvider;
    this.inventoryCategoryMapperProvider = inventoryCategoryMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ICASolmeRixFragment instance) {
    // If a provider's get() throws, the exception escapes here and the fields after it stay unset.
    injectLocaleProvider(instance, localeProvider.get());
    injectInventoryCategoryMapper(instance, inventoryCategoryMapperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectLocaleProvider(ICASolmeRixFragment instance,
      AppEnvironment localeProvider) {
    // No null check is made, so a null value is stored as given.
    instance.localeProvider = localeProvider;
  }

  public static void injectInventoryCategoryMapper(ICASolmeRixFragment instance,
      ICAInventoryCategory.InventoryCategoryMapper inventoryCategoryMapper) {
    instance.inventoryCategoryMapper = inventoryCategoryMapper;
  }

  public static void injectAnalytics(ICASolmeRixFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
