/*
 * Contract for items exposing a string id and their ItemType details.
 */
package app.inventory;

public interface Identifiable {
    String getItemId();

    ItemType getDetails();
}
