/*
 * Dagger members injector for HomePageFragment. It keeps four providers, and each injectMembers
 * call takes one value from each and writes it into the matching fragment field through the static
 * helpers. Because the helpers are public and static, other code can set a single field without an
 * injector instance. Whether the fragment gets a fresh or a shared object depends on each
 * provider's scope, since get is called on every injection.
 */
package app.homepage2;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;

import app.listener.EventListener;

import app.travel.details.Navigator;

public final class HomeFragmentMembersInjector implements MembersInjector<HomePageFragment> {
  private final Provider<EventTracker> trackerProvider;

  private final Provider<EventListener> authenticatedWebViewNavigationProvider;

  private final Provider<ComponentInjector> heroImageAdjustmentProvider;

  private final Provider<Navigator> webViewNavigationProvider;

  public HomeFragmentMembersInjector(
      Provider<EventTracker> trackerProvider,
      Provider<EventListener> authenticatedWebViewNavigationProvider,
      Provider<ComponentInjector> heroImageAdjustmentProvider,
      Provider<Navigator> webViewNavigationProvider) {
    this.trackerProvider = trackerProvider;
    this.authenticatedWebViewNavigationProvider = authenticatedWebViewNavigationProvider;
    this.heroImageAdjustmentProvider = heroImageAdjustmentProvider;
    this.webViewNavigationProvider = webViewNavigationProvider;
  }

  @Override
  public void injectMembers(HomePageFragment instance) {
    // Fields are set in a fixed order. If a provider throws, the fields after it stay unset.
    injectTracker(instance, trackerProvider.get());
    injectSettings(instance, authenticatedWebViewNavigationProvider.get());
    injectInjector(instance, heroImageAdjustmentProvider.get());
    injectNavigator(instance, webViewNavigationProvider.get());
  }

  public static void injectTracker(HomePageFragment instance, EventTracker tracker) {
    // A plain field write with no null check, so whatever the provider returned is stored as it
    // is.
    instance.analyticsTracker = tracker;
  }

  public static void injectSettings(HomePageFragment instance,
      EventListener settings) {
    instance.authenticatedWebViewNavigation = settings;
  }

  public static void injectInjector(HomePageFragment instance,
      ComponentInjector injector) {
    instance.heroImageAdjustment = injector;
  }

  public static void injectNavigator(HomePageFragment instance, Navigator navigator) {
    instance.webViewNavigation = navigator;
  }
}
