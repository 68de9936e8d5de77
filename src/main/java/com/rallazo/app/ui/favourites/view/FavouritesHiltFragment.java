package com.rallazo.app.ui.favourites.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.BaseFragment;

/**
 * inject() casts this to FavouriteListFragment, so only that subclass can be injected here.
 */
public abstract class FavouritesHiltFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {

  /**
   * The ContextWrapper for this {@link FavouritesHiltFragment}.
   */
  private ContextWrapper contextWrapper;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (contextWrapper == null) {
      // Uses super.getContext() so this does not recurse into the override below.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // Double-checked with a volatile field, so only one manager is created and every thread sees
      // it fully built.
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
   * Returns the wrapped context, or null while the fragment has no context.
   */
  @Override
  public Context getContext() {
    // Returns null whenever super's context is gone, before attach or after detach, like a plain
    // fragment.
    if (super.getContext() == null) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  /**
   * Called when the fragment attaches to the context.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    // The injected flag makes the later of the two attach callbacks a no-op.
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  /**
   * Called when the fragment is attached to the activity; fails if it was attached to a
   * different activity before.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Read before initContextWrapper, so the check compares against an earlier attach. On the
    // first attach the wrapper is null and the check passes.
    ContextWrapper wrapper = contextWrapper;
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initContextWrapper();
    inject();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment once; called from onAttach.
   */
  protected void inject() {
    if (!injected) {
      // Set before injecting, so injection is tried at most once even if it throws.
      injected = true;
      ((FavouritesListInjector) generatedComponent()).injectFavouritesList((FavouriteListFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
    }
  }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
