/*
 * Holds the injection component for the welcome fragment and injects the fragment when it is
 * attached. Both onAttach overloads first make sure a context wrapper exists around the host
 * context, then call injectOnce. injectOnce gets the component lazily through componentManager and
 * injects the fragment, and its flag turns any repeat call into a no-op. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so code using them can reach the fragment's
 * component. The Activity overload also rejects an attach to an activity other than the one the
 * existing wrapper belongs to.
 */
package com.rallazo.app.ui.welcome.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that holds the Hilt component and injects the fragment when it is attached.
 */
public abstract class WelcomeFragmentBase extends BaseFragment implements GeneratedComponentManager {
  /**
   * Built once from the first non-null base context and never cleared, so it still refers to the
   * first host after a detach.
   */
  private ContextWrapper contextWrapper;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;
  private void registerContextWrapper() {
    // Creating it only when null keeps one wrapper for the fragment's lifetime.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      
    }
    
  }
  /**
   * Provides the {@link FragmentComponentManager} to subclasses.
   */
  public final FragmentComponentManager componentManager() {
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
    	  WelcomeFragmentInjector obj = (WelcomeFragmentInjector) generatedComponent();
    	  WelcomeFragment categoriesnew = (WelcomeFragment) UnsafeCasts.unsafeCast(this);
    	  obj.inject(categoriesnew);
    }
  }
  

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, before the first attach or after detach, like
    // a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    // Lazily creates the wrapper so that callers get the wrapped context, not the raw host
    // context.
    registerContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    registerContextWrapper();
    injectOnce();
  }

  /**
   * Wraps the inflater so that views inflated with it can reach the fragment's component.
   */
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The wrapper is built fresh on each call and is not stored in contextWrapper.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    
    // False only when an earlier attach built a wrapper whose activity differs from this one.
    boolean isParentHiltView =
        contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity;
    
    
    // Fails with the given message when the wrapper belongs to another activity.
    Preconditions.checkState(
        isParentHiltView,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    registerContextWrapper(); 
    injectOnce();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    
  // Passes the default factory to getFragmentFactory, which returns the factory used to create
  // this fragment's view models.
  return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
}

@Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
