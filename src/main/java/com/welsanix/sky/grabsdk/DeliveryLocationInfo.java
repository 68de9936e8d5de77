package com.welsanix.sky.grabsdk;

/** Where an order is delivered; a location taken from a flight keeps that flight's details. */
public class DeliveryLocationInfo {

    public String flightNumber;
    public String flightTime;
    public String gateNumber;
    public String airlineName;
    public String origin;
    public String terminal;

    public boolean isFromFlight() {
        return flightNumber != null;
    }
}
