/*
 * Dagger members injector for LoungeInventoryFragment. Each injectMembers call takes a fresh
 * ConfigProvider, BaseWebLinks and EventTracker from their providers and writes each into a field
 * of the fragment. Each static inject method performs one of those writes, for callers that
 * already hold the value.
 */
package app.inventory.ui;

import analytics.EventTracker;
import app.review2.ConfigProvider;
import app.weblinks.BaseWebLinks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListFragmentInjector implements MembersInjector<LoungeInventoryFragment> {
  @Override
  public void injectMembers(LoungeInventoryFragment instance) {
    // The writes run in this order and do not depend on each other; if a provider throws, the
    // fields set before it stay set and the later ones stay untouched.
    injectConfig(instance, config.get());
    injectResources(instance, resources.get());
    injectAnalytics(instance, analytics.get());
  }

  private final Provider<ConfigProvider> config;

  private final Provider<BaseWebLinks> resources;

  private final Provider<EventTracker> analytics;

  public ListFragmentInjector(Provider<ConfigProvider> config,
                              Provider<BaseWebLinks> resources, Provider<EventTracker> analytics) {
    this.config = config;
    this.resources = resources;
    this.analytics = analytics;
  }

  /**
   * The ConfigProvider is stored in the field visitHistoryNavigator.
   */
  public static void injectConfig(LoungeInventoryFragment instance, ConfigProvider config) {
    instance.visitHistoryNavigator = config;
  }

  public static void injectResources(LoungeInventoryFragment instance, BaseWebLinks resources) {
    instance.webLinks = resources;
  }

  public static void injectAnalytics(LoungeInventoryFragment instance, EventTracker analytics) {
    instance.analyticsTracker = analytics;
  }
}
