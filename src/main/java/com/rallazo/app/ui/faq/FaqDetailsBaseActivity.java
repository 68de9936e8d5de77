/*
 * Wires FaqDetailsActivity into Hilt. A listener registered in the constructor calls inject when
 * the activity first gets a context, and inject passes the activity to the activity component to
 * fill its members. The component manager is built lazily, only once, and shared by inject and
 * generatedComponent. The default view-model factory is wrapped so that Hilt-bound view models
 * come from Hilt.
 */
package com.rallazo.app.ui.faq;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class FaqDetailsBaseActivity extends BaseActivity implements GeneratedComponentManager {
  /**
   * The volatile field plus the lock ensure that concurrent first calls create only one manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned on before the component call, so inject runs its body at most once.
   */
  private boolean injected = false;

  FaqDetailsBaseActivity() {
    super();
    // Registered in the constructor so it is in place before the context first becomes available.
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
      // The activity component must implement FaqDetailsActivityInjector, or this cast throws.
      FaqDetailsActivityInjector injector = ((FaqDetailsActivityInjector) generatedComponent());
      FaqDetailsActivity activity = (FaqDetailsActivity) UnsafeCasts.unsafeCast(this);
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
