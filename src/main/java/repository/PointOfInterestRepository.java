/*
 * Store of dated points of interest with a selected entry and lookup of a PointOfInterest by code.
 */
package repository;

import app.inventory.DatedPointsOfInterest;
import com.rallazo.domain.model.notification.PointOfInterest;

public interface PointOfInterestRepository extends Repository<DatedPointsOfInterest>{
    DatedPointsOfInterest getSelected();
    PointOfInterest findPointOfInterest(String code);
}
