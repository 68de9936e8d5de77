// Stand-in for Realm Java: the accessor interface that Realm generates for OfferTokenEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface b3_2 {

    int w0();
    String U0();
    String B6();
    void g0(int value);
    void c5(String value);
    void b2(String value);
}
