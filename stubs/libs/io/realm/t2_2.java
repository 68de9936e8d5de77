// Stand-in for Realm Java: the accessor interface that Realm generates for OfferSetEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface t2_2 {

    int a();
    void b(String name);
    String d();
    RealmList i2();
    void n1(RealmList offerSetOffers);
    void p(int id);
    boolean s();
    void z(boolean active);
}
