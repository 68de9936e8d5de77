/*
 * Sets up Hilt injection for UserImagesDetailActivity by hand. The constructor registers a
 * context-available listener, so fields are injected during super.onCreate, before the subclass's
 * own onCreate code runs. The component comes from a lazily built ActivityComponentManager. The
 * default view-model factory is wrapped so Hilt-registered view models can be created.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.ui2.BaseActivity;

/**
 * Base activity that wires dependency injection for {@link UserImagesDetailActivity}.
 */
abstract class UserImagesDetailBaseActivity extends BaseActivity
        implements GeneratedComponentManager<Object> {
    /**
     * This is volatile so the double-checked locking in getComponentManager hands other threads a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * This stops a second context-available callback from injecting again; it is set before
     * injecting, so a failed injection is not retried.
     */
    private boolean injected = false;

    UserImagesDetailBaseActivity() {
        initContextListener();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check inside the lock stops two racing threads from each
                    // building a manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((UserImagesDetailActivityInjector) generatedComponent()).inject((UserImagesDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void initContextListener() {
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
        // Hilt's activity factory handles registered view models, and the superclass factory is
        // its fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
