/*
 * Supplies the dependency-injection plumbing for LoungeReviewActivity. The constructor registers a
 * context-available listener, and that listener calls injectActivity. injectActivity asks the
 * lazily created ActivityComponentManager for its component, casts it to
 * LoungeReviewActivityInjector and injects this activity once. getDefaultViewModelProviderFactory
 * routes view-model creation through Hilt's activity factory.
 */
package com.rallazo.app.ui.lounge_review;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui2.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoungeReviewActivityBase extends BaseActivity implements
    GeneratedComponentManager {
  /**
   * Built on first use by getComponentManager; volatile so the double-checked locking publishes a
   * fully built manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * Set on the first injectActivity call, so any later context-available callback does not inject
   * again.
   */
  private boolean injected = false;

  /**
   * Registering in the constructor means injection runs when ComponentActivity dispatches context
   * availability during super.onCreate, before a subclass's own onCreate code reads injected
   * fields.
   */
  LoungeReviewActivityBase() {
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
    // object is a LoungeReviewActivity and the component implements LoungeReviewActivityInjector.
    if (!injected) {
      injected = true;
      ((LoungeReviewActivityInjector) generatedComponent())
          .injectActivity((LoungeReviewActivity) UnsafeCasts.unsafeCast(this));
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
    // Wraps the platform default factory, so view models in Hilt's view-model map are built by
    // Hilt and other view models still go to the default factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
