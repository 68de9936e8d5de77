package com.rallazo.app.ui.dmc.expired_takeover;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.config.NoticeFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ExpiredDmcTakeoverFragment. It wraps the fragment's context and inflater with its
 * component manager and injects the fragment once, on attach.
 */
public abstract class ExpiredDmcBaseFragment extends NoticeFragment implements GeneratedComponentManager<Object> {

    private ContextWrapper contextWrapper;

    // Instance of FragmentComponentManager, created lazily.
    private volatile FragmentComponentManager componentManager;
    // Lock for componentManager().
    private final Object componentLock = new Object();
    // Used to inject the fragment once
    private boolean injected = false;

    /**
     * Wraps the fragment's context once.
     */
    private void ensureContextWrapper() {
        // Built only once. The first wrapper is kept, even after the fragment detaches.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns the wrapped context, or null while not attached.
     */
    @Override
    public Context getContext() {
        // Null whenever the fragment is not attached, before attach or after detach, like a
        // plain fragment.
        if (super.getContext() == null) {
            return null;
        }
        this.ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Ensure context wrapper created and inject the fragment.
     */
    @Override
    public void onAttach(Context context) {
        // Both onAttach overloads wrap and inject. The null check and the injected flag make the
        // second call a no-op.
        super.onAttach(context);
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    /**
     * Inflates views with the wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each inflater is wrapped, so inflated views can reach this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Rejects reattaching to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An existing wrapper must come from this same activity, or checkState throws. The
        // injected fields were already taken from the first activity.
        Preconditions.checkState(
            this.contextWrapper == null
                || FragmentComponentManager.findActivity(this.contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContextWrapper();
        this.injectIfNecessary();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field avoids the lock after the first call, and the
        // inner check prevents duplicates.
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
     * Injects the fragment once.
     */
    protected void injectIfNecessary() {
        // The flag is set before injecting, so re-entry is a no-op. unsafeCast does no check, so
        // only ExpiredDmcTakeoverFragment may extend this.
        if (!injected) {
            injected = true;
            ((ExpiredDmcTakeoverFragmentComponent) generatedComponent()).inject(
                UnsafeCasts.<ExpiredDmcTakeoverFragment>unsafeCast(this)
            );
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can draw on the fragment component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
