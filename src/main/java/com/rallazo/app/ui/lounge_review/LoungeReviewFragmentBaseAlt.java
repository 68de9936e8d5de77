/*
 * Adds dependency injection to a BaseFragment subclass that this code casts to
 * LoungeFeedbackFragment. Either onAttach overload first builds a context wrapper around the host
 * context and then injects once. The injection goes through the component of a lazily created
 * FragmentComponentManager, cast to LoungeReviewFragmentAltInjector. getContext and
 * onGetLayoutInflater give out contexts wrapped for this fragment, and
 * getDefaultViewModelProviderFactory sends view-model creation through Hilt's fragment factory.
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

public abstract class LoungeReviewFragmentBaseAlt extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Created once from the host context and reused; getContext hands back this one instance on
   * every call while attached.
   */
  private ContextWrapper contextWrapper;
  /**
   * Lazily created by getComponentManager; volatile so the double-checked lock publishes a
   * complete manager.
   */
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * androidx's onAttach(Context) calls onAttach(Activity) for an activity host, so both overloads
   * reach injectFragment; this flag keeps injection to one run.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Calls super.getContext because the overridden getContext calls this method and would loop.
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
    // The flag is set before injecting, so an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((LoungeReviewFragmentAltInjector) generatedComponent()).injectFragment((LoungeFeedbackFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, before attach or after detach, like a plain
    // fragment.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super must run first so that super.getContext returns the host context used for the wrapper.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context on every call rather than reusing contextWrapper, so inflated
    // views get a context tied to this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper from an earlier attach must come from the same activity. Attaching to activity A
    // and later to activity B throws IllegalStateException, since the wrapper and the injected
    // fields still refer to A.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, so view models in Hilt's map are built by Hilt and any others by
    // the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
