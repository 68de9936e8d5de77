/*
 * Base fragment that wires Hilt injection into the fragment lifecycle. On attach it makes a
 * context wrapper tied to this fragment, builds a FragmentComponentManager on first need, casts
 * the generated component to FragmentInjector and has it fill this fragment's members as a
 * HomePageFragment. getContext and the layout inflater both hand out Hilt context wrappers, and
 * view models come from Hilt's fragment factory. The injected flag keeps injection to a single
 * pass per instance, even though both onAttach overloads request it.
 */
package app.homepage2;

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
     * Made once on first need and reused afterwards; getContext returns this same wrapper for as
     * long as the host context is non-null.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in getComponentManager only sees a manager that has
     * been fully built.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Set on the first injectMembers call and never cleared, so later attaches skip injection.
     */
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check under the lock stops two threads that both saw null from
                // building separate managers.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        if (!injected) {
            injected = true;
            FragmentInjector injector = ((FragmentInjector) generatedComponent());
            // The component must implement FragmentInjector and this instance must be a
            // HomePageFragment, or these casts throw ClassCastException.
            injector.injectFragment((HomePageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach or after detach, this returns null instead of a wrapped context.
        if (super.getContext() == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so getContext returns it from this point on.
        ensureContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Wraps the inflater's context, so views inflated for this fragment resolve through Hilt's
        // wrapper rather than the bare host context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists for a different activity, the check fails, because the
        // wrapper and the injected members belong to the first host.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    /**
     * Creates the component manager that this fragment holds.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and passes all other requests to the
        // superclass's default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

}
