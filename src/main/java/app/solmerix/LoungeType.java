/*
 * Lounge categories OFFER, LOUNGE and DELUXE_LOUNGE, plus an UNKNOWN constant.
 */
package app.solmerix;

public enum LoungeType {
    OFFER,
    LOUNGE,
    DELUXE_LOUNGE,
    UNKNOWN
}
