/*
 * Supplies injection for LoungeListFragment. On attach it wraps the host context through
 * FragmentComponentManager, then injects once through the fragment component cast to
 * LoungeListFragmentInjector. getContext and the layout inflater both hand out the wrapped
 * context, so views and lookups made from the fragment see the fragment component. The Activity
 * overload of onAttach also checks that the fragment is never reattached to a different activity.
 */
package com.rallazo.feature.inventory.presentation.loungelist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.ui2.BaseFragment;

public abstract class LoungeListBaseFragment extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built lazily by initContext from super.getContext(), then kept and compared against the
     * activity on a later attach.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void initContext() {
        // Created on first need and reused afterwards, even if the base context changes.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager componentManager() {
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
        // injected is set first, so the injector runs at most once per fragment instance, even
        // though both onAttach overloads call inject and both may run during one attach.
        if (!injected) {
            injected = true;
            ((LoungeListFragmentInjector) generatedComponent())
                    .injectFragment(((LoungeListFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public Context getContext() {
        // Whenever the base context is gone, before attach or after detach, null is returned, like
        // a plain fragment.
        if (super.getContext() == null) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Rewraps the inflater's context with the fragment component, so views inflated by this
        // fragment get a context tied to it.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when an earlier attach left a wrapper whose activity
        // differs from this one; a first attach, with the wrapper still null, always passes.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initContext();
        inject();
    }

    /**
     * Overridable hook; componentManager calls it once, under the lock.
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
        return componentManager().generatedComponent();
    }
}
