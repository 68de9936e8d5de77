/*
 * getContext() builds the wrapper lazily when attached, and onGetLayoutInflater wraps each
 * inflater with a fresh FragmentComponentManager wrapper. injectFragment casts the component from
 * generatedComponent(), served by a lazily created manager, to ICASolmeRixFragmentInjector. It
 * then passes this fragment in as ICASolmeRixFragment. ViewModel lookups go through Hilt's
 * fragment factory around the default one.
 */
package com.rallazo.app.ui.ica.solmerix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import app.ui2.BaseFragment;

/**
 * Base for ICASolmeRixFragment. It wraps the fragment's context and injects the fragment once on
 * attach.
 */
public abstract class ICASolmeRixFragmentBase extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Created from the first attached context and never cleared in this class, so later attaches
   * reuse it and onAttach(Activity) can check which activity it wraps.
   */
  private ContextWrapper contextWrapper;

  private boolean injected;

  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  private void attachContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() to avoid recursing through this class's getContext(), which calls
      // back into this method.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null whenever the fragment is not attached, before the first attach or after it
    // detaches, like a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    attachContextWrapper();
    return contextWrapper;
  }

  // Injects the fragment only once, on its first attach.
  protected void injectFragment() {
    if (!injected) {
      // Set before the injector runs, so repeated or re-entrant calls from either onAttach
      // overload skip injection.
      injected = true;
      ((ICASolmeRixFragmentInjector) generatedComponent()).injectFragment((ICASolmeRixFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    attachContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Example: attached first to activity A, a later onAttach(B) finds the wrapper tied to A and
    // fails, since the fragment may not keep A's context.
    dagger.hilt.internal.Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    attachContextWrapper();
    injectFragment();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
