package com.welsanix.sky.grabsdk;

import java.util.List;

/** Told when the customer picks a flight to deliver to, or clears the delivery location. */
public interface OnFlightResultsFoundListener {

    void onFlightSelected(List<DeliverySearchFlight> flights, int index, boolean fromSearch);

    void onDeliveryLocationCleared();
}
