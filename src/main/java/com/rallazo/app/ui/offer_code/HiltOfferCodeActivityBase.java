/*
 * Base activity that injects an OfferCodeActivity from its Hilt component. The constructor
 * registers a context-available listener, so injection runs when the activity first gets a
 * context. An ActivityComponentManager, made on first use under a lock, supplies the component,
 * and the injected flag keeps injection to a single run.
 */
package com.rallazo.app.ui.offer_code;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltOfferCodeActivityBase extends app.ui2.BaseActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked creation in getComponentManager publishes a fully built
   * manager to every thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Returns the component manager, creating it once under a lock.
   */
  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager that is cached by {@link #getComponentManager()}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * Injects the members of this activity from the component, only once.
   */
  protected void injectActivity() {
    // The component must implement OfferCodeActivityInjector, or this cast throws
    // ClassCastException; the flag is set first, so a throwing injection is not retried.
    if (!injected) {
      injected = true;
      ((OfferCodeActivityInjector) generatedComponent()).injectOfferCodeActivity(UnsafeCasts.<OfferCodeActivity>unsafeCast(this));
    }
  }

  HiltOfferCodeActivityBase() {
    // Registered in the constructor so the listener is in place before the activity receives its
    // context.
    addContextListener();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models registered with it from the component and hands any others
    // to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void addContextListener() {
    // Injection runs as soon as a context is available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // A repeated event finds injected already set and does nothing.
        injectActivity();
      }
    });
  }
}
