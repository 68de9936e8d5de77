/*
 * Package-private base activity that injects SplashActivity once a context becomes available. The
 * constructor registers a context listener that calls inject. inject takes the component from a
 * lazily created ActivityComponentManager, casts it to SplashActivityInjector and passes this
 * activity into it, cast to SplashActivity. The default view-model factory is wrapped by Hilt's
 * helper.
 */
package com.rallazo.app.ui.splash;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

abstract class HiltSplashActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile, so double-checked locking hands a fully built manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set true before injecting, so later context callbacks skip injection; if the injector
     * throws, injection is not retried.
     */
    private boolean injected = false;

    /**
     * Registering here means the listener is in place before the framework supplies the context.
     */
    HiltSplashActivity() {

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
        if (!injected){
            injected = true;
            ((SplashActivityInjector) generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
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
        // Called at most once, under the lock in getComponentManager; a subclass can override it
        // to supply another manager.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
