/*
 * The base for AccountFragment, which injects its fields on attach and exposes a context wrapper
 * tied to this fragment. Both onAttach overloads create the wrapper and call inject(), and the
 * injected flag limits injection to once per instance. The Activity overload also checks that an
 * existing wrapper belongs to the newly attached activity. getContext and onGetLayoutInflater
 * return wrapped contexts, and the ViewModel factory is wrapped through Hilt's fragment factory.
 */
package com.rallazo.app.ui.account.view;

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

public abstract class HiltAccountFragmentBase extends BaseFragment implements GeneratedComponentManager {
  /**
   * Created from the first non-null context and never cleared, so every later getContext call
   * returns this same wrapper.
   */
  private ContextWrapper contextWrapper;

  // Lazily initialized.
  private volatile FragmentComponentManager componentManager;

  // Local lock:
  private final Object componentLock = new Object();

  // Set once inject() has been called.
  private boolean injected = false;

  private void initContext() {
    if (contextWrapper == null) {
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

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountFragmentInjector) generatedComponent()).inject((AccountFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach, this returns null, matching Fragment.getContext().
    if (super.getContext() == null) {
      return null;
    }
    // Creating the wrapper here covers getContext calls made before onAttach reaches its own
    // initContext, such as from inside super.onAttach.
    initContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // A new wrapper is made on each call around the base inflater, so views this fragment inflates
    // are linked to it.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initContext, so the check below sees only a wrapper left by an earlier attach.
    ContextWrapper wrappedContext = contextWrapper;
    // On a first attach the wrapper is null and the check passes. On a later attach, the wrapper
    // must belong to this same activity, or the check fails with this message.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    // This may follow an inject() already made from onAttach(Context); the injected flag makes the
    // second call a no-op.
    inject();
  }
  
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
