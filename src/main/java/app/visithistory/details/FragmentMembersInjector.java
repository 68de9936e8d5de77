package app.visithistory.details;

import dagger.MembersInjector;

import analytics.EventTracker;
import app.review2.ConfigProvider;

/**
 * Writes straight into the fragment's fields, so those fields must stay reachable from this
 * package.
 */
public final class FragmentMembersInjector implements MembersInjector<VisitHistoryDetailsFragment> {
    /**
     * Sets the analytics field.
     */
    public static void injectUser(VisitHistoryDetailsFragment instance,
                                  EventTracker analytics) {
        instance.analytics = analytics;
    }

    /**
     * Sets the visitHistoryNavigator field.
     */
    public static void injectTracker(VisitHistoryDetailsFragment instance,
                                     ConfigProvider visitHistoryNavigator) {
        instance.visitHistoryNavigator = visitHistoryNavigator;
    }
}
