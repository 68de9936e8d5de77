/*
 * Callback through which the service component injects the members of an
 * AppUpdateJobIntentService.
 */
package com.rallazo.migration;

public interface AppUpdateJobIntentServiceInjector {
    void injectService(AppUpdateJobIntentService service);
}
