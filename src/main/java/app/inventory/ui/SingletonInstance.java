/*
 * Single shared PageElement with no state; the private constructor makes INSTANCE the only
 * instance.
 */
package app.inventory.ui;

import app.list.PageElement;

public final class SingletonInstance extends PageElement {
    public static final SingletonInstance INSTANCE = new SingletonInstance();

    private SingletonInstance() {

    }

}
