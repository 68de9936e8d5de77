package app.notification;

import com.rallazo.domain.model.notification.PointOfInterest;

import java.util.List;

import pn.j_2;

public interface PointOfInterestSource {

	/**
	 * Implementations supply the list. The interface fixes no threading or caching.
	 */
	j_2<List<PointOfInterest>> loadPointsOfInterest();
}
