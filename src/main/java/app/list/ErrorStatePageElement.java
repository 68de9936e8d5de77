/*
 * Immutable list element for an error state that pairs a title text id with a subtitle text id.
 * Equality compares both ids.
 */
package app.list;

public final class ErrorStatePageElement extends PageElement {
    private final int titleTextId;
    private final int subtitleTextId;

    public final int getTitleTextId() {
        return this.titleTextId;
    }

    public final int getSubtitleTextId() {
        return this.subtitleTextId;
    }

    public ErrorStatePageElement(int titleTextId, int subtitleTextId) {
        this.titleTextId = titleTextId;
        this.subtitleTextId = subtitleTextId;
    }

    public String toString() {
        return "ErrorStatePageElement(titleTextId=" + this.titleTextId + ", subtitleTextId=" + this.subtitleTextId + ")";
    }

    public int hashCode() {
        int result = this.titleTextId;
        // Combines the ids as 31 * title + subtitle. For example, title 2 and subtitle 5 give 67,
        // while swapping them gives 157, so the order of the ids affects the hash.
        return result * 31 + this.subtitleTextId;
    }

    public boolean equals(Object o) {
        // The same reference short-circuits to true. Otherwise the other object must be an
        // ErrorStatePageElement with both ids equal; a null fails the instanceof check and returns
        // false.
        if (this != o) {
            if (o instanceof ErrorStatePageElement) {
                ErrorStatePageElement other = (ErrorStatePageElement)o;
                if (this.titleTextId == other.titleTextId && this.subtitleTextId == other.subtitleTextId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
