// Stand-in for Realm Java: the accessor interface that Realm generates for OutletEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface x2_2 {

    void A6(String directions);
    void C(String portLocationId);
    String E();
    void J(String openingHours);
    String N4();
    void Q0(RealmList offers);
    void R(String airportCode);
    String V();
    void W0(String closestGate);
    void b(String name);
    void p(int id);
    boolean s();
    void v(String terminalId);
    String x();
    void z(boolean active);
    int a();
    String t0();
    String d();
    RealmList g6();
    String z4();
}
