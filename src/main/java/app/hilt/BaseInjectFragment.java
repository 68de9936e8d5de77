/*
 * Hilt-style base fragment that lazily builds one FragmentComponentManager, hands out a
 * component-aware wrapper around its context, and injects its members on first attach. Either
 * onAttach overload wraps the context first and then calls injectOnce, which asks
 * generatedComponent for the component and injects through FragmentInjector. The inflater and the
 * default view-model factory are wrapped the same way, so views and view models also resolve
 * through the component.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseInjectFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created on first need and then reused for this fragment's lifetime; the check in
     * onAttach(Activity) relies on it keeping the first activity.
     */
    private ContextWrapper componentContext;
    private final Object lock = new Object();
    /**
     * The volatile field and lock give double-checked locking, so concurrent callers still create
     * exactly one manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call injectOnce, and a re-attach calls it again, so this flag limits
     * injection to one per instance.
     */
    private boolean injected = false;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the lock from
                // replacing a manager another thread just created.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((WelcomeScreenFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context to wrap, so this returns null just
        // as the base fragment does.
        if (super.getContext() == null) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get the component context, so they can reach the same
        // component as the fragment.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = componentContext;
        // Fails when this fragment was already wrapped around a different activity, for example a
        // retained fragment moved to a new activity.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    /**
     * A factory hook that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
