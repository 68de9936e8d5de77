package com.rallazo.app.ui.search.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The object from generatedComponent() must implement LoadDataActivityInjector, or inject() fails on the cast.
 */
public abstract class HiltComponentActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * Registering in the constructor means injection runs as soon as the context becomes available,
   * before subclass code in onCreate uses injected members.
   */
  HiltComponentActivity() {
    addContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field makes a published manager visible to all threads,
    // and the lock ensures concurrent first calls create only one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden to change the behavior of the
   * {@link #getComponentManager()} method, but any classes overriding this should ensure
   * the {@code getComponentManager()} remains scoped (i.e. returns a single instance of
   * {@link ActivityComponentManager}).
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity's members once, when its context becomes available.
  protected void inject() {
    // Guards against the listener firing more than once, which would otherwise inject the members
    // again.
    if (!injected) {
      injected = true;
      ((LoadDataActivityInjector) generatedComponent()).injectLoadDataActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  private void addContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
