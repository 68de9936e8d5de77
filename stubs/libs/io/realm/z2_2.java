// Stand-in for Realm Java: the accessor interface that Realm generates for OfferCodeEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface z2_2 {

    long q3();
    int B();
    int e0();
    boolean Q1();
    int w0();
    String L3();
    Integer q5();
    void b3(long value);
    void b0(int value);
    void Z2(int value);
    void s3(boolean value);
    void g0(int value);
    void b5(String value);
    void t3(Integer value);
}
