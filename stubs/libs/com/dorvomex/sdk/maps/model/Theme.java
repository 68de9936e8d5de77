// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): Theme, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

/**
 * The look of the map's views: properties addressed by dot-notation paths, e.g.
 * "view.poi.color.background".
 */
public interface Theme {

    /**
     * The colour stored at the path, as an Android colour int.
     */
    int getPropertyAsColor(String propertyPath);
}
