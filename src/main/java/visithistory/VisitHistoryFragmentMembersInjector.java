/*
 * Dagger members injector for VisitHistoryFragment. injectMembers takes one value from each
 * provider and stores it through two static helpers that write the fragment's fields directly.
 */
package visithistory;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;
import app.review2.ConfigProvider;

public final class VisitHistoryFragmentMembersInjector implements MembersInjector<VisitHistoryFragment> {

  private final Provider<ConfigProvider> viewModelFactoryProvider;
  private final Provider<EventTracker> tracker;

  public VisitHistoryFragmentMembersInjector(Provider<ConfigProvider> viewModelFactoryProvider, Provider<EventTracker> tracker) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.tracker = tracker;
  }

  @Override
  public void injectMembers(VisitHistoryFragment instance) {
     // Both providers are queried at injection time, in this order; whether each call yields a new
     // or a shared instance depends on the binding.
     injectFirst(instance, viewModelFactoryProvider.get());
     injectSecond(instance, tracker.get());
  }

  public static void injectFirst(VisitHistoryFragment instance, ConfigProvider viewModelFactory) {
    // Stores the ConfigProvider into accountHistoryNavigator.
    instance.accountHistoryNavigator = viewModelFactory;
  }
  public static void injectSecond(VisitHistoryFragment instance, EventTracker tracker) {
    instance.analyticsTracker = tracker;
  }
}
