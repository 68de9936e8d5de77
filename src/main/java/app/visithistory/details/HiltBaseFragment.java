/*
 * Base fragment that sets up Hilt injection for VisitHistoryDetailsFragment. The component manager
 * is created lazily on first request. FragmentComponentManager wraps the fragment's context and
 * layout inflater. Either onAttach overload builds the context wrapper and triggers a one-time
 * injection through the FragmentInjector view of the generated component.
 */
package app.visithistory.details;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui2.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Declared volatile so that the double-checked creation in getComponentManager publishes a
     * fully built manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Prevents a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /** Returns the component manager of this Fragment, creating it on first use. */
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

    protected void injectIfNeeded() {
        if (!injected) {
            // The flag is set before injecting, so later calls skip even if inject throws. The
            // cast below fails with ClassCastException unless this object is a
            // VisitHistoryDetailsFragment.
            injected = true;
            ((FragmentInjector) generatedComponent())
                    .inject((VisitHistoryDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns null whenever the fragment is not attached, like a plain fragment. Otherwise the
     * cached wrapper is returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps a fresh inflater on every call instead of reusing contextWrapper.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A wrapper built for one activity must not be reused with another, so re-attaching to a
        // different activity fails this check.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    /** Creates the component manager for this Fragment. */
    protected FragmentComponentManager createComponentManager() {
        // Runs at most once per fragment, inside componentLock; subclasses may return their own
        // manager.
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
