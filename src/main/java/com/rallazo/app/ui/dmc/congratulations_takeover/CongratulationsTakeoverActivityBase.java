/*
 * Gives the congratulations takeover activity a lazily built Hilt activity component and injects
 * the activity into it once. The constructor adds a context listener, so injection happens as soon
 * as a context exists, before subclass code reads injected fields. componentManager() caches the
 * single manager that generatedComponent() and injectIfNecessary() both read. The default
 * view-model factory goes through Hilt, so view models in its map get their dependencies.
 */
package com.rallazo.app.ui.dmc.congratulations_takeover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CongratulationsTakeoverActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    // Instance of ActivityComponentManager, created lazily.
    private volatile ActivityComponentManager componentManager;
    // Lock for componentManager().
    private final Object componentLock = new Object();
    // Used to inject the activity once
    private boolean injected = false;

    /**
     * The listener must be added before the activity's context becomes available, so the
     * constructor is the place to register it.
     */
    CongratulationsTakeoverActivityBase() {
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager componentManager() {
        // The volatile read avoids locking once the manager exists, and the recheck under
        // componentLock means only one manager is ever created, even under concurrent first calls.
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
        // injected becomes true before inject is called, so later context callbacks are no-ops,
        // and an inject that throws is never repeated.
        if (!injected) {
            injected = true;
            ((CongratulationsTakeoverComponent) generatedComponent()).inject(
                UnsafeCasts.<CongratulationsTakeoverActivity>unsafeCast(this)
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
        // Hilt's factory handles view models registered with it and delegates every other class to
        // the superclass factory it wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public Object generatedComponent() {
        // The returned component must implement CongratulationsTakeoverComponent for the cast in
        // injectIfNecessary to succeed.
        return componentManager().generatedComponent();
    }
}
