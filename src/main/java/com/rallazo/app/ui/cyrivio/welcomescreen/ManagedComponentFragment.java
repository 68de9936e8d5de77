package com.rallazo.app.ui.cyrivio.welcomescreen;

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

/**
 * Base for CyriVioWelcomeScreenFragment. It wraps the fragment's context and injects
 * dependencies once, on first attach.
 */
public abstract class ManagedComponentFragment extends BaseFragment
        implements GeneratedComponentManager {
    private ContextWrapper baseContext;

    /**
     * Lazily created component manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * A lock to allow double checking locking for get component.
     */
    private final Object lock = new Object();

    /**
     * Never reset, so a later attach does not inject again.
     */
    private boolean injected = false;

    /**
     * Sets up a ContextWrapper if it has not already.
     */
    private void initContextWrapper() {
        // Built once. Later calls keep the first wrapper even if the underlying context has
        // changed.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns the component manager.
     */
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

    /**
     * Creates and returns the component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // If the super context is null (not attached), then return null otherwise, ensure the context
        // wrapper is initialized and return it.
        if (super.getContext() == null) {
            return null;
        }
        initContextWrapper();
        return baseContext;
    }

    /**
     * Injects the fragment's dependencies once.
     */
    protected void inject() {
        // Throws ClassCastException if the component does not implement
        // CyriVioFragmentInjector.
        if (!injected) {
            injected = true;
            CyriVioFragmentInjector injector =
                    (CyriVioFragmentInjector) generatedComponent();
            injector.injectFragment((CyriVioWelcomeScreenFragment)
                    UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Both onAttach overloads wrap and inject. The guards make any second run a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The condition holds on a first attach (no wrapper yet) or when the wrapper belongs to
        // the activity now attaching.
        Preconditions.checkState(baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }
}
