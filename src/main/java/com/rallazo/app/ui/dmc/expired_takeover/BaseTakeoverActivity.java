package com.rallazo.app.ui.dmc.expired_takeover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Gives the expired takeover activity a lazily built Hilt activity component and injects it into
 * that component exactly once. Registering a context listener in the constructor makes injection
 * happen as soon as the activity has a context, before subclass code touches injected fields.
 * componentManager() holds the one manager that generatedComponent() and injectIfNecessary()
 * share. View models come from Hilt's factory wrapped around the superclass factory.
 */
public abstract class BaseTakeoverActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    // Instance of ActivityComponentManager, created lazily.
    private volatile ActivityComponentManager componentManager;
    // Lock for componentManager().
    private final Object componentLock = new Object();
    // Used to inject the activity once
    private boolean injected = false;

    /**
     * The listener has to be in place before the activity's context becomes available, which is
     * why it is registered during construction.
     */
    BaseTakeoverActivity() {
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on a volatile field: the fast path skips the lock, and the inner
        // check keeps creation to one manager per activity.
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
     * Inject the activity
     */
    protected void injectIfNecessary() {
        // Because the flag flips before inject runs, injection happens at most once, even if
        // inject throws.
        if (!injected) {
            injected = true;
            ((ExpiredDmcTakeoverComponent) generatedComponent()).inject(
                UnsafeCasts.<ExpiredDmcTakeoverActivity>unsafeCast(this)
            );
        }
    }

    /**
     * Injects the activity as soon as a context is available.
     */
    private void registerContextListener() {
        addOnContextAvailableListener(
            new OnContextAvailableListener() {
                @Override
                public void onContextAvailable(Context context) {
                    injectIfNecessary();
                }
            }
        );
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Classes registered with Hilt are built by Hilt; anything else falls back to the
        // superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public Object generatedComponent() {
        // The component must implement ExpiredDmcTakeoverComponent, since injectIfNecessary casts
        // to it and injects ExpiredDmcTakeoverActivity.
        return componentManager().generatedComponent();
    }
}
