/*
 * A single shared PageElement instance; the private constructor blocks creating others.
 */
package app.dalnolin;

import app.list.PageElement;

public final class DalnoLinScope extends PageElement {
    public static final DalnoLinScope instance = new DalnoLinScope();

    private DalnoLinScope() {
    }
}
