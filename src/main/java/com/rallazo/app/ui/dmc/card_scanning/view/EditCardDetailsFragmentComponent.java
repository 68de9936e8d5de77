/*
 * Injection entry point that the edit-card-details fragment's component is cast to.
 */
package com.rallazo.app.ui.dmc.card_scanning.view;

public interface EditCardDetailsFragmentComponent {
    void inject(EditCardDetailsFragment fragment);
}
