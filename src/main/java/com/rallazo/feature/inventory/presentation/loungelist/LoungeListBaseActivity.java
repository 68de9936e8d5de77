/*
 * Gives LoungeListActivity its dependency injection. The constructor registers a listener that
 * calls inject once a context is available. inject casts the component from a lazily created
 * ActivityComponentManager to LoungeListActivityInjector and passes this activity in. The default
 * ViewModel factory is wrapped so Hilt view models can be built from the activity component.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui2.BaseActivity;

abstract class LoungeListBaseActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile plus the lock gives double-checked lazy creation, so concurrent callers all get one
     * shared manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object lock = new Object();
    /**
     * Guards inject so members are injected at most once, even if inject is called more than once.
     */
    private boolean injected = false;

    LoungeListBaseActivity() {
        super();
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
            // The flag is set before the injector call, so a repeated call made during injection
            // does nothing.
            injected = true;
            ((LoungeListActivityInjector) generatedComponent())
                    .injectActivity(((LoungeListActivity) UnsafeCasts.unsafeCast(this)));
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
     * Overridable hook; componentManager calls it only while holding the lock and only when the
     * field is still null.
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
