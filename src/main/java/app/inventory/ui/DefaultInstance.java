/*
 * Single shared PageElement with no state; the private constructor makes INSTANCE the only
 * instance.
 */
package app.inventory.ui;

import app.list.PageElement;

public final class DefaultInstance extends PageElement {

    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {

    }

}
