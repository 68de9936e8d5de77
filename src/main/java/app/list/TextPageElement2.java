/*
 * Abstract text list element. Its height is fixed from Dimens.pageElementHeight at construction,
 * and its text is exposed read-only.
 */
package app.list;

import resources.Dimens;

public abstract class TextPageElement2 extends PageElement {
    private String text;
    private final int height;

    public TextPageElement2() {
        this.height = Dimens.pageElementHeight;
    }

    public int getHeight() {
        return this.height;
    }

    public String getText() {
        return this.text;
    }
}
