/*
 * Gives AnalyticsTextView its Hilt injection. Both constructors call inject right after the
 * TextView constructor returns. inject casts the view component to AnalyticsTextViewInjector and
 * injects this object, and the injected flag limits this to one call. The component manager is
 * built lazily on first use, with no lock, unlike the activity's manager.
 */
package com.rallazo.app.ui.help;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class AnalyticsTextViewBase extends TextView implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * The component manager for this view, created lazily.
     */
    private ViewComponentManager componentManager;

    private boolean injected;

    AnalyticsTextViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs inside the superclass constructor chain, before any subclass constructor body or
        // field initializer of AnalyticsTextView executes.
        inject();
    }

    public final ViewComponentManager getComponentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Injects the view once; called from the constructors.
     */
    protected void inject() {
        if (!injected) {
            // The flag is set first, so a second constructor path or a later call cannot inject
            // twice.
            injected = true;
            ((AnalyticsTextViewInjector) generatedComponent())
                    .injectAnalyticsTextView((AnalyticsTextView) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    AnalyticsTextViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Same injection as the two-argument constructor; the injected flag keeps it to a single
        // call.
        inject();
    }
}
