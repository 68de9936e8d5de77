/*
 * Dagger members injector for MainFragment. injectMembers takes a ServiceItem and a
 * PreferenceCenterConfig from their providers and writes them into the fragment's fields through
 * the static setters. Other code can also call those setters to set a single field.
 */
package app.ui.hilt;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.locale.PreferenceCenterConfig;

import app.usecase.ServiceItem;

public final class FragmentMembersInjector
        implements MembersInjector<MainFragment> {


    @Override
    public void injectMembers(MainFragment instance) {
        // Each provider is queried on every injectMembers call, so no instance is cached in this
        // class.
        injectDispatcher(instance, serviceItem.get());
        injectAnalytics(instance, preferenceCenterConfig.get());
    }

    public static void injectDispatcher(MainFragment instance, ServiceItem serviceItem) {
        // Writes the field directly, so the field must be visible to this package, and no null
        // check is made.
        instance.serviceItem = serviceItem;
    }


    public static void injectAnalytics(MainFragment instance, PreferenceCenterConfig preferenceCenterConfig) {
        instance.preferenceCenterConfig = preferenceCenterConfig;
    }

    private final Provider<ServiceItem> serviceItem;
    private final Provider<PreferenceCenterConfig> preferenceCenterConfig;

    public FragmentMembersInjector(
            Provider<ServiceItem> serviceItem,
            Provider<PreferenceCenterConfig> preferenceCenterConfig) {
        this.serviceItem = serviceItem;
        this.preferenceCenterConfig = preferenceCenterConfig;
    }

}
