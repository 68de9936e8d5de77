/*
 * Base class that connects a map activity to Hilt. The constructor registers a listener for when
 * the context becomes available, and that listener runs inject(). inject() casts the activity
 * component to MapActivityInjector and passes this activity in, so the instance must be a
 * MapActivity at runtime. The ActivityComponentManager is created lazily under double-checked
 * locking, so every caller shares one manager. The injected flag limits injection to one pass per
 * instance. View models requested through the default factory go through Hilt's activity factory
 * first.
 */
package com.rallazo.app.ui.maps;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltMapActivity extends AppCompatActivity implements GeneratedComponentManager {

    // Must be volatile or double-check lock is broken.
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltMapActivity() {
        super();
        // The listener is registered here, before any lifecycle callback, so it is in place by the
        // time androidx reports that the context is available during onCreate.
        registerContextListener();
    }

    /**
     * Returns the component manager, creating it on first use.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // This runs at most once, and subclasses may override createComponentManager
                    // to supply a different manager.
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
            ((MapActivityInjector) generatedComponent())
                    .injectMapActivity(
                            UnsafeCasts.unsafeCast(this));
        }
    }

    // Injects dependencies as soon as a context is available.
    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getActivityFactory(this, factory);
    }
}
