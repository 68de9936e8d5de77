/*
 * Immutable wrapper for an int favourite id: two ids are equal exactly when the ints match, and
 * each hashes to its int, so it works as a map or set key.
 */
package app.inventory;

public final class BookmarkId {
    private final int favouriteId;

    public BookmarkId(int value) {
        this.favouriteId = value;
    }

    public final int getFavouriteId() {
        return this.favouriteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof BookmarkId)) {
            return false;
        } else {
            BookmarkId other = (BookmarkId) o;
            return this.favouriteId == other.favouriteId;
        }
    }

    @Override
    public int hashCode() {
        return this.favouriteId;
    }

    @Override
    public String toString() {
        return "BookmarkId(favouriteId=" + this.favouriteId + ")";
    }
}
