/*
 * Single injection entry point that EditCardDetailsActivityBase casts its component to.
 */
package com.rallazo.app.ui.dmc.card_scanning.view;

public interface EditCardDetailsComponent {
    void inject(EditCardDetailsActivity activity);
}
