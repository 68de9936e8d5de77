/*
 * Sets up Hilt injection for CybeliaDetailImageFragment by hand. On attach, it wraps the host
 * context in a Hilt context wrapper and injects fields once, using the component from a lazily
 * built FragmentComponentManager. Both onAttach overloads run initContext and then inject, and the
 * injected flag keeps the second call from injecting twice. getContext and the layout inflater
 * hand out Hilt wrappers instead of the raw context, and the default view-model factory is wrapped
 * as well.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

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

import app.ui2.BaseFragment;

/**
 * This is the base class of the fragment for handling user images detail.
 */
public abstract class UserImagesDetailBaseFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * This is built on first need and then kept, so later getContext calls return the same
     * wrapper.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // super.getContext is called here because the overridden getContext calls initContext
            // and would recurse.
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

    protected void inject() {
        if (!injected) {
            // The flag is set first, so injection is not attempted again even if it throws.
            injected = true;
            ((UserImagesDetailFragmentInjector) generatedComponent()).inject((CybeliaDetailImageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context, so null is returned, like a plain
        // fragment.
        if (super.getContext() == null) {
            return null;
        }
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
        // Each call makes a new wrapper around the inflater from super, separate from the cached
        // contextWrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(
                        super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This fails when the cached wrapper belongs to a different activity, as with a retained
        // fragment attached again to a new activity. Attaching again to the same activity, or the
        // first attach with no wrapper yet, passes.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContext();
        inject();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory handles registered view models, and the superclass factory is
        // its fallback delegate.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
