/*
 * Gives DutyFreeDetailsActivity its Hilt wiring. The constructor registers a context listener, and
 * that listener calls inject. inject gets the generated component from the component manager and
 * casts it to DutyFreeDetailsActivityInjector. The same component backs the default view-model
 * factory, so view models in Hilt's key set come from its map and all others fall back to the
 * superclass factory.
 */
package com.rallazo.app.ui.quarovan.details.dutyfree;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for DutyFreeDetailsActivity. It builds the activity component lazily and injects the
 * activity once a context is available.
 */
public abstract class Hilt_DutyFreeDetailsActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    /**
     * Volatile so that the unlocked first null check sees a manager fully published by another
     * thread.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the inject call, so a second context callback does nothing.
     */
    private boolean injected = false;

    Hilt_DutyFreeDetailsActivity() {
        addOnContextAvailableListener((OnContextAvailableListener) context -> inject());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((DutyFreeDetailsActivityInjector) generatedComponent()).inject((DutyFreeDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
