/*
 * Base fragment that injects its AddVisitorPhotosFragment subclass through Hilt on attach.
 * Whichever onAttach overload runs first creates the context wrapper once and injects, and the
 * injected flag keeps any later attach from injecting again. getContext and onGetLayoutInflater
 * return wrapped contexts, so callers and inflated views can reach this fragment's component. The
 * component manager is built lazily under a lock, and view models default to Hilt's fragment
 * factory wrapping the inherited one.
 */
package com.rallazo.app.ui.add_visitor_photos.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddVisitorPhotosHiltFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    private ContextWrapper contextWrapper;

    private void initializeContextWrapper() {
        if (contextWrapper == null) {
            // Created only the first time; later attaches reuse it, so onAttach(Activity) checks
            // that the host has not changed.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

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

    /**
     * Called from both onAttach overloads; the flag keeps the second call from injecting again.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((AddVisitorPhotosFragmentInjector) generatedComponent()).injectFragment(
                    ((AddVisitorPhotosFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever the base context is gone, before attach or after detach, like a
        // plain fragment.
        return super.getContext() == null ? null : getContextWrapper();
    }

    private ContextWrapper getContextWrapper() {
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context, not contextWrapper, so every inflation gets a new
        // wrapper tied to this fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Throws when an existing wrapper belongs to another activity, meaning this instance is
        // being attached to a new host.
        dagger.hilt.internal.Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeContextWrapper();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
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
