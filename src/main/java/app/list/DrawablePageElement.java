/*
 * Immutable value holding one drawable resource id. Unlike the other list elements here, it does
 * not extend PageElement.
 */
package app.list;

public final class DrawablePageElement  {
    private final int drawableRes;


    public DrawablePageElement(final int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
    }

    /**
     * Two instances are equal exactly when their ids match, so same-id elements are
     * interchangeable in sets and maps.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof DrawablePageElement)) {
            return false;
        } else {
            DrawablePageElement other = (DrawablePageElement)o;
            return drawableRes== other.drawableRes;
        }
    }

    public int hashCode() {
        // The id itself is the hash, which matches equals comparing only this field.
        return drawableRes;
    }

    public String toString() {
        return "DrawablePageElement(drawableRes=" + this.drawableRes + ")";
    }
}
