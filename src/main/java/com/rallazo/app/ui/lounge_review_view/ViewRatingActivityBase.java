/*
 * Supplies the dependency-injection plumbing for ViewRatingActivity. The constructor registers a
 * context-available listener, and that listener calls injectActivity. injectActivity takes the
 * component from a lazily created ActivityComponentManager, casts it to ViewRatingActivityInjector
 * and injects this activity once. getDefaultViewModelProviderFactory sends view-model creation
 * through Hilt's activity factory.
 */
package com.rallazo.app.ui.lounge_review_view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui2.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ViewRatingActivityBase extends BaseActivity implements
    GeneratedComponentManager {
  /**
   * Created on first use by getComponentManager; volatile so the double-checked lock publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set on the first injectActivity call, so later context-available callbacks do not inject a
   * second time.
   */
  private boolean injected = false;

  /**
   * Registering here means injection runs when ComponentActivity dispatches context availability
   * inside super.onCreate, before a subclass's own onCreate code uses injected fields.
   */
  ViewRatingActivityBase() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectActivity() {
    // The flag is set before the call, so a failed injection is not retried; the casts assume this
    // object is a ViewRatingActivity and the component implements ViewRatingActivityInjector.
    if (!injected) {
      injected = true;
      ((ViewRatingActivityInjector) generatedComponent())
          .injectActivity((ViewRatingActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Register a listener to inject the activity when the context is available.
   */
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory, so view models in Hilt's map are built by Hilt and any
    // others by the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
