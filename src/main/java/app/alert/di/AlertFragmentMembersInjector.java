package app.alert.di;

import storage.KeyValueStore;
import app.travel.details.Navigator;

import dagger.MembersInjector;

public final class AlertFragmentMembersInjector implements MembersInjector<HsbcAlertDialogFragment> {

    /**
     * Parameter names do not match the fields they set. The factory goes to linksFactory, the
     * store to tracker, and the navigator to webViewNavigation.
     */
    public static void injectViewModelFactory(HsbcAlertDialogFragment t, AlertLinksFactory viewModelFactory) {
        t.linksFactory = viewModelFactory;
    }

    public static void injectAnalytics(HsbcAlertDialogFragment t, KeyValueStore analytics) {
        t.tracker = analytics;
    }

    public static void injectImageLoader(HsbcAlertDialogFragment t, Navigator imageLoader) {
        t.webViewNavigation = imageLoader;
    }
}
