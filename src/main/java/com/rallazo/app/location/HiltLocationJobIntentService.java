/*
 * Gives LocationJobIntentService its dependencies when the service is created. onCreate runs
 * injectIfNeeded first. injectIfNeeded takes the component from a ServiceComponentManager, which
 * is created on first use and guarded by double-checked locking. It casts the component to
 * LocationJobIntentServiceInjector and calls inject on the service, at most once per instance.
 */
package com.rallazo.app.location;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

  /**
   * Base for LocationJobIntentService. It injects that service once, through
   * LocationJobIntentServiceInjector, from the component that generatedComponent() returns.
   */
  abstract class HiltLocationJobIntentService extends JobIntentService  implements GeneratedComponentManager {

    /**
     * Volatile, so the unlocked first read in getComponentManager never sees a partly built
     * manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    public final ServiceComponentManager getComponentManager() {
      if (componentManager == null) {
        synchronized (componentLock) {
          // Rechecked under the lock so that only one manager is ever assigned.
          if (componentManager == null) {
            componentManager = createComponentManager();
          }
        }
      }
      return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
      return new ServiceComponentManager(this);
    }

    protected void injectIfNeeded() {
      if (!injected) {
        // Marked before injecting, so a nested or repeated call is a no-op and a failed injection
        // is not retried.
        injected = true;
        ((LocationJobIntentServiceInjector) generatedComponent()).inject((LocationJobIntentService) UnsafeCasts.unsafeCast(this));
      }
    }

    @Override
    public void onCreate() {
      // Fields are injected before JobIntentService.onCreate runs.
      injectIfNeeded();
      super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
      return getComponentManager().generatedComponent();
    }
  }
