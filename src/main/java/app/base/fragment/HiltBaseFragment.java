package app.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui2.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base fragment that sets up its own Hilt component and injects its members only once.
 */
public abstract class HiltBaseFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Must stay volatile for the double-checked locking below; otherwise another thread could see
     * a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set to true after injection so that members are injected only once.
     */
    private boolean injected = false;

    /**
     * The wrapper is created at most once, so later calls keep the first wrapper even if the base
     * context changes.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Returns the component manager associated with this fragment.
     */
    public final FragmentComponentManager getComponentManager() {
        // The unlocked check skips synchronizing once a manager exists. The second check inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Called when the fragment is attached; injects members only the first time.
     */
    protected void injectOnce() {
        // Both onAttach overloads call this method, so the flag keeps members from being injected
        // a second time.
        if (!injected) {
            injected = true;

            ((HiltComponentInjector) generatedComponent()).inject(
                    (CarouselFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach there is no base context, so return null.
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
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wrap the inflater so inflated views get the fragment's context wrapper.
        return LayoutInflater.from(
                FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On the first attach there is no wrapper yet, so the check passes. Every later attach
        // must come from the activity the wrapper was created for.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectOnce();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
