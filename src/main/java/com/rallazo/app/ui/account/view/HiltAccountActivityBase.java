/*
 * The base for AccountActivity, which injects its fields from a lazily created activity component.
 * The constructor registers a listener, so inject() runs when the activity's context becomes
 * available rather than during construction. The injected flag blocks any repeat. The default
 * ViewModel factory is also wrapped, so ViewModels are created through Hilt's activity factory.
 */
package com.rallazo.app.ui.account.view;

import android.content.Context;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltAccountActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the unlocked read in getComponentManager only ever sees a completely constructed
   * manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltAccountActivityBase() {
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Checked again under the lock, so threads that raced past the first check create only one
        // manager.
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

  protected void inject() {
    if (!injected) {
      // Set before injecting, so later calls, including one made during injection, return at once,
      // and a failed injection is not retried.
      injected = true;
      ((AccountActivityInjector) generatedComponent()).inject((AccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Injection waits for this callback because the component needs the activity's context.
        inject();
      }
    });
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The framework's default factory is passed in as the fallback for ViewModels that Hilt does
    // not supply.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
