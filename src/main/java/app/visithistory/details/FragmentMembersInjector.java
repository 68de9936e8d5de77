/*
 * Fills the analytics and visitHistoryNavigator fields of a VisitHistoryDetailsFragment from two
 * providers. For each call, injectMembers fetches one value from each provider, analytics first,
 * and hands them to static helpers. The helpers write the fields directly, so those fields must be
 * reachable from this package.
 */
package app.visithistory.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import analytics.EventTracker;
import app.review2.ConfigProvider;

public final class FragmentMembersInjector implements MembersInjector<VisitHistoryDetailsFragment> {
    private final Provider<EventTracker> analyticsProvider;
    private final Provider<ConfigProvider> visitHistoryNavigatorProvider;

    public FragmentMembersInjector(Provider<EventTracker> analyticsProvider,
                                   Provider<ConfigProvider> visitHistoryNavigatorProvider) {
        this.analyticsProvider = analyticsProvider;
        this.visitHistoryNavigatorProvider = visitHistoryNavigatorProvider;
    }

    @Override
    public void injectMembers(VisitHistoryDetailsFragment instance) {
        // Each call asks the providers again; whether that yields a fresh or a shared instance
        // depends on how each provider is bound.
        injectUser(instance, analyticsProvider.get());
        injectTracker(instance, visitHistoryNavigatorProvider.get());
    }

    public static void injectUser(VisitHistoryDetailsFragment instance,
                                  EventTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectTracker(VisitHistoryDetailsFragment instance,
                                     ConfigProvider visitHistoryNavigator) {
        instance.visitHistoryNavigator = visitHistoryNavigator;
    }
}
