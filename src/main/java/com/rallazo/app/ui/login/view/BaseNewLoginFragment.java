package com.rallazo.app.ui.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.ui2.BaseViewModelFragment;
import com.rallazo.app.ui.login.viewmodel.LoginViewModel;
import android.view.View;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for LoginFragment that wraps the host context and injects fields on attach; inject() casts
 * this, so only that class may extend it.
 */
public abstract class BaseNewLoginFragment extends BaseViewModelFragment<LoginViewModel> implements GeneratedComponentManager {

    // Holds a reference to the wrapped context to prevent recomputation.
    private ContextWrapper contextWrapper;

    // Must be volatile or double-check lock is broken.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before injecting, so repeated onAttach calls inject only once.
     */
    private boolean injected = false;

    /**
     * Keeps the first wrapper; it is never cleared, so a later host context is not picked up.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns the component manager, creating it on first use.
     */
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((LoginFragmentInjector) generatedComponent())
                    .injectFragment(
                            UnsafeCasts.<LoginFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Null whenever super.getContext() is null, before the first attach or after detach, like
        // a plain fragment.
        if (super.getContext() == null) {
            return null;
        } else {
            initializeContext();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Each call wraps afresh, unlike getContext(), which reuses one wrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    // Fails if the fragment gets attached again to a different activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach passes because no wrapper exists yet; any later attach must be to the
        // same activity.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeContext();
        inject();
    }

    /**
     * Whether the host's action bar shows while this screen is on; it is hidden otherwise.
     */
    public boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = getActivity() instanceof AppCompatActivity
                ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        if (actionBar != null) {
            if (shouldShowToolbar()) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, factory);
    }
}
