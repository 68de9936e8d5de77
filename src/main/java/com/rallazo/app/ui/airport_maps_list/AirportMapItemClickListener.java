/*
 * Callback that a list hands the airport item that was tapped.
 */
package com.rallazo.app.ui.airport_maps_list;

public interface AirportMapItemClickListener {
    void onMapItemClick(AirportItem airport);
}
