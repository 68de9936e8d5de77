/*
 * Gives VisitorPhotosActivity its Hilt activity component and injects it. The constructor
 * registers a context listener whose callback runs injectActivity. That method casts the lazily
 * built component to VisitorPhotosActivityInjector. getDefaultViewModelProviderFactory wraps the
 * default factory with the same component.
 */
package com.rallazo.app.ui.visitor_photos.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import app.ui2.BaseActivity;

/**
 * Base for VisitorPhotosActivity. It creates its component manager on first use and injects the
 * activity once.
 */
public abstract class FragmentContainerActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile, so a thread that passes the unsynchronized null check in getComponentManager never
   * sees a half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Package-private, so a subclass must live in this package.
   */
  FragmentContainerActivity() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity only once, the first time a context is available.
  protected void injectActivity() {
    if (!injected) {
      // Raised before injecting, so any later call, including one from the listener, returns at
      // once.
      injected = true;
      ((VisitorPhotosActivityInjector) generatedComponent()).injectActivity((VisitorPhotosActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
