/*
 * Fetches LocationData wrapped in a CacheableResource, of which EmptyResult is a subclass, as one
 * emission.
 */
package api.service;

import app.inventory.LocationData;
import io.reactivex.Single;

public interface ListSource {
    Single<CacheableResource<LocationData>> fetchList();
}
