/*
 * Fragment base that builds a Hilt fragment component on demand, wraps the fragment's context with
 * it, and injects a VisitHistoryFragment's fields once on attach. getComponentManager creates the
 * manager, and generatedComponent reads the component from it. injectIfNeeded casts both that
 * component and this fragment to the visit history types.
 */
package visithistory;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {
  // Context wrapper created once and reused by getContext().
  private ContextWrapper contextWrapper;

  // Lazily created with double-checked locking in getComponentManager().
  private volatile FragmentComponentManager componentManager;
  private final Object lock = new Object();
  /**
   * Set by the first injectIfNeeded call, so later attach calls skip injection.
   */
  private boolean injected = false;

  private void ensureContext() {
    if (contextWrapper == null) {
      // Ties the wrapper to whichever host context is present at this moment; this class never
      // rebuilds the wrapper afterwards.
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        // The second check inside the lock stops two threads that both saw null from each creating
        // a manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Returns null whenever the fragment is not attached, like a plain fragment. Otherwise the
    // wrapper is returned.
    boolean isContextNull = super.getContext() == null;
    if (isContextNull) {
      return null;
    } else {
      ensureContext();
      return contextWrapper;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Builds a fresh wrapper around the inflater's context on each call, so inflated views get a
    // wrapped context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if a wrapper already exists for a different activity, which means the fragment was
    // attached again to a new host.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");

    ensureContext();
    // Both attach overloads call this, and the injected flag makes the second call do nothing.
    injectIfNeeded();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // The flag is set before injecting, so injection is attempted at most once per instance.
      injected = true;
      VisitHistoryFragmentComponent visitHistoryFragmentComponent =
          ((VisitHistoryFragmentComponent) generatedComponent());
      // Requires the concrete subclass to be VisitHistoryFragment; the cast itself is unchecked.
      VisitHistoryFragment visitHistoryFragment = UnsafeCasts.unsafeCast(this);
      visitHistoryFragmentComponent.inject(visitHistoryFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt's fragment factory build view models, with the superclass factory passed as its
    // fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
