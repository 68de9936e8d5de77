/*
 * Page element with one shared instance; the private constructor blocks any other instances.
 */
package app.cyrivio.delegate;

import app.list.PageElement;

public final class CyriVioComponent extends PageElement {
    public static final CyriVioComponent instance = new CyriVioComponent();
    private CyriVioComponent() {
    }
}
