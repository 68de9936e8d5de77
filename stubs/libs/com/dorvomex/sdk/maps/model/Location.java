// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): Location, a part of the SDK that its sources here use and do not hold.
package com.dorvomex.sdk.maps.model;

import android.content.res.Resources;

import java.util.Map;

/**
 * A named place of a venue (building, floor, point of interest) with its descriptive fields.
 */
public interface Location {

    String getId();

    String getName();

    String getDetails();

    String getWebsite();

    String getPhone();

    String getCategory();

    String getKeywords();

    String getAccess();

    String getAddress();

    Map<String, String> getAttributes();

    boolean hasDetails();

    /**
     * The name, followed by the details when there are any.
     */
    String getNameWithOptionalDetails(Resources resources);
}
