/*
 * Base activity that injects TerminalDetailsActivity once a context becomes available. Its
 * constructor registers a context listener that calls inject. inject takes the component from a
 * lazily created ActivityComponentManager, casts it to TerminalDetailsActivityInjector and passes
 * this activity into it. View-model creation goes through Hilt's default factory.
 */
package com.rallazo.app.ui.terminal_details;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltTerminalDetailsActivity extends BaseActivity implements GeneratedComponentManager{

    /**
     * Volatile so that the unlocked read in getComponentManager never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Flipped before the injector runs: later context callbacks skip injection, and a failed
     * injection is not attempted again.
     */
    private boolean injected = false;

    /**
     * Package-private constructor, so subclasses must live in this package; the listener is
     * registered before any context can arrive.
     */
    HiltTerminalDetailsActivity() {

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
            ((TerminalDetailsActivityInjector) generatedComponent()).inject((TerminalDetailsActivity) UnsafeCasts.unsafeCast(this));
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
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
    }


    @Override
    public final Object generatedComponent() {
        // inject and outside callers share this path, so all of them reach the component held by
        // the single manager.
        return getComponentManager().generatedComponent();
    }
}
