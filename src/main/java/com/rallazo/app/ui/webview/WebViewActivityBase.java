/*
 * Holds the injection component for the web-view activity and injects the activity when its
 * context first becomes available. The constructor registers a listener whose callback runs
 * injectOnce. injectOnce fetches the component through generatedComponent, which lazily creates an
 * ActivityComponentManager under a lock, and passes the activity to the component's inject method.
 * The injected flag turns any later callback into a no-op.
 */
package com.rallazo.app.ui.webview;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base activity that holds the Hilt component and injects the activity once its context is available.
 */
public abstract class WebViewActivityBase extends BaseActivity implements GeneratedComponentManager {
  /**
   * Volatile so that a manager published inside the lock is visible to the unlocked first check.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  WebViewActivityBase() {
    registerContextListener();
  }
  /**
   * Provides the {@link ActivityComponentManager} to subclasses.
   */
  public final ActivityComponentManager componentManager() {
    // Only the first caller enters the lock and creates the manager, and every later call returns
    // that same instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
  
  protected void injectOnce() {
    if (!injected) {
    	  injected = true;
    	  // Fails with ClassCastException if the component lacks the WebViewActivityInjector
    	  // interface.
    	  WebViewActivityInjector obj = (WebViewActivityInjector) generatedComponent();
    	  WebViewActivity categoriesnew = (WebViewActivity) UnsafeCasts.unsafeCast(this);
    	  obj.inject(categoriesnew);
    }
  }
  

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Inject the Activity on start of its Context.
        injectOnce();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    
  return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}

@Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
