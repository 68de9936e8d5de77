package offer.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.ui2.BaseFragment;

/**
 * Base class for OfferDetailsFragment. It wraps the host context for Hilt and injects once on
 * the first attach.
 */
public abstract class BaseOfferFragment extends BaseFragment implements GeneratedComponentManager
{

    /**
     * Created lazily from the host context and never reset, so it outlives a detach.
     */
    private ContextWrapper contextWrapper;

    /** Lock for getComponentManager. */
    private final Object componentLock = new Object();

    /** The ComponentManager this holds on to. */
    private volatile FragmentComponentManager componentManager;

    /** Flag that indicates whether or not this fragment has been injected. */
    private boolean injected = false;

    private void initContextWrapper() {
        // Built only once. Later calls keep the first wrapper even if super.getContext() has
        // changed.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field publishes the manager safely, and at most one
        // is created.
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
     *  Inject the hilt generated component into this android entry point.
     */
    protected void inject() {
        // The flag keeps injection to a single pass across both onAttach overloads.
        if (!injected) {
            injected = true;
            ((OfferDetailsFragmentInjector) generatedComponent()).injectFragment((OfferDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null whenever super.getContext() is null, before attach or after detach, like a
        // plain fragment.
        if (super.getContext() == null) {
            return null;
        } else {
            initContextWrapper();
            return contextWrapper;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper is created before injection, so getContext returns it from then on.
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views also receive a Hilt-wrapped context, not the plain inflater context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // contextWrapper is never replaced, so attaching to a different activity would keep the
        // old one. The check rejects that case.
        ContextWrapper wrappedContext = contextWrapper;
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    /**
     * Creates the component manager. This method can be overridden if the
     * component manager needs to be customized.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
