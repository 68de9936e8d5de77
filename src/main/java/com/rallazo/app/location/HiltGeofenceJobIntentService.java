/*
 * Gives GeofenceTransitionsJobIntentService its dependencies before the service starts. onCreate
 * calls injectIfNeeded ahead of the JobIntentService setup. injectIfNeeded gets the component
 * through getComponentManager, which builds the ServiceComponentManager once under double-checked
 * locking. It then casts that component to GeofenceTransitionsJobIntentServiceInjector and injects
 * the service.
 */
package com.rallazo.app.location;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base for GeofenceTransitionsJobIntentService. It injects that service's fields once, on
 * creation, from the component that generatedComponent() returns.
 */
abstract class HiltGeofenceJobIntentService extends JobIntentService implements GeneratedComponentManager {
  /**
   * Volatile, so a thread that skips the lock in getComponentManager still sees a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  public final ServiceComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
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
      // The flag is set before the component call, so a repeat call does nothing and a failed
      // injection is not retried.
      injected = true;
      ((GeofenceTransitionsJobIntentServiceInjector) generatedComponent()).injectGeofenceTransitionsJobIntentService((GeofenceTransitionsJobIntentService) UnsafeCasts.unsafeCast(this));
    }
  }
  
  @Override
  public void onCreate() {
    // Injecting before super.onCreate() means the subclass's fields are set before the base
    // class's own creation work runs.
    injectIfNeeded();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
