/*
 * Adds injection to an AppCompatActivity for AllLocationPermissionsActivity. The constructor
 * registers a context-available listener that calls inject. inject takes the component from a
 * lazily created ActivityComponentManager, casts it to AllLocationPermissionsActivityInjector and
 * applies it to this activity once. The default ViewModel factory is wrapped so Hilt view models
 * resolve from the activity component.
 */
package com.rallazo.feature.nearby;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AllLocationPermissionsBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Double-checked with the lock: the volatile read skips locking once the field is set, and the
     * locked recheck stops two threads from each creating a manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    AllLocationPermissionsBaseActivity() {
        super();
        // Registered in the constructor so the listener is in place before onCreate makes a
        // context available. Injection then happens inside super.onCreate, before any subclass
        // code that follows that call.
        addContextListener();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before the injector runs, so inject takes effect only once.
            injected = true;
            ((AllLocationPermissionsActivityInjector) generatedComponent())
                    .injectActivity(((AllLocationPermissionsActivity) UnsafeCasts.unsafeCast(this)));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    /**
     * Creates the component manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
