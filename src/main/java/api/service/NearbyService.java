package api.service;

import java.util.List;

import app.inventory.Airport;
import pn.u_2;

public interface NearbyService {
    /**
     * Latitude comes before longitude. The radius is whole kilometres, not metres.
     */
    u_2<List<Airport>> findNearby(double latitude, double longitude, int radiusKilometres);
}
