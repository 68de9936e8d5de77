/*
 * Base fragment that ties itself to a Hilt fragment component. On attach it wraps the host context
 * once and then injects the MainFragment members through the component. The component manager is
 * created lazily under a lock and cached in a volatile field. getContext returns the wrapper, and
 * layout inflation is wrapped the same way, so views resolve through the component. The default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package app.ui.hilt;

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

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked first null check in getComponent sees a fully built manager
     * published by another thread.
     */
    private volatile FragmentComponentManager component;
    private final Object componentLock = new Object();
    private ContextWrapper baseContext;
    /**
     * Both onAttach overloads call injectFragment, and this flag makes every call after the first
     * a no-op.
     */
    private boolean injected = false;

    @Override
    public Context getContext() {
        // Returns null whenever the fragment is not attached, before attach or after detach, like a
        // plain fragment.
        if (super.getContext() == null) {
            return null;
        }
        ensureContextWrapper();
        return baseContext;
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext returns the host context the wrapper
        // is built around.
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment reach the
        // fragment's component.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = baseContext;
        // The wrapper is kept after detach, so attaching to a different activity fails here. A
        // first attach, or a re-attach to the same activity, passes.
        Preconditions.checkState(wrapper == null
                || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }

    private void ensureContextWrapper() {
        // Built once and then reused, including across detach and re-attach, which is why
        // onAttach(Activity) checks the activity.
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
        }
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // The casts assume the generated component implements FragmentInjector and this
            // instance is a MainFragment; otherwise a ClassCastException is thrown.
            FragmentInjector injector = (FragmentInjector) generatedComponent();
            MainFragment mainFragment = (MainFragment) UnsafeCasts.unsafeCast(this);
            injector.inject(mainFragment);
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    public final FragmentComponentManager getComponent() {
        // Double-checked locking: the second test inside the lock stops two threads from each
        // creating a manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * getComponent calls this at most once per fragment; subclasses may override it to supply
     * another manager.
     */
    protected FragmentComponentManager createComponent() {
        return new FragmentComponentManager(this);
    }
}
