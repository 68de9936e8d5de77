package com.rallazo.app.jobs;

import android.app.job.JobService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * inject() casts this to PersistFileDataJobService, so any other subclass fails with
 * ClassCastException.
 */
abstract class HiltInjectedJobService extends JobService implements dagger.hilt.internal.GeneratedComponentManager {
  // Holds the Dagger component of the hosting JobService.
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * Returns the component manager, creating it on first use.
   *
   * <p>The component created can hold field-injected instances of the hosting JobService.
   * See {@link PersistFileDataJobServiceInjector} for an example.
   *
   * <p>This method is thread safe.
   */
  public final ServiceComponentManager componentManager() {
    // Double-checked locking on a volatile field, so only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // Guard makes repeated calls inject at most once per instance.
    if (!injected) {
      injected = true;
      ((PersistFileDataJobServiceInjector) generatedComponent()).injectPersistFileDataJobService((PersistFileDataJobService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so fields are set before any job callback.
    inject();
    super.onCreate();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /** Returns the generated component of this JobService. */
  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
