/*
 * Loads points of interest for one venue by calling methods on a JavaScript-side object through a
 * JavaScriptProxyObject created with the venue id. Each load passes a generated JavaScript
 * function that calls back into an internal listener. That listener forwards the result to the
 * caller's listener, so results arrive through callbacks rather than return values.
 */
package com.dorvomex.sdk.maps.implementation;

import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyInitializedOnJavaScriptSide;
import com.dorvomex.sdk.javascriptintegration.JavaScriptProxyObject;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;

public class DefaultPOIDatabase implements JavaScriptProxyInitializedOnJavaScriptSide, POIDatabase {

    /**
     * transient keeps Gson's reflective handling away from the proxy.
     */
    private transient JavaScriptProxyObject javaScriptProxyObject;

    DefaultPOIDatabase(JavaScriptEnvironment javaScriptEnvironment, String venueId) {
        this.javaScriptProxyObject = new JavaScriptProxyObject(javaScriptEnvironment,
                this,
                0,
                venueId);
    }

    interface InternalOnLoadPoiListener {
        void onLoadPoi(DefaultPOI poi);
    }

    @Override
    public void loadPOI(String poiId, final OnLoadPoiListener listener) {
        // Sends the id and the callback to loadPOIForNativeApp; the caller's listener fires only
        // when the JavaScript side invokes that callback.
        this.javaScriptProxyObject.callJavaScriptMethod(
                "loadPOIForNativeApp",
                poiId,
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnLoadPoiListener() {
                            @Override
                            public void onLoadPoi(DefaultPOI poi) {
                                listener.onLoadPoi(poi);
                            }
                        },
                        InternalOnLoadPoiListener.class
                )
        );
    }

    /**
     * Receives the loaded array, which is passed to the caller's listener unchanged.
     */
    interface InternalOnLoadAllPoisListener {
        void onLoadAllPois(POI[] pois);
    }

    @Override
    public void loadAllPOIs(final OnLoadAllPoisListener listener) {
        this.javaScriptProxyObject.callJavaScriptMethod(
                "loadAllPOIsForNativeApp",
                javaScriptProxyObject.generateJavaScriptFunctionThatCallsBackToFakeJavaClosure(
                        new InternalOnLoadAllPoisListener() {
                            @Override
                            public void onLoadAllPois(POI[] pois) {
                                listener.onLoadAllPois(pois);
                            }
                        },
                        InternalOnLoadAllPoisListener.class
                )
        );
    }
}
