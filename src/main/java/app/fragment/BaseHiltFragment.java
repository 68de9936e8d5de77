/*
 * Adds Hilt injection to a BaseFragment subclass. Either onAttach overload wraps the base context
 * with FragmentComponentManager's context wrapper and then injects members once, through the
 * generated component cast to FragmentInjector. The component manager is created lazily under a
 * lock and backs generatedComponent(). getContext() and onGetLayoutInflater hand out wrapped
 * contexts, so code and views that use them reach Hilt's fragment context.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built once from super.getContext() and then reused by getContext() and by the activity check
     * in onAttach(Activity).
     */
    private ContextWrapper contextWrapper;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    private final Object componentLock = new Object();

    /**
     * volatile lets the unlocked first null check in getComponentManager see a fully built manager
     * published by another thread.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager
            componentManager;

    /** Returns Hilt's component manager for the current fragment, creating it on first use. */
    public final dagger.hilt.android.internal.managers.FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for a different manager; the double-checked locking runs it at most once per
     * fragment.
     */
    protected dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context, so this returns null instead of
        // wrapping null or returning a stale wrapper.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Guarded by the injected flag, so when both onAttach overloads run, only the first one
        // injects.
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return LayoutInflater.from(dagger.hilt.android.internal.managers.FragmentComponentManager
                .createContextWrapper(inflater, this));
    }

    // Injects the fragment's members the first time it is attached.
    protected void injectOnce() {
        if (!injected) {
            // Set before the injector runs, so a nested call during injection returns without
            // injecting again.
            injected = true;
            // The cast throws ClassCastException unless the generated component implements
            // FragmentInjector.
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // inject receives this fragment typed as GuestVouchersFragment, so at runtime it must
            // be one.
            injector.inject((GuestVouchersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for a different activity; a first attach, with no
        // wrapper yet, always passes.
        Preconditions.checkState(
                wrapper == null
                        || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    /** Wraps the default view model factory with Hilt's factory for this fragment. */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }
}
