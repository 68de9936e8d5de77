package app.alert.di;

import storage.KeyValueStore;
import app.travel.details.Navigator;

import dagger.MembersInjector;

public final class AlertFragmentMembersInjector implements MembersInjector<AlertFragment> {

    /**
     * Parameter names do not match the fields they set. The factory goes to linksFactory, the
     * store to tracker, and the navigator to webViewNavigation.
     */
    public static void injectViewModelFactory(AlertFragment t, AlertLinksFactory viewModelFactory) {
        t.linksFactory = viewModelFactory;
    }

    public static void injectAnalytics(AlertFragment t, KeyValueStore analytics) {
        t.tracker = analytics;
    }

    public static void injectImageLoader(AlertFragment t, Navigator imageLoader) {
        t.webViewNavigation = imageLoader;
    }
}
