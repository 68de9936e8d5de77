/*
 * Adds dependency injection to a BaseFragment subclass that this code casts to
 * CustomerSentimentFragment. Either onAttach overload builds a context wrapper around the host
 * context and then injects once. The injection goes through the component of a lazily built
 * FragmentComponentManager, cast to LoungeReviewFragmentInjector. getContext and
 * onGetLayoutInflater hand out contexts wrapped for this fragment, and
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

public abstract class LoungeReviewFragmentBase extends BaseFragment implements
    GeneratedComponentManager {
  /**
   * Built once from the host context and kept for the fragment's life; getContext returns this
   * same instance on every call while attached.
   */
  private ContextWrapper contextWrapper;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  /**
   * In androidx, onAttach(Context) calls onAttach(Activity) when the host is an activity, so both
   * overloads run; this flag turns the second injectFragment into a no-op.
   */
  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // super.getContext is used because this class's getContext calls back into this method and
      // would recurse.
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
    // The flag is set before the call, so an injection that throws is not attempted again.
    if (!injected) {
      injected = true;
      ((LoungeReviewFragmentInjector) generatedComponent())
          .injectFragment((CustomerSentimentFragment) UnsafeCasts.unsafeCast(this));

    }
  }

  @Override
  public Context getContext() {
    // Whenever the fragment is not attached, before attach or after detach, report no context
    // like a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    // super runs first so that super.getContext is non-null when the wrapper is built from it.
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context anew instead of reusing contextWrapper, so views
    // inflated here get a context tied to this fragment.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper built on an earlier attach must belong to this same activity. For example, a
    // fragment attached to activity A and then to activity B throws IllegalStateException here,
    // because its wrapper and injected fields still refer to A.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models in Hilt's map are built by Hilt and others by the
    // default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
