/*
 * Immutable list element for a progress indicator, identified only by whether it is indeterminate.
 */
package app.list;

public final class ProgressPageElement extends PageElement {
    private final boolean isIndeterminate;

    public ProgressPageElement(final boolean isIndeterminate) {
        super();
        this.isIndeterminate = isIndeterminate;
    }

    public final boolean isIndeterminate() {
        return this.isIndeterminate;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ProgressPageElement)) {
            return false;
        } else {
            ProgressPageElement other = (ProgressPageElement)o;
            // Equality rests on the single flag, so all indeterminate instances compare equal.
            return isIndeterminate == other.isIndeterminate;
        }
    }

    public int hashCode() {
        // Both branches produce the same result, 1 when indeterminate and 0 otherwise. This keeps
        // the hash consistent with equals, which compares only this flag.
        int value = this.isIndeterminate ? 1 : 0;
        int result;
        if (this.isIndeterminate) {
            result = 1;
        } else {
            result = value;
        }

        return result;
    }

    public String toString() {
        return "ProgressPageElement(isIndeterminate=" + this.isIndeterminate + ")";
    }
}
