/*
 * Picks geofences around points of interest near a location and turns them into Play services
 * geofencing objects. findNearestGeofences looks up a point for each airport, measures its
 * distance from the given location, sorts by distance ascending, keeps at most 99 and wraps them
 * in a builder. The builder then creates one dwell fence per kept point, plus, on request, a
 * separate exit fence for a wider area. The constructor is private and only reached through that
 * Single, so its list is always sorted.
 */
package app.geofence;

import android.location.Location;

import com.rallazo.domain.model.notification.PointOfInterest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.GetPointOfInterestUseCase;
import app.inventory.Airport;
import io.reactivex.Observable;
import io.reactivex.Single;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;

public class GeofenceBuilder {
    private final RankedPointOfInterest nearestPoint;
    private final List<RankedPointOfInterest> rankedPoints;

    private GeofenceBuilder(List<RankedPointOfInterest> list) {
        this.rankedPoints = list;
        // After the ascending sort the last element is the farthest kept point. An empty list
        // makes get(-1) throw, which fails the Single.
        this.nearestPoint = list.get(list.size() - 1);
    }

    private static RankedPointOfInterest createRankedPoint(Location location, PointOfInterest pointOfInterest) {
        Location target = new Location("");
        target.setLatitude(pointOfInterest.getLatitude());
        target.setLongitude(pointOfInterest.getLongitude());
        return new RankedPointOfInterest(pointOfInterest, location.distanceTo(target));
    }

    // Sorts by distance and keeps at most the 99 closest points.
    private static List<RankedPointOfInterest> keepNearest(List<RankedPointOfInterest> list) {
        Collections.sort(list);
        // Example: 120 points are sorted in place, then subList(0, 99) returns a view of the first
        // 99; a list of 40 is returned whole.
        return list.size() > 99 ? list.subList(0, 99) : list;
    }

    private static RankedPointOfInterest rankPoint(Location location, PointOfInterest pointOfInterest) throws Exception {
        return createRankedPoint(location, pointOfInterest);
    }

    private List<Geofence> buildGeofences() {
        List<Geofence> arrayList = new ArrayList<>();
        for (RankedPointOfInterest rankedPointOfInterest : this.rankedPoints) {
            // Each fence is a circle with the point's radius, and its request id is the point id.
            // 300000 ms is a 5-minute loitering delay, -1 is NEVER_EXPIRE, and 4 is
            // GEOFENCE_TRANSITION_DWELL.
            arrayList.add(new Geofence.Builder().setRequestId(rankedPointOfInterest.getId()).setCircularRegion(rankedPointOfInterest.getLatitude(), rankedPointOfInterest.getLongitude(), rankedPointOfInterest.getRadius()).setLoiteringDelay(300000).setExpirationDuration(-1L).setTransitionTypes(4).build());
        }
        return arrayList;
    }

    public GeofencingRequest buildGeofenceRequest() {
        List<Geofence> buildGeofences = buildGeofences();
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences(buildGeofences);
        // 4 is INITIAL_TRIGGER_DWELL, so a device already inside a fence when it is added triggers
        // only after dwelling there.
        builder.setInitialTrigger(4);
        return builder.build();
    }

    public Geofence buildBigAreaGeofence(Location location, float radius) {
        // Transition type 2 is GEOFENCE_TRANSITION_EXIT, so this fence fires when the device
        // leaves the circle. It has no loitering delay and is not part of buildGeofenceRequest.
        return new Geofence.Builder().setRequestId("bigArea").setCircularRegion(location.getLatitude(), location.getLongitude(), radius).setExpirationDuration(-1L).setTransitionTypes(2).build();
    }

    public static Single<GeofenceBuilder> findNearestGeofences(GetPointOfInterestUseCase getPointOfInterestUseCase, List<Airport> list, Location location) {
        // flatMapMaybe drops airports whose lookup completes empty. Emission order does not
        // matter, because keepNearest re-sorts the collected list.
        return Observable.fromIterable(list).flatMapMaybe(getPointOfInterestUseCase::getPointOfInterest).map(pointOfInterest -> rankPoint(location, pointOfInterest)).toList().map(points -> keepNearest(points)).map(points -> new GeofenceBuilder(points));
    }

    public float getNearestEdgeDistance() {
        // Distance in metres from the location to the edge of the last kept point's circle; it is
        // negative when the location lies inside that circle.
        return this.nearestPoint.getDistanceFromEdge();
    }
}
