/*
 * Hilt view-level child component whose injector interfaces let account header views,
 * AnalyticsTextView and buttons receive injected fields. It declares no modules, so each
 * dependency they need must be bound in an ancestor component.
 */
package com.rallazo.app;

import com.rallazo.app.ui.help.AnalyticsTextView;

import dagger.Subcomponent;

@Subcomponent
public abstract class AccountSubcomponent implements com.rallazo.app.ui.account.view.AccountHeaderInjector,
        com.rallazo.app.ui.help.AnalyticsTextViewInjector,
        AnalyticsTextView.EntryPoint,
        com.rallazo.widget.button.ButtonInjector,
        dagger.hilt.android.components.ViewComponent,
        dagger.hilt.internal.GeneratedComponent {
    /**
     * Extending ViewComponentBuilder lets AccountSubcomponentModule bind this builder under Hilt's
     * generic view builder type.
     */
    @Subcomponent.Builder
    interface Builder extends dagger.hilt.android.internal.builders.ViewComponentBuilder {}
}
