package com.welsanix.sky.grabsdk;

/** One flight found by the delivery flight search. */
public class DeliverySearchFlight {

    public String FlightNumber;
    public String FlightTime;
    public String GateNumber;
    public String AirlineName;
    public String origin;
    public String Terminal;

    /** The flight a delivery location was taken from. */
    public DeliverySearchFlight(DeliveryLocationInfo info) {
        FlightNumber = info.flightNumber;
        FlightTime = info.flightTime;
        GateNumber = info.gateNumber;
        AirlineName = info.airlineName;
        origin = info.origin;
        Terminal = info.terminal;
    }
}
