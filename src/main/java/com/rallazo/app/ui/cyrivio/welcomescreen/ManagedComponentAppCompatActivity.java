package com.rallazo.app.ui.cyrivio.welcomescreen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Base for CyriVioWelcomeScreenActivity. It injects dependencies once, when a context first
 * becomes available.
 */
public abstract class ManagedComponentAppCompatActivity extends AppCompatActivity
        implements GeneratedComponentManager {
    // Lazily created component manager.
    private volatile ActivityComponentManager componentManager;

    // A lock to allow double checking locking for get component.
    private final Object lock = new Object();

    // A boolean flag to indicate if the activity has been injected.
    private boolean injected = false;

    /**
     * The listener is added in the constructor so it is in place before the context becomes
     * available.
     */
    ManagedComponentAppCompatActivity() {
        registerInjector();
    }

    /**
     * Returns the component manager.
     */
    public final ActivityComponentManager getComponentManager() {
        // The volatile field and the second check under the lock mean only one manager is ever
        // created.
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
        // injected is set first, so any nested call made during injection returns at once.
        if (!injected) {
            injected = true;
            // Throws ClassCastException if the component does not implement
            // CyriVioWelcomeScreenInjector.
            CyriVioWelcomeScreenInjector injector =
                    (CyriVioWelcomeScreenInjector) generatedComponent();
            injector.injectWelcomeScreenActivity((CyriVioWelcomeScreenActivity)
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
        // The superclass factory is handed over as the fallback.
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
