/*
 * Gives RootActivity its dependency injection. The constructor registers a context-available
 * listener whose inject() call casts the activity component to RootActivityInjector and injects
 * the activity, once. The component manager is created on first access under double-checked
 * locking. The default ViewModel factory is wrapped so view models come from the activity
 * component.
 */
package com.rallazo.app.ui.root.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class InjectableRootActivity extends
        BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

  // Lazily created instance of the component manager.
  private volatile ActivityComponentManager componentManager;

  // Lock used to guard the creation of the component manager.
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  InjectableRootActivity() {
    super();
    registerContextListener();
  }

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

  protected void inject() {
    if (!injected) {
      injected = true;
      ((RootActivityInjector) generatedComponent())
              .injectActivity(((RootActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
