package app.alert.di;

import an.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.e_2;
import androidx.lifecycle.s0_2;

import dagger.hilt.android.internal.managers.f_2;

public abstract class BaseHiltFragment extends e_2 implements an.c_2 {
    // Wraps the host context; created once the fragment has a context.
    private ContextWrapper componentContext;

    /**
     * volatile is needed for the double-checked locking in getComponentManager. Without it,
     * another thread could see a partly built manager.
     */
    private volatile f_2 componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectIfNeeded, and this flag keeps injection from running
     * twice.
     */
    private boolean injected = false;

    BaseHiltFragment() {}

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = f_2.b(super.getContext(), this);
        }
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call made during injection does nothing.
            injected = true;

            ((AlertFragmentInjector) h()).inject((AlertFragment) an.e_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the wrapper is first created. After that the wrapper keeps
        // being returned even if the superclass context is gone.
        if (super.getContext() == null && componentContext == null) {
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
        return LayoutInflater.from(
                f_2.c(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Returns the component manager for this Fragment, creating it on first use.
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

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // The condition holds only on the first attach or when reattaching to the same activity
        // the existing wrapper was built on. Any other activity makes it false.
        d_2.c(wrappedContext == null || f_2.d(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public s0_2.b_2 getDefaultViewModelProviderFactory() {
        return ym.a_2.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object h() {
        // The component is created on the first call, which normally comes from injectIfNeeded
        // during onAttach.
        return getComponentManager().h();
    }
}
