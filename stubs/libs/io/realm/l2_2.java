// Stand-in for Realm Java: the accessor interface that Realm generates for VisitCharge (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface l2_2 {

    String O1();
    void D5(String fee);
    String a2();
    void S4(String currency);
    String Z4();
    void r1(String typeCode);
}
