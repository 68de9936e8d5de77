// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): BeaconRegion, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

/**
 * The identifiers of a beacon region: its UUID and, when given, its major and minor ids.
 */
public interface BeaconRegion {

    String getUuid();

    Integer getMajorId();

    Integer getMinorId();
}
