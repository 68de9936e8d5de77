/*
 * Base for FacilitiesFragment that connects it to a Hilt fragment component. On attach it wraps
 * the host context with the component and then injects members once through DetailsInjector.
 * getContext and the layout inflater return component-wrapped contexts, so inflated views resolve
 * through the same component. The component manager is created lazily and published across threads
 * with double-checked locking. View models come from Hilt's default factory, which wraps the base
 * factory.
 */
package app.inventory.ui;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentAlt extends BaseFragment implements GeneratedComponentManager {

  /**
   * Volatile so the double-checked read in getComponentManager never sees a partly built manager
   * written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before injecting, so injection runs once even though both onAttach overloads call
   * injectIfNeeded.
   */
  private boolean injected = false;

  /**
   * Built from the first non-null base context and never cleared, so later attaches reuse it.
   */
  private ContextWrapper componentContext;

  private void ensureContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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

  /**
   * Casts assume generatedComponent() implements DetailsInjector and UnsafeCasts.a returns a FacilitiesFragment, else
   * ClassCastException.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((DetailsInjector) generatedComponent())
              .injectDetails((FacilitiesFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Null whenever the fragment is not attached, like a plain fragment.
    if (super.getContext() == null) {
      return null;
    }
    ensureContext();
    return componentContext;
  }


  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps a fresh component context around each inflater so inflated views see the fragment
    // component.
    return LayoutInflater.from(
            FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects an attach to a different activity, because componentContext is never rebuilt and
    // would still point at the first one.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    ensureContext();
    injectIfNeeded();
  }


  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds Hilt-keyed view models and hands every other class to the base
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
