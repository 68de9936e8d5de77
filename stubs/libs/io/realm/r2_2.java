// Stand-in for Realm Java: the accessor interface that Realm generates for OfferImageEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface r2_2 {

    void A(String url);
    String E6();
    String a();
    void c(String id);
    int m6();
    String o();
    void q4(String createdDateTime);
    String q6();
    void v2(int displayPriority);
    void x5(String target);
}
