package com.rallazo.app.locale;

import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * inject() casts this to LocaleChangedSyncJobIntentService, so any other subclass fails with
 * ClassCastException.
 */
public abstract class BaseLocaleChangedJobIntentService extends JobIntentService implements
    dagger.hilt.internal.GeneratedComponentManager  {
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * A package-private constructor limits subclasses to this package.
   */
  BaseLocaleChangedJobIntentService() {
  }

  /**
   * Returns the component manager, creating it on first use.
   *
   * <p>The component created can hold/retain instances of dependencies and use them in the
   * hosting service. See {@link LocaleChangedSyncJobIntentServiceInjector} for an example.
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
    if (!injected) {
      // Guard makes repeated calls inject at most once per instance.
      injected = true;
      ((LocaleChangedSyncJobIntentServiceInjector) generatedComponent()).injectLocaleChangedSyncJobIntentService((LocaleChangedSyncJobIntentService) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate(), so fields are set before any work is handled.
    inject();
    super.onCreate();
  }

  /** Returns the generated component of this service. */
  @Override public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }
}
