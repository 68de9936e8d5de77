/*
 * Value object holding a name, a label, a list of StringPair entries and a summary, used by
 * Terminal for its arrival and departure times. Equality and hash code compare all four fields
 * null-safely, and the entries list is kept by reference.
 */
package app.inventory;

import java.util.List;
import java.util.Objects;

public class TerminalTimes {
    private String name;
    private String label;
    private List<StringPair> entries;
    private String summary;

    public TerminalTimes(String name, String label, List<StringPair> entries, String summary) {
        this.name = name;
        this.label = label;
        this.entries = entries;
        this.summary = summary;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TerminalTimes that = (TerminalTimes) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(label, that.label) &&
                Objects.equals(entries, that.entries) &&
                Objects.equals(summary, that.summary);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, label, entries, summary);
    }

    /**
     * Returns the stored list itself; changes made through it alter equals and hashCode.
     */
    public List<StringPair> getEntries() {
        return this.entries;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getName() {
        return this.name;
    }

    public String getLabel() {
        return this.label;
    }
}
