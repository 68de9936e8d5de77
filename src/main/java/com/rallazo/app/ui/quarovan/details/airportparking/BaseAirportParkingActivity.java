package com.rallazo.app.ui.quarovan.details.airportparking;

import com.rallazo.app.ui.quarovan.TravelServicesActivityInjector;
import com.rallazo.app.ui.quarovan.TravelServicesBaseActivity;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AirportParkingActivity: injected through the travel-services injector's own method for it.
 */
public abstract class BaseAirportParkingActivity extends TravelServicesBaseActivity {

    @Override
    protected void inject(TravelServicesActivityInjector injector) {
        injector.injectAirportParking((AirportParkingActivity) UnsafeCasts.unsafeCast(this));
    }
}
