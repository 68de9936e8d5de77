/*
 * Wires Hilt injection into ConfirmCredentialsActivity, which extends it. Once the activity's
 * context is available, inject() asks a lazily created activity component to fill the activity's
 * members, and only the first call does so. The overridden factory lets Hilt build the view models
 * that are bound for this activity.
 */
package com.rallazo.app.ui.confirm_credentials;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui2.BaseActivity;

abstract class ConfirmCredentialsBaseActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Injection waits for the context listener because the activity has no context yet in its
   * constructor.
   */
  ConfirmCredentialsBaseActivity() {
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private volatile ActivityComponentManager activityComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager is set, and the
    // inner check stops two threads from each creating a manager.
    if (activityComponentManager == null) {
      synchronized (lock) {
        if(activityComponentManager == null) {
          activityComponentManager = createComponentManager();
        }
      }
    }
    return activityComponentManager;
  }

  protected void inject() {
    // Later calls do nothing, and the cast below throws for any subclass other than
    // ConfirmCredentialsActivity.
    if (!injected) {
      injected = true;
      ((ConfirmCredentialsActivityInjector) generatedComponent()).injectActivity((ConfirmCredentialsActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
