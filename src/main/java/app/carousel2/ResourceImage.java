/*
 * Value object for one drawable resource id. Equality, hash code and text form all depend on that
 * id alone, so two instances with the same id act as the same key in hash-based collections.
 */
package app.carousel2;

/**
 * A carousel item backed by a drawable resource.
 */
public final class ResourceImage extends CarouselItem {

    private final int drawableRes;

    public ResourceImage(int drawableRes) {
        super(4);
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return drawableRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ResourceImage)) {
            return false;
        } else {
            ResourceImage that = (ResourceImage)other;
            return this.drawableRes == that.drawableRes;
        }
    }

    @Override
    public int hashCode() {
        // Returning the id itself keeps hashCode consistent with equals, which compares only
        // drawableRes; for example, id 7 hashes to 7 in both instances.
        return this.drawableRes;
    }

    @Override
    public String toString() {
        return "ResourceImage(drawableRes=" + this.drawableRes + ")";
    }
}
