// Stand-in for Realm Java: the accessor interface that Realm generates for OfferEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

import airport.model.InventoryItemExtendedDataEntity;

/**
 * Declares a realmGet$ and realmSet$ pair for each of eighteen offer fields, 36 methods in all, in
 * no grouped order, so the two accessors of one field can sit far apart.
 */
public interface app_model_offer_OfferEntityRealmProxyInterface {

    Long realmGet$inventoryItemId();
    double realmGet$discountPercent();
    void realmSet$inventoryItemId(Long inventoryItemId);
    void realmSet$longDescription(String longDescription);
    void realmSet$redemptionInstructions(RealmList redemptionInstructions);
    void realmSet$extendedData(InventoryItemExtendedDataEntity inventoryItemExtendedDataEntity);
    String realmGet$startDate();
    void realmSet$lastUnpublishedDate(String lastUnpublishedDate);
    void realmSet$termsAndConditions(RealmList termsAndConditions);
    int realmGet$id();
    void realmSet$images(RealmList images);
    void realmSet$shortDescription(String shortDescription);
    InventoryItemExtendedDataEntity realmGet$extendedData();
    void realmSet$outletName(String outletName);
    String realmGet$type();
    void realmSet$startDate(String startDate);
    void realmSet$category(String category);
    void realmSet$type(String type);
    String realmGet$outletName();
    void realmSet$endDate(String endDate);
    void realmSet$locationId(String locationId);
    String realmGet$locationId();
    String realmGet$poiId();
    void realmSet$id(int id);
    RealmList realmGet$termsAndConditions();
    String realmGet$category();
    void realmSet$discountPercent(double discountPercent);
    boolean realmGet$isActive();
    String realmGet$endDate();
    String realmGet$shortDescription();
    void realmSet$poiId(String poiId);
    String realmGet$lastUnpublishedDate();
    String realmGet$longDescription();
    RealmList realmGet$images();
    RealmList realmGet$redemptionInstructions();
    void realmSet$isActive(boolean active);
}
