/*
 * Injects NewFavouriteActivity through Hilt. The constructor registers a listener that calls
 * inject once a context is available. inject casts the lazily built activity component to
 * FavouritesActivityInjector and injects this object. The default view-model factory is replaced
 * by Hilt's, which wraps the superclass factory. The component manager is built once under a lock,
 * and the injected flag makes repeated context callbacks harmless.
 */
package com.rallazo.app.ui.favourites.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui2.BaseActivity;

public abstract class FavouritesHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManager {

    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    /**
     * Creates a new instance.
     */
    FavouritesHiltActivity() {
        super();

        // Register a listener to inject the activity.
        registerContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check under the lock stops two racing threads from each creating a manager.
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

    /**
     * Creates a new component manager for this Activity.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * Injects the activity once; called when a context becomes available.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context callback during or after
            // injection does nothing.
            injected = true;
            ((FavouritesActivityInjector) generatedComponent()).injectActivity((NewFavouriteActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
