// Stand-in for Realm Java: the accessor interface that Realm generates for OfferCodeEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface offers_OfferCodeEntityRealmProxyInterface {

    long realmGet$generatedTime();
    int realmGet$offerId();
    int realmGet$outletId();
    boolean realmGet$syncSuccessful();
    int realmGet$tokenId();
    String realmGet$code();
    Integer realmGet$guestsNumber();
    void realmSet$generatedTime(long value);
    void realmSet$offerId(int value);
    void realmSet$outletId(int value);
    void realmSet$syncSuccessful(boolean value);
    void realmSet$tokenId(int value);
    void realmSet$code(String value);
    void realmSet$guestsNumber(Integer value);
}
