/*
 * Copies three dependencies from their providers into fields of the alert dialog fragment,
 * following Dagger's members-injector contract. injectMembers fetches one value from each provider
 * per call and hands it to a static setter, which other generated code can also call directly.
 */
package app.alert.di;

import storage.KeyValueStore;
import app.travel.details.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AlertFragmentMembersInjector implements MembersInjector<HsbcAlertDialogFragment> {
    private final Provider<AlertLinksFactory> viewModelFactoryProvider;
    private final Provider<KeyValueStore> analyticsProvider;
    private final Provider<Navigator> imageLoaderProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public AlertFragmentMembersInjector(Provider<AlertLinksFactory> viewModelFactoryProvider,
            Provider<KeyValueStore> analyticsProvider,
            Provider<Navigator> imageLoaderProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(HsbcAlertDialogFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * Writes the links factory into linksFactory; each static setter touches one field and passes
     * the value through unchanged.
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
