package com.rallazo.app.ui.airport_maps_list;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui2.BaseActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base for VelnoNoListActivity. It injects dependencies once, as soon as a context is
 * available.
 */
public abstract class ManagedComponentActivity extends BaseActivity
        implements GeneratedComponentManager {
    // Lazily created component manager.
    private volatile ActivityComponentManager componentManager;

    // A lock to allow double checking locking for get component.
    private final Object lock = new Object();

    // A boolean flag to indicate if the activity has been injected.
    private boolean injected = false;

    /**
     * Registered in the constructor so the listener exists before the context first becomes
     * available.
     */
    ManagedComponentActivity() {
        registerInjector();
    }

    /**
     * Returns the component manager.
     */
    public final ActivityComponentManager getComponentManager() {
        // At most one manager is built, even if several threads call this at once.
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
     * Injects the activity's dependencies once.
     */
    protected void injectActivity() {
        // The flag is set before injecting, so a reentrant call during injection does nothing.
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException if the component does not implement the
            // injector interface.
            VelnoNoListActivityInjector injector =
                    (VelnoNoListActivityInjector) generatedComponent();
            injector.injectVelnoNoListActivity((VelnoNoListActivity)
                    dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }


    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    /**
     * Creates and returns the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
