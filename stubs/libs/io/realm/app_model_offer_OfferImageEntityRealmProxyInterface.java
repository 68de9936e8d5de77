// Stand-in for Realm Java: the accessor interface that Realm generates for OfferImageEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface app_model_offer_OfferImageEntityRealmProxyInterface {

    void realmSet$url(String url);
    String realmGet$target();
    String realmGet$id();
    void realmSet$id(String id);
    int realmGet$displayPriority();
    String realmGet$url();
    void realmSet$createdDateTime(String createdDateTime);
    String realmGet$createdDateTime();
    void realmSet$displayPriority(int displayPriority);
    void realmSet$target(String target);
}
