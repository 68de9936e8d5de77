/*
 * Does the fragment side of the same injection. On attach it wraps the host context and injects
 * ProfileDetailsFragment once through the fragment component, cast to
 * ProfileDetailsFragmentInjector. getContext() and onGetLayoutInflater() hand out wrapped
 * contexts, so views and lookups made from this fragment resolve against the fragment's component.
 * The component manager is created lazily under a lock, and the ViewModel factory is wrapped as in
 * the activity.
 */
package com.rallazo.app.ui.profile_details.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base class for fragments using Hilt codegen.
 */
public abstract class InjectableProfileDetailsFragment extends
    BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Lazily created instance of the component manager.
  private volatile FragmentComponentManager componentManager;

  // Lock used to guard the creation of the component manager.
  private final Object componentManagerLock = new Object();

  // Context wrapper handed out by getContext().
  private ContextWrapper baseContext;

  private boolean injected = false;

  /**
   * Builds the wrapper only once, so repeated getContext() calls return the same object until the
   * fragment instance is discarded.
   */
  private void ensureBaseContext() {
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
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
      ((ProfileDetailsFragmentInjector) generatedComponent())
          .injectFragment(((ProfileDetailsFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public Context getContext() {
    // Whenever super.getContext() is null, before attach or after detach, this returns null, like
    // a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    ensureBaseContext();
    return baseContext;
  }

  /**
   * Both onAttach overloads call ensureBaseContext() and then inject(), and the injected flag
   * keeps the second of them from injecting again.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureBaseContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  @SuppressWarnings("deprecation") // Deprecated super.onAttach.
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached to an activity other than the one its cached wrapper was
    // built for, because baseContext would otherwise keep pointing at the old activity.
    dagger.hilt.internal.Preconditions.checkState(
        baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureBaseContext();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
