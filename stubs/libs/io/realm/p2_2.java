// Stand-in for Realm Java: the accessor interface that Realm generates for OfferEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

import airport.model.InventoryItemExtendedDataEntity;

public interface p2_2 {

    Long D0();
    double E5();
    void F2(Long inventoryItemId);
    void I4(String longDescription);
    void J1(RealmList redemptionInstructions);
    void N(InventoryItemExtendedDataEntity inventoryItemExtendedDataEntity);
    String P();
    void R2(String lastUnpublishedDate);
    void U4(RealmList termsAndConditions);
    int a();
    void a0(RealmList images);
    void a6(String shortDescription);
    InventoryItemExtendedDataEntity c0();
    void e1(String outletName);
    String g();
    void g3(String startDate);
    void g4(String category);
    void h(String type);
    String i1();
    void k1(String endDate);
    void l(String locationId);
    String n();
    String n0();
    void p(int id);
    RealmList p2();
    String q1();
    void r6(double discountPercent);
    boolean s();
    String s5();
    String t6();
    void v0(String poiId);
    String w4();
    String x3();
    RealmList y0();
    RealmList y3();
    void z(boolean active);
}
