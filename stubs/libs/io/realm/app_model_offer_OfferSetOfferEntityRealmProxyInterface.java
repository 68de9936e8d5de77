// Stand-in for Realm Java: the accessor interface that Realm generates for OfferSetOfferEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface app_model_offer_OfferSetOfferEntityRealmProxyInterface {

    int realmGet$offerId();
    boolean realmGet$isOfferActive();
    void realmSet$isOfferActive(boolean offerActive);
    void realmSet$offerId(int offerId);
}
