/*
 * Adds injection to a JobIntentService for AppUpdateJobIntentService. onCreate injects before
 * calling super.onCreate, using the component from a lazily created ServiceComponentManager cast
 * to AppUpdateJobIntentServiceInjector. Unlike the activity bases, no context listener is used,
 * and injection depends only on onCreate.
 */
package com.rallazo.migration;

import androidx.core.app.JobIntentService;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class AppUpdateBaseJobIntentService extends JobIntentService implements GeneratedComponentManager {
    private volatile ServiceComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    AppUpdateBaseJobIntentService() {
        super();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        // The flag makes repeated inject calls do nothing.
        if (!injected) {
            injected = true;
            ((AppUpdateJobIntentServiceInjector) generatedComponent())
                    .injectService(((AppUpdateJobIntentService) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so the fields are set before JobIntentService's
        // own setup runs.
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }
}
