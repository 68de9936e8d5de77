// Stand-in for Realm Java: the accessor interface that Realm generates for FlightTime (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface airport_model_FlightTimeRealmProxyInterface {

    String realmGet$time();
    void realmSet$time(String time);
    String realmGet$timeZone();
    void realmSet$timeZone(String timeZone);
    RealmList realmGet$entries();
    void realmSet$entries(RealmList entries);
    String realmGet$code();
    void realmSet$code(String code);
}
