// Stand-in for Realm Java: the accessor interface that Realm generates for VisitCharge (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface airport_model_VisitChargeRealmProxyInterface {

    String realmGet$fee();
    void realmSet$fee(String fee);
    String realmGet$currency();
    void realmSet$currency(String currency);
    String realmGet$typeCode();
    void realmSet$typeCode(String typeCode);
}
