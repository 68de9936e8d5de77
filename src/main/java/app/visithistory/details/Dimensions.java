/*
 * Immutable pair of width and height carried as a PageElement; the units are whatever the caller
 * passes in.
 */
package app.visithistory.details;

import app.list.PageElement;

public final class Dimensions extends PageElement {
    private final int width;
    private final int height;

    public Dimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }
}
