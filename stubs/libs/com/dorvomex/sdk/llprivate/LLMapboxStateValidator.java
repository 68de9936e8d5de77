// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): checks what the map shows (for tests of the SDK).
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface LLMapboxStateValidator {
    boolean validateMapboxState(MapboxMap mapboxMap, MapView mapView, LLState llState, LLViewModel llViewModel);
}
