// Stand-in for Realm Java: the accessor interface that Realm generates for FlightTime (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

public interface j2_2 {

    String h3();
    void H5(String time);
    String Y0();
    void z3(String timeZone);
    RealmList I1();
    void C6(RealmList entries);
    String k6();
    void G5(String code);
}
