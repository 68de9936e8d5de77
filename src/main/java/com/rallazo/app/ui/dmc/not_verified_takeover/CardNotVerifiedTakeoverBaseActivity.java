/*
 * Wires CardNotVerifiedTakeoverActivity into Hilt. The constructor registers a context listener,
 * and when the activity first gets a context that listener calls inject, which fetches the
 * activity component and hands the activity to it for member injection. The component manager is
 * created lazily on first use and then shared by generatedComponent and inject. View models
 * requested through the default factory go through Hilt's factory before falling back to the
 * inherited one.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardNotVerifiedTakeoverBaseActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * Written once under componentManagerLock; volatile so the unlocked first check sees a fully
   * built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeated context callbacks inject at most once.
   */
  private boolean injected = false;

  CardNotVerifiedTakeoverBaseActivity() {
    super();
    this.registerContextListener();
  }

  @SuppressWarnings({"UnnecessarySynchronization", "deprecation"})
  public final ActivityComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // The component must implement this injector interface, or this cast throws.
      CardNotVerifiedTakeoverActivityInjector injector = ((CardNotVerifiedTakeoverActivityInjector) generatedComponent());
      CardNotVerifiedTakeoverActivity activity = (CardNotVerifiedTakeoverActivity) UnsafeCasts.unsafeCast(this);
      injector.injectActivity(activity);
    }
  }

  // Members are injected as soon as the activity has a context.
  private void registerContextListener() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
