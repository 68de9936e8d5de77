/*
 * Location kinds WORLD, COUNTRY, CITY, AIRPORT, TERMINAL and LOUNGE, plus UNKNOWN.
 */
package app.solmerix;

public enum LocationType {
    WORLD,
    COUNTRY,
    CITY,
    AIRPORT,
    TERMINAL,
    LOUNGE,
    UNKNOWN
}
