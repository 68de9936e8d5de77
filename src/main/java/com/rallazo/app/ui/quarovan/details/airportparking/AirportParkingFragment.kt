package com.rallazo.app.ui.quarovan.details.airportparking

import com.rallazo.app.ui.quarovan.list.QuaroVanListFragment

/**
 * The airport parking screen lists the member's travel services.
 */
class AirportParkingFragment : QuaroVanListFragment()
