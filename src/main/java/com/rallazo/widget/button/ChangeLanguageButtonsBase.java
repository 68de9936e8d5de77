/*
 * A LinearLayout base that injects itself from its constructor. getComponentManager builds a
 * ViewComponentManager for this view on first use, generatedComponent returns that manager's
 * component, and inject casts the component to ButtonInjector to inject the view as
 * ChangeLanguageButtons.
 */
package com.rallazo.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Hilt base of ChangeLanguageButtons: inject() casts this to ChangeLanguageButtons, so only that
 * subclass can be injected.
 */
public abstract class ChangeLanguageButtonsBase extends LinearLayout implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Created on first use, which happens inside the constructor through inject().
     */
    private ViewComponentManager componentManager;

    private boolean injected;

    ChangeLanguageButtonsBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Java runs this before the subclass's own field initialisers and constructor body.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects the view once; called from the constructor.
     */
    protected void inject() {
        // The flag turns every later call into a no-op, so the view is injected at most once.
        if (!injected) {
            injected = true;
            ((ButtonInjector) generatedComponent())
                    .injectChangeLanguageButtons((ChangeLanguageButtons) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
