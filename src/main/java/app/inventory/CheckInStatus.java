/*
 * Three check-in states; the Lounge builder substitutes NONE when given null.
 */
package app.inventory;

public enum CheckInStatus {
    CHECK_IN_AVAILABLE,
    CHECKED_IN,
    NONE
}
