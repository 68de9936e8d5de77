// Stand-in for Realm Java: the accessor interface that Realm generates for TerminalEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

import airport.model.FlightTime;

public interface airport_model_TerminalEntityRealmProxyInterface {

    String realmGet$name();
    void realmSet$name(String name);
    String realmGet$terminalCode();
    void realmSet$terminalCode(String terminalCode);
    String realmGet$terminalId();
    void realmSet$terminalId(String terminalId);
    String realmGet$portLocationId();
    void realmSet$portLocationId(String portLocationId);
    String realmGet$airportCode();
    void realmSet$airportCode(String airportCode);
    boolean realmGet$hasActiveLounges();
    void realmSet$hasActiveLounges(boolean hasActiveLounges);
    boolean realmGet$hasOffers();
    void realmSet$hasOffers(boolean hasOffers);
    String realmGet$heroImage();
    void realmSet$heroImage(String heroImage);
    RealmList realmGet$tips();
    void realmSet$tips(RealmList tips);
    FlightTime realmGet$arrival();
    void realmSet$arrival(FlightTime arrival);
    FlightTime realmGet$departure();
    void realmSet$departure(FlightTime departure);
    String realmGet$grabCode();
    void realmSet$grabCode(String grabCode);
}
