/*
 * Connects FaqDetailFragment to Hilt. Its context wrapper is built once the host context exists,
 * after which inject hands the fragment to the fragment component for member injection, guarded so
 * that it runs once. A lazily made component manager backs both generatedComponent and inject,
 * layout inflation goes through a fresh wrapper, and default view models resolve through Hilt
 * before the inherited factory.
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

public abstract class FaqItemBaseFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Stays set after the first attach; the onAttach(Activity) check compares its activity with any
   * new host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Turned on before injecting, so each instance is injected at most once.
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
      FaqItemFragmentInjector injector = ((FaqItemFragmentInjector) generatedComponent());
      // Holds only when the runtime object is a FaqDetailFragment; otherwise this cast throws.
      FaqDetailFragment fragment = (FaqDetailFragment) UnsafeCasts.unsafeCast(this);
      injector.injectItemFragment(fragment);
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  public Context getContext() {
    // Null whenever not attached; while attached it returns the kept wrapper.
    if (super.getContext() == null) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // The Activity overload may already have run through this call; initContext and inject are
    // then no-ops.
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inherited inflater's context, so Hilt-aware views inflated here see this
    // fragment.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects reuse across activities: a kept wrapper tied to another activity fails this check.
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
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
