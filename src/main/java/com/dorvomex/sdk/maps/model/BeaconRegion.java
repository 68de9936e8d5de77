package com.dorvomex.sdk.maps.model;

/**
 * The identifiers of a beacon region: its UUID and, when given, its major and minor ids.
 */
public interface BeaconRegion {

    String getUuid();

    Integer getMajorId();

    Integer getMinorId();
}
