// Stand-in for Realm Java: the accessor interface that Realm generates for OfferTokenEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface offers_OfferTokenEntityRealmProxyInterface {

    int realmGet$tokenId();
    String realmGet$validFrom();
    String realmGet$validTo();
    void realmSet$tokenId(int value);
    void realmSet$validFrom(String value);
    void realmSet$validTo(String value);
}
