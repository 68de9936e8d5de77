// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): POI, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

import java.util.List;
import java.util.Map;

/**
 * A point of interest of a venue: where it is, what it shows (icon, images, tags), its opening
 * hours and the attributes the venue data gives it.
 */
public interface POI extends Location {

    @Deprecated
    String getAirport();

    /**
     * @deprecated Use {@link #getBuilding()} instead.
     */
    @Deprecated
    String getTerminal();

    String getGate();

    String getIcon();

    String getIconAssetFileName();

    String getUrl();

    String getUrlDisplay();

    Map<String, Object> getAdditionalAttributes();

    Map<String, Object> getDynamicContent();

    Map<String, Object> getDisplayProperties();

    String getDescription();

    String getImage();

    String getImageUrl();

    String getLogoUrl();

    String getBuilding();

    List<String> getTags();

    List<String> getDisplayTags();

    List<String> getAdditionalImages();

    List<String> getAdditionalImageUrls();

    List<OperatingHours> getOperatingHours();

    WeeklyOperatingHours getWeeklyOperatingHours();

    Position getPosition();

    double getRadius();

    String getLogo();

    boolean getNoDirections();

    boolean getIsTemporarilyClosed();

    int getQueueTime();

    boolean getTimeIsReal();

    boolean getIsSecurityCheckpoint();

    String[] getAmenities();
}
