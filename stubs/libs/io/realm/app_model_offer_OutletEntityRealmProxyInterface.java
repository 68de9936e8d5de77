// Stand-in for Realm Java: the accessor interface that Realm generates for OutletEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface app_model_offer_OutletEntityRealmProxyInterface {

    void realmSet$directions(String directions);
    void realmSet$portLocationId(String portLocationId);
    String realmGet$terminalId();
    void realmSet$openingHours(String openingHours);
    String realmGet$directions();
    void realmSet$offers(RealmList offers);
    void realmSet$airportCode(String airportCode);
    String realmGet$airportCode();
    void realmSet$closestGate(String closestGate);
    void realmSet$name(String name);
    void realmSet$id(int id);
    boolean realmGet$isActive();
    void realmSet$terminalId(String terminalId);
    String realmGet$portLocationId();
    void realmSet$isActive(boolean active);
    int realmGet$id();
    String realmGet$openingHours();
    String realmGet$name();
    RealmList realmGet$offers();
    String realmGet$closestGate();
}
