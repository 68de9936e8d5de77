/*
 * MembersInjector that fills four package-visible fields of InventoryCategoryFragment.
 * injectMembers calls get() on each stored provider in turn: disclaimer mapper, element mapper,
 * element factory, then event tracker. It passes each result to a public static setter, and a
 * setter can also be called on its own to assign one field without a provider.
 */
package com.rallazo.app.ui.ica.inventorylist;

import javax.inject.Provider;

import dagger.MembersInjector;

import lanvolia.CarouselElementFactory;
import analytics.EventTracker;
import app.textpage.TextPageFactory;

public final class ICAInventoryListFragmentMembersInjector implements MembersInjector<InventoryCategoryFragment> {
  private final Provider<TextPageFactory> disclaimerPageElementMapperProvider;

  private final Provider<CarouselElementParcelable.InventoryElementMapper> pageElementMapperProvider;

  private final Provider<CarouselElementFactory> pageElementFactoryProvider;

  private final Provider<EventTracker> analyticsProvider;

  public ICAInventoryListFragmentMembersInjector(
      Provider<TextPageFactory> disclaimerPageElementMapperProvider,
      Provider<CarouselElementParcelable.InventoryElementMapper> pageElementMapperProvider,
      Provider<CarouselElementFactory> pageElementFactoryProvider,
      Provider<EventTracker> analyticsProvider) {
    // Only the providers are stored here; no value is fetched until injectMembers runs.
    this.disclaimerPageElementMapperProvider = disclaimerPageElementMapperProvider;
    this.pageElementMapperProvider = pageElementMapperProvider;
    this.pageElementFactoryProvider = pageElementFactoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(InventoryCategoryFragment instance) {
    // Each injection pulls a new get() from every provider, so whether fragments share instances
    // depends on the providers' bindings. A get() that throws ends the call and leaves the later
    // fields unset.
    injectDisclaimerPageElementMapper(instance, disclaimerPageElementMapperProvider.get());
    injectPageElementMapper(instance, pageElementMapperProvider.get());
    injectPageElementFactory(instance, pageElementFactoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectDisclaimerPageElementMapper(InventoryCategoryFragment instance,
      TextPageFactory disclaimerPageElementMapper) {
    // The setters assign whatever they receive, null included.
    instance.disclaimerPageElementMapper = disclaimerPageElementMapper;
  }

  public static void injectPageElementMapper(InventoryCategoryFragment instance,
      CarouselElementParcelable.InventoryElementMapper pageElementMapper) {
    instance.pageElementMapper = pageElementMapper;
  }

  public static void injectPageElementFactory(InventoryCategoryFragment instance,
      CarouselElementFactory pageElementFactory) {
    instance.pageElementFactory = pageElementFactory;
  }

  public static void injectAnalytics(InventoryCategoryFragment instance, EventTracker analytics) {
    instance.analytics = analytics;
  }
}
