package com.rallazo.app.workspaces.ui.details.findaworkspace;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui2.BaseActivity;

/**
 * Holds the Hilt activity component and injects FindAWorkspaceDetailsActivity once a context is
 * available.
 */
public abstract class HiltFindAWorkspaceDetailsActivity extends BaseActivity

        implements GeneratedComponentManager
{
  /** Lock for getComponentManager. */
  private final Object componentLock = new Object();
  /** The ComponentManager this holds on to. */
  private volatile ActivityComponentManager componentManager;
  /** Flag that indicates whether or not this activity has been injected. */
  private boolean injected = false;

  HiltFindAWorkspaceDetailsActivity() {
    // Registered in the constructor so the listener is in place before the context becomes
    // available.
    registerContextListener();
  }

  public final ActivityComponentManager getComponentManager() {
    // Double-checked locking. The volatile field makes the created manager visible to other
    // threads, and at most one is created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   *  Inject the hilt generated component into this activity.
   */
  protected void inject() {
    // The flag keeps injection to a single pass even if the listener fires again.
    if (!injected) {
      injected = true;
      ((FindAWorkspaceActivityInjector) generatedComponent()).injectActivity((FindAWorkspaceDetailsActivity) UnsafeCasts.unsafeCast(this));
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

  /**
   *  Creates the component manager. This method can be overridden if the
   *  component manager needs to be customized.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in so ViewModelFactories can build on it.
    return DefaultViewModelFactories.getActivityFactory(
            this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
