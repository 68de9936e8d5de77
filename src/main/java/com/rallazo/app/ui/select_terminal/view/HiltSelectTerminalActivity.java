/*
 * Base activity that injects SelectTerminalActivity's dependencies once a context is available.
 * The constructor registers a context listener whose callback runs inject. inject takes the
 * component from a lazily created ActivityComponentManager, casts it to
 * SelectTerminalActivityInjector and passes this activity into it. The default view-model factory
 * is routed through Hilt's helper.
 */
package com.rallazo.app.ui.select_terminal.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltSelectTerminalActivity extends BaseActivity implements GeneratedComponentManager{

    /**
     * Volatile so that a thread reading it non-null outside the lock also sees a fully built
     * manager.
     */
    private volatile ActivityComponentManager componentManager;

    /**
     * A private lock object, so no outside code can synchronize on it and hold up creation.
     */
    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; registering here puts the
     * listener in place before the framework supplies the context.
     */
    HiltSelectTerminalActivity() {

        addContextListener();
    }

    /** Lazily creates the component manager, guarded by double-checked locking. */
    public final ActivityComponentManager getComponentManager(){
        if (componentManager == null) {
            synchronized (componentManagerLock){
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Injects Hilt's Activity. */
    protected void inject(){
        // The flag is set before the injector runs, so repeated context callbacks do nothing and a
        // throwing injection is not retried.
        if (!injected){
            injected = true;
            ((SelectTerminalActivityInjector) generatedComponent()).inject((SelectTerminalActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener(){
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                }
        );
    }

    /** @see ComponentManager */
    protected ActivityComponentManager createComponentManager(){
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to Hilt's helper, which falls back to it for view models
        // that Hilt does not build.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
