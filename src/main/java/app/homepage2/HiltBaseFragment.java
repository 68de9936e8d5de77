package app.homepage2;

import an.c_2;
import an.d_2;
import an.e_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.f_2;

import app.ui2.BaseFragment;

/**
 * Holds the component manager and the wrapped context. Injection happens on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements c_2 {
    private ContextWrapper componentContext;

    /**
     * This must stay volatile: the double-checked locking below depends on it for safe
     * publication.
     */
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext =  f_2.b(super.getContext(), this);
        }
    }

    /**
     * Lazily creates the component manager, guarded by double-checked locking.
     */
    public final f_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectMembers() {
        // Both onAttach overloads call this, and the flag keeps injection to a single run.
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the component implements FragmentInjector.
            FragmentInjector injector = ((FragmentInjector) h());
            injector.injectFragment((HomePageFragment) e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach, with no wrapped context yet, this returns null instead of creating one.
        if (super.getContext() == null && componentContext == null) {
            return null;
        }
        ensureContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(f_2.c(
                super.onGetLayoutInflater(savedInstanceState), this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A reattach is only allowed with the same activity; a different one fails this check.
        d_2.c(componentContext == null || f_2.d(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectMembers();
    }

    /**
     * Creates the component manager that this fragment holds.
     */
    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ym.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        return getComponentManager().h();
    }

}
