/*
 * Returns the Airport list for a latitude and longitude point and a radius in whole kilometres.
 */
package api.service;

import java.util.List;

import app.inventory.Airport;
import io.reactivex.Single;

public interface NearbyService {
    Single<List<Airport>> findNearby(double latitude, double longitude, int radiusKilometres);
}
