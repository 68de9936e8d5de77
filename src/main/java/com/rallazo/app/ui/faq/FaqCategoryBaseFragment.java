/*
 * Hooks FaqCategoryListFragment into Hilt. Attaching creates a single context wrapper around the
 * host context and then injects the fragment's members through the fragment component, once per
 * instance. The component manager is made lazily and shared by generatedComponent and inject.
 * getContext and the layout inflater both return wrapped contexts, and the default view-model
 * factory tries Hilt's map first.
 */
package com.rallazo.app.ui.faq;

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

public abstract class FaqCategoryBaseFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Made from the host context the first time it is needed while attached; nothing here clears it,
   * so it outlives a detach.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the component call, so later attaches, or an injection that throws, never trigger a
   * second attempt.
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
      FaqCategoryFragmentInjector injector = ((FaqCategoryFragmentInjector) generatedComponent());
      FaqCategoryListFragment fragment = (FaqCategoryListFragment) UnsafeCasts.unsafeCast(this);
      injector.injectCategoryFragment(fragment);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public Context getContext() {
    // Returns null whenever not attached, and the same wrapper while attached.
    if (super.getContext() == null) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // When the fragment is hosted by an activity, AndroidX's onAttach(Context) calls
    // onAttach(Activity), so both steps below are usually already done.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inherited inflater's context anew on each call, so inflated views can reach this
    // fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Passes on the first attach; a later attach to a different activity than the kept wrapper's
    // fails this state check.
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
    // Classes in Hilt's key set are built by Hilt; all others go to the inherited factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
