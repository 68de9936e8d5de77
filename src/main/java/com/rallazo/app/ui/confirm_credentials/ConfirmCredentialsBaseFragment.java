/*
 * Wires Hilt injection into ConfirmCredentialsFragment, which extends it. On attach it wraps the
 * host context once and keeps that wrapper for getContext() and for layout inflation. The first
 * inject() call has the lazily created fragment component fill the fragment's members, and later
 * calls do nothing. The Activity overload of onAttach also refuses a reattach to a different
 * activity.
 */
package com.rallazo.app.ui.confirm_credentials;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.BaseFragment;

public abstract class ConfirmCredentialsBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  @Override
  public void onAttach(Context context) {
    // Both overloads can run on one attach, because with an activity host super.onAttach(Context)
    // calls onAttach(Activity). The injected flag keeps injection to a single pass.
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // A wrapper left from an earlier attach must belong to this same activity; otherwise
    // checkState fails with the message below.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  private void initializeContext() {
    // The wrapper is built the first time it is needed and then kept, so getContext() returns the
    // same object on every call.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach there is no host context, so this returns null instead of
    // wrapping a null context or returning a stale wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  private ContextWrapper baseContext;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((ConfirmCredentialsFragmentInjector) generatedComponent()).injectFragment(((ConfirmCredentialsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Views inflated by this fragment get a context wrapper tied to the fragment instead of the
    // bare inflater context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
