// Stand-in for Realm Java: the accessor interface that Realm generates for TerminalEntity (the entity
// implements it under this name); the in-memory stand-in reads and writes the fields directly.
package io.realm;

import airport.model.FlightTime;

public interface f2_2 {

    String d();
    void b(String name);
    String O6();
    void G1(String terminalCode);
    String E();
    void v(String terminalId);
    String x();
    void C(String portLocationId);
    String V();
    void R(String airportCode);
    boolean T();
    void Z(boolean hasActiveLounges);
    boolean M();
    void S(boolean hasOffers);
    String k0();
    void I0(String heroImage);
    RealmList D1();
    void m5(RealmList tips);
    FlightTime s6();
    void K3(FlightTime arrival);
    FlightTime K5();
    void y1(FlightTime departure);
    String Y();
    void q0(String grabCode);
}
