package com.rallazo.app.ui.dmc.membership_card;

import com.rallazo.app.ui.dmc.DMCFragment;

/** The members-injection methods that {@code di.Injector} finds on the application's component. */
public interface MembershipCardActivityInjector {
    void inject(MembershipCardActivity activity);

    void inject(DMCFragment fragment);
}
