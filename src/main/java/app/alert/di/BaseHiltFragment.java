/*
 * Base dialog fragment that connects the alert fragment to Hilt. On attach it wraps the host
 * context, lazily builds a component manager and injects the fragment's fields once through
 * AlertFragmentInjector. The wrapped context is then returned from getContext and used for layout
 * inflation, and view models come from Hilt's fragment factory.
 */
package app.alert.di;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseHiltFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    // Wraps the host context; created once the fragment has a context.
    private ContextWrapper componentContext;

    /**
     * Volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Both attach overloads call injectIfNeeded, so this flag keeps fields from being injected
     * twice.
     */
    private boolean injected = false;

    /**
     * Package-private, so only classes in this package can extend it.
     */
    BaseHiltFragment() {}

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so a failing inject call is not retried on a later
            // attach.
            injected = true;

            ((AlertFragmentInjector) generatedComponent()).inject((HsbcAlertDialogFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever the superclass context is gone, before attach or after detach, like
        // a plain fragment.
        if (super.getContext() == null) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Views inflated from this inflater see the component-aware context rather than the bare
        // host context.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // A null wrapper means first attach and passes; a later attach from a different activity
        // than the one wrapped throws IllegalStateException.
        Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    /**
     * Subclasses may override to supply a different manager; it runs at most once per fragment,
     * under componentLock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt's fragment factory, which uses it for view
        // models Hilt does not build.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
