/*
 * Adds dependency injection to a BaseFragment subclass that this code casts to
 * UserFeedbackFragment. Each onAttach overload first builds a context wrapper around the host
 * context and then injects once. The injection uses the component of a lazily created
 * FragmentComponentManager, cast to LoungeReviewFragmentSecondInjector. getContext and
 * onGetLayoutInflater return contexts wrapped for this fragment, and
 * getDefaultViewModelProviderFactory routes view-model creation through Hilt's fragment factory.
 */
package com.rallazo.app.ui.lounge_review;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class LoungeReviewFragmentBaseSecond extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Built once from the host context and kept; getContext returns this instance on every call
   * while attached.
   */
  private ContextWrapper contextWrapper;
  /**
   * Created on first use by getComponentManager; volatile so the double-checked lock publishes a
   * complete manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * For an activity host, androidx's onAttach(Context) calls onAttach(Activity), so both overloads
   * call injectFragment; this flag makes the second call a no-op.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext because the overridden getContext calls this method and would
      // recurse.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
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

  /**
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    // Because the flag is set before injecting, an injection that throws is not tried again.
    if (!injected) {
      injected = true;
      ((LoungeReviewFragmentSecondInjector) generatedComponent()).injectFragment((UserFeedbackFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context, before attach or after detach, behave like an unattached fragment
    // and return null.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super must run first so super.getContext yields the host context that the wrapper is built
    // from.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper around the inflater's context on each call, not contextWrapper, so inflated
    // views get a context tied to this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // An earlier wrapper must belong to the same activity. A fragment attached to activity A and
    // then to activity B throws IllegalStateException here, because its wrapper and injected
    // fields still refer to A.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models in Hilt's map are built by Hilt and others fall
    // back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
