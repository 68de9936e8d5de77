// Stand-in for Realm Java: the accessor interface that Realm generates for OfferSetOfferEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface v2_2 {

    int B();
    boolean T4();
    void V4(boolean offerActive);
    void b0(int offerId);
}
