package com.rallazo.app.ui.quarovan;

import com.rallazo.app.ui.quarovan.details.airportparking.AirportParkingActivity;
import com.rallazo.app.ui.quarovan.lifestyle.LifeStyleActivity;
import com.rallazo.app.ui.quarovan.list.QuaroVanListActivity;

/**
 * AppSubcomponent2 implements this, so the generated component injects the travel-services list,
 * lifestyle and airport parking activities.
 */
public interface TravelServicesActivityInjector {
  void injectList(QuaroVanListActivity activity);

  void injectLifeStyle(LifeStyleActivity activity);

  void injectAirportParking(AirportParkingActivity activity);
}
