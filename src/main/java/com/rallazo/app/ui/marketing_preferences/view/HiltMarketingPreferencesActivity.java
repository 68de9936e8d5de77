/*
 * Base class that connects MarketingPreferencesActivity to Hilt on top of BaseActivity. The
 * constructor registers a listener for when the context becomes available, and its callback runs
 * inject(). inject() casts the activity component to MarketingPreferencesActivityInjector and
 * passes this activity in. The component manager is created lazily, once, under double-checked
 * locking and is shared by all callers. The injected flag keeps injection to a single pass.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class HiltMarketingPreferencesActivity extends BaseActivity implements GeneratedComponentManager {

  // Must be volatile or double-check lock is broken.
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  HiltMarketingPreferencesActivity() {
    super();
    registerContextListener();
  }

  /**
   * Returns the component manager, creating it on first use.
   */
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

  protected void inject() {
    // The flag is set before injecting, so a second listener dispatch skips this block instead of
    // injecting again.
    if (!injected) {
      injected = true;
      ((MarketingPreferencesActivityInjector) generatedComponent())
          .injectMarketingPreferencesActivity(
              UnsafeCasts.unsafeCast(this));
    }
  }

  // Injects dependencies as soon as a context is available.
  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory serves Hilt view models and falls back to this framework factory for
    // all others.
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }
}
