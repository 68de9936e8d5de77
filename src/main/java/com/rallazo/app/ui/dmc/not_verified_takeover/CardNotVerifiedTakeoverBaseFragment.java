/*
 * Wires CardNotVerifiedTakeoverFragment into Hilt. On attach the fragment builds one context
 * wrapper around the host context, then inject asks the fragment component to fill the fragment's
 * members exactly once. getContext and the layout inflater hand out wrapped contexts, so code
 * using them reaches this fragment's component. The default view-model factory is routed through
 * Hilt first.
 */
package com.rallazo.app.ui.dmc.not_verified_takeover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.config.NoticeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CardNotVerifiedTakeoverBaseFragment extends NoticeFragment implements GeneratedComponentManager {
  /**
   * Built from the host context on the first attach, or on a getContext call while attached, and
   * kept afterwards.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the two onAttach overloads together inject only once.
   */
  private boolean injected = false;

  private void initContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @SuppressWarnings({"UnnecessarySynchronization", "deprecation"})
  public final FragmentComponentManager getComponentManager() {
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
      CardNotVerifiedTakeoverFragmentInjector injector = ((CardNotVerifiedTakeoverFragmentInjector) generatedComponent());
      CardNotVerifiedTakeoverFragment fragment = (CardNotVerifiedTakeoverFragment) UnsafeCasts.unsafeCast(this);
      injector.injectFragment(fragment);
    }
  }

  /**
   * Returns null whenever the host context is gone, before attach or after detach, like a plain
   * fragment. Otherwise it returns the same wrapper.
   */
  @Override
  @SuppressWarnings("deprecation")
  public Context getContext() {
    if (super.getContext() == null) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // When the host is an activity, AndroidX calls onAttach(Activity) from inside this call, so
    // the steps below then find the work already done.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A fresh wrapper is made on each call around the inherited inflater's context, so views it
    // inflates see this fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A kept wrapper must belong to this same activity; reattaching to another activity fails this
    // state check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt view models come from Hilt's factory; all others fall back to the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
