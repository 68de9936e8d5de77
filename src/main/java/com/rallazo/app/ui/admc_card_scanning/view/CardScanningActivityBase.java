package com.rallazo.app.ui.admc_card_scanning.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for CardScanningActivity. It builds the Dagger component on first use and injects the
 * activity once a context exists.
 */
public abstract class CardScanningActivityBase extends BaseActivity implements GeneratedComponentManager<Object> {

    // Instance of ActivityComponentManager, created lazily.
    private volatile ActivityComponentManager componentManager;
    // Lock for componentManager().
    private final Object componentLock = new Object();
    // Used to inject the activity once
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it. Registering in the
     * constructor puts the listener in place before any context is made available.
     */
    CardScanningActivityBase() {
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The volatile read lets later calls skip the lock, and the second
        // check stops two threads from each creating a manager.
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
        // The flag is set before inject runs, so a nested call during injection does nothing.
        // unsafeCast does no check, so only CardScanningActivity may extend this.
        if (!injected) {
            injected = true;
            ((CardScanningActivityInjector) generatedComponent()).injectActivity(
                UnsafeCasts.<CardScanningActivity>unsafeCast(this)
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
                    // Fires once the context is available, so injected fields are set before they
                    // are normally read.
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

        // Wraps the default factory so that view models can draw dependencies from the activity
        // component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
