/*
 * Base fragment that injects SplashFragment's dependencies on attach and hands out contexts tied
 * to this fragment. Each onAttach overload runs initContext, which wraps the host context once
 * into contextWrapper, then inject, which pulls the component from a lazily built
 * FragmentComponentManager and passes this fragment to SplashFragmentInjector. getContext returns
 * the kept wrapper, inflaters get fresh wrappers, and view models go through Hilt's default
 * factory.
 */
package com.rallazo.app.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltSplashFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Created on the first attach and never cleared, which lets onAttach(Activity) detect a
     * different host later.
     */
    private ContextWrapper contextWrapper;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject to a single run even though both onAttach overloads call it.
     */
    private boolean injected = false;

    // Creates the context wrapper around the host context on first use.
    private void initContext() {
        if (contextWrapper == null){
            // Wraps super.getContext(), so it is valid only once a host is attached; the callers
            // in this class ensure that.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * @see ComponentManager
     */
    public final FragmentComponentManager getComponentManager(){
        // The second null check inside the lock stops two racing threads from each creating a
        // manager.
        if (componentManager == null){
            synchronized (componentManagerLock){
                if (componentManager == null){
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Injects Hilt's Fragment.
     */
    protected void inject(){
        // The cast expects the concrete subclass to be a SplashFragment; any other type fails with
        // a ClassCastException.
        if (!injected){
            injected = true;
            ((SplashFragmentInjector) generatedComponent()).inject((SplashFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever there is no host context, before attach or after detach, like a
        // plain fragment.
        if (super.getContext() == null){
            return null;
        }
        // Wraps lazily on the first call that finds a host, and returns the same wrapper
        // afterwards.
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        // Must come first, so that the host context exists before initContext wraps it.
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState){
        // A new wrapper per inflater, separate from contextWrapper, so views inflated here see
        // this fragment's component context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when there is no earlier wrapper or when it belongs to the same activity;
        // re-attaching to another activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }

    /**
     * @see ComponentManager
     */
    protected FragmentComponentManager createComponentManager(){
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent(){
        return getComponentManager().generatedComponent();
    }
}
