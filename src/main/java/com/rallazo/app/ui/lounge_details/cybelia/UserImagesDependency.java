/*
 * An empty class whose @Inject constructor lets Dagger create it with no arguments.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import javax.inject.Inject;

public final class UserImagesDependency {

    @Inject
    public UserImagesDependency() {
    }

}
