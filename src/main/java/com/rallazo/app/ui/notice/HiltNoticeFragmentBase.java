/*
 * Base fragment that connects a NoticeFragment to a Hilt component. A FragmentComponentManager,
 * made on first use, supplies the component. On attach, the fragment builds one context wrapper
 * over the host context and injects itself once through NoticeFragmentInjector. getContext and
 * onGetLayoutInflater hand out wrapped contexts, and the view-model factory is Hilt's wrapper
 * around the default one. Both onAttach overloads may run, so the injected flag and the null check
 * on the wrapper make each step run only once.
 */
package com.rallazo.app.ui.notice;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltNoticeFragmentBase extends app.ui2.BaseFragment implements GeneratedComponentManager<Object> {
  /**
   * volatile so that a manager written inside the lock is seen fully built by threads that read it
   * without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injection call, so a second onAttach does nothing and an injection that throws
   * is not retried.
   */
  private boolean injected = false;

  private ContextWrapper contextWrapper;

  private void createContextWrapper() {
    if (contextWrapper == null) {
      // Uses the raw base context; calling the overridden getContext here would loop back into
      // this method while the wrapper is still null.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  /**
   * Returns the component manager, creating it once under a lock.
   */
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

  /**
   * Creates the component manager that is cached by {@link #getComponentManager()}.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of this fragment from the component, only once.
   */
  protected void injectFragment() {
    // The component must implement NoticeFragmentInjector, or this checked cast throws
    // ClassCastException, and the subclass must be a NoticeFragment.
    if (!injected) {
      injected = true;
      ((NoticeFragmentInjector) generatedComponent()).injectNoticeFragment(UnsafeCasts.<NoticeFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds view models registered with it from the component and hands any others
    // to the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, report no context rather than wrapping null.
    if (super.getContext() == null) {
      return null;
    }
    // While attached, the wrapper is created if needed and returned.
    createContextWrapper();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // If the fragment's onAttach(Context) also calls onAttach(Activity), the guards turn these two
    // calls into no-ops.
    createContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater from super so that views it inflates get a context tied to this
    // fragment's component, not only to the activity.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    // Every call goes to the one cached manager, so all callers reach the same component for this
    // fragment instance.
    return getComponentManager().generatedComponent();
  }

  @SuppressWarnings("deprecation")
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before the wrapper is created. Null means this is the first attach; otherwise the
    // wrapper's activity must be this same activity, or checkState fails with the message below.
    // For example, a fragment attached to a new activity still holds its old wrapper and fails
    // here.
    ContextWrapper wrapperContext = contextWrapper;
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be "
            + "retained.");
    createContextWrapper();
    injectFragment();
  }
}
