/*
 * Sync states, each carrying a string identical to its constant name, returned by getValue.
 */
package app.inventory;

public enum SyncState {
    SYNC("SYNC"),
    TO_BE_DELETED("TO_BE_DELETED"),
    TO_BE_ADDED("TO_BE_ADDED"),
    UNKNOWN("UNKNOWN");

    private final String value;

    SyncState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
