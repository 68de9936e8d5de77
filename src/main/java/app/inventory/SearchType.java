/*
 * The four keys an airport search can use: city, country, airport name, IATA code.
 */
package app.inventory;

public enum SearchType {
    AIRPORTS_BY_CITY,
    AIRPORTS_BY_COUNTRY,
    AIRPORTS_BY_AIRPORT_NAME,
    AIRPORTS_BY_IATA
}
