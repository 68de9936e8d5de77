package com.rallazo.app.ui.quarovan.details.dutyfree;

/**
 * DutyFreeDetailsActivity injection casts the generated component to this type, so the component
 * must implement it.
 */
public interface DutyFreeDetailsActivityInjector {
    void inject(DutyFreeDetailsActivity activity);
}
