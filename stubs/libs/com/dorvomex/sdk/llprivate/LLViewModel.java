// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the map screen's view model, holding the map it draws on.
package com.dorvomex.sdk.llprivate;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public class LLViewModel {
    private final MapboxMap mapboxMap;

    public LLViewModel(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    public MapboxMap getMapboxMap() {
        return mapboxMap;
    }
}
