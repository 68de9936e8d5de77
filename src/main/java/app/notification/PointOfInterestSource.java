/*
 * Source of points of interest, delivered as a Maybe list that may complete empty.
 */
package app.notification;

import com.rallazo.domain.model.notification.PointOfInterest;

import java.util.List;

import io.reactivex.Maybe;

public interface PointOfInterestSource {

	Maybe<List<PointOfInterest>> loadPointsOfInterest();
}
