/*
 * A stateless page element; the private constructor makes INSTANCE the only object of this class.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import app.list.PageElement;

public final class UserImagesSingleton extends PageElement {
    public static final UserImagesSingleton INSTANCE = new UserImagesSingleton();

    private UserImagesSingleton() {

    }
}
