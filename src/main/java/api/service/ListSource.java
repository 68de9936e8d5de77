package api.service;

import app.inventory.LocationData;
import pn.u_2;

public interface ListSource {
    /**
     * The result comes wrapped in CacheableResource. EmptyResult is the null-valued form.
     */
    u_2<CacheableResource<LocationData>> fetchList();
}
