package com.rallazo.migration;

import dagger.MembersInjector;

import scheduler.SchedulerExecutor;

/**
 * Each method assigns a field directly, so those fields on AppUpdateJobIntentService cannot be
 * private. The ordinal names imply no call order.
 */
public final class AppUpdateJobIntentServiceMembersInjector implements MembersInjector<AppUpdateJobIntentService> {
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
