/*
 * Fills the three injectable fields of an AppUpdateJobIntentService. injectMembers takes one value
 * from each Provider, in the order migrations executor, version storage, scheduler executor. It
 * passes each value to a static setter that assigns the field directly. The static setters can
 * also be used on their own to set one field.
 */
package com.rallazo.migration;

import dagger.MembersInjector;

import javax.inject.Provider;

import scheduler.SchedulerExecutor;

public final class AppUpdateJobIntentServiceMembersInjector implements MembersInjector<AppUpdateJobIntentService> {
    private final Provider<AppMigrationsExecutor> firstDependencyProvider;
    private final Provider<AppVersionStorage> secondDependencyProvider;
    /**
     * Supplies the SchedulerExecutor that is stored in the service's executor field.
     */
    private final Provider<SchedulerExecutor> thirdDependencyProvider;

    public AppUpdateJobIntentServiceMembersInjector(Provider<AppMigrationsExecutor> firstDependencyProvider,
            Provider<AppVersionStorage> secondDependencyProvider,
            Provider<SchedulerExecutor> thirdDependencyProvider) {
        this.firstDependencyProvider = firstDependencyProvider;
        this.secondDependencyProvider = secondDependencyProvider;
        this.thirdDependencyProvider = thirdDependencyProvider;
    }

    @Override
    public void injectMembers(AppUpdateJobIntentService instance) {
        // Each Provider is asked again on every injectMembers call, and a get that throws stops
        // the later fields from being set.
        injectFirstDependency(instance, firstDependencyProvider.get());
        injectSecondDependency(instance, secondDependencyProvider.get());
        injectThirdDependency(instance, thirdDependencyProvider.get());
    }

    public static void injectFirstDependency(AppUpdateJobIntentService instance, AppMigrationsExecutor appMigrationsExecutor) {
        instance.appMigrationsExecutor = appMigrationsExecutor;
    }

    public static void injectSecondDependency(AppUpdateJobIntentService instance, AppVersionStorage appVersionStorage) {
        instance.appVersionStorage = appVersionStorage;
    }

    public static void injectThirdDependency(AppUpdateJobIntentService instance, SchedulerExecutor executor) {
        instance.executor = executor;
    }
}
