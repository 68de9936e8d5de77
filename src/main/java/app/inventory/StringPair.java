/*
 * Holds two strings, either of which may be null, with value equality: equals and hashCode both
 * use first and second, so pairs with equal contents, including null in the same slots, match and
 * hash alike.
 */
package app.inventory;

import java.util.Objects;

public class StringPair {
    private String first;
    private String second;

    public StringPair(final String first, final String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing runtime classes means a subclass instance never equals a plain StringPair.
        if (o == null || getClass() != o.getClass()) return false;
        StringPair that = (StringPair) o;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return this.first;
    }
}
