// Stand-in for Realm Java: the accessor interface that Realm generates for OfferSetEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface app_model_offer_OfferSetEntityRealmProxyInterface {

    int realmGet$id();
    void realmSet$name(String name);
    String realmGet$name();
    RealmList realmGet$offerSetOffers();
    void realmSet$offerSetOffers(RealmList offerSetOffers);
    void realmSet$id(int id);
    boolean realmGet$isActive();
    void realmSet$isActive(boolean active);
}
