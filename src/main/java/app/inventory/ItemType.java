/*
 * Item kinds, each carrying a string equal to its constant name; Lounge reports Lounge.
 */
package app.inventory;

/**
 * Represents the item type.
 */
public enum ItemType {
    Lounge("Lounge"),
    Offer("Offer"),
    UNKNOWN("UNKNOWN");

    private final String value;

    ItemType(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
