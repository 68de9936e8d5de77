/*
 * Keeps one or more map view controllers for a venue in step. Each Map setter is forwarded to
 * every controller in mapViews. Circles, polylines and markers are created as coordinating
 * overlays that receive the same controller list. Controllers enter the list only through
 * createDefaultMapViewController, called either by the first constructor with a prepared builder
 * or from addMapView once the venue has loaded a JavaScriptMap. After each addition,
 * updateOverlays hands the list again to the existing circles and markers. The static
 * addMapViewAndAttachToWindow moves the environment's WebView into a fresh builder's view, so that
 * builder can feed the first constructor.
 */
package com.dorvomex.sdk.maps.implementation;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dorvomex.sdk.R;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.internal.ConnectivityChecker;
import com.dorvomex.sdk.internal.maps.controller.MapViewController;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.maps.implementation.overlay.CoordinatingCircle;
import com.dorvomex.sdk.maps.implementation.overlay.CoordinatingMarker;
import com.dorvomex.sdk.maps.implementation.overlay.CoordinatingPolyline;
import com.dorvomex.sdk.maps.model.Circle;
import com.dorvomex.sdk.maps.model.Flight;
import com.dorvomex.sdk.maps.model.Map;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.Polyline;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.MapView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public class DefaultMap implements Map {
    /**
     * Always a DefaultVenue, since both constructors take one; addMapView relies on that when it
     * casts.
     */
    private Venue venue;

    /**
     * Callback passed to DefaultVenue.loadMap; addMapView's implementation receives the loaded
     * JavaScriptMap and builds a view from it.
     */
    interface InternalOnLoadMapListener {
        void onLoadMap(JavaScriptMap javaScriptMap);
    }

    /**
     * The most recently loaded map; setRelevantPOIs and setPOILabel go to it alone, not to every
     * view. The venue-only constructor leaves it null until addMapView's callback runs, and those
     * two setters need it set.
     */
    private JavaScriptMap javaScriptMap;

    private List<MapViewController> mapViews = new ArrayList<>();
    private List<CoordinatingCircle> circles = new ArrayList<>();
    private List<CoordinatingPolyline> polylines = new ArrayList<>();
    private List<CoordinatingMarker> markers = new ArrayList<>();
    /**
     * Gathers every label set through setPOILabel, keyed by POI id; a repeated id replaces its
     * earlier attribute key, and the whole map is sent again on each call.
     */
    private HashMap<String, String> POILabelHashMap = new HashMap<>();

    private OnMarkerClickedListener onMarkerClickedListener;

    public DefaultMap(MapViewController.Builder builder,
                      DefaultVenue defaultVenue,
                      JavaScriptMap javaScriptMap,
                      JavaScriptMapView javaScriptMapView
                      ) {
        this.venue = defaultVenue;
        this.javaScriptMap = javaScriptMap;

        // Registers the first controller at once, so mapViews holds one entry when construction
        // returns.
        createDefaultMapViewController(builder,
                defaultVenue.javaScriptProxyObject.getJavaScriptEnvironment(),
                this,
                javaScriptMap,
                javaScriptMapView,
                defaultVenue);
    }

    /**
     * Starts with no controllers and no JavaScriptMap; views come later through addMapView.
     */
    public DefaultMap(DefaultVenue defaultVenue) {
        this.venue = defaultVenue;
    }

    public static MapViewController.Builder addMapViewAndAttachToWindow(JavaScriptEnvironment javaScriptEnvironment) {
        Logger.debug("Adding mapView and calling back to customer code to attach to window");
        MapViewController.Builder mapViewControllerBuilder = new MapViewController.Builder();
        // Finds the content container inside the builder's new map view; the WebView is placed
        // there.
        ViewGroup mapViewContent = (ViewGroup) ConnectivityChecker.findView(
                mapViewControllerBuilder.getMapView(),
                R.id.ll_map_view_content
        );
        WebView webView = javaScriptEnvironment.getWebView();
        // Android refuses to add a view that still has a parent, so the shared WebView is first
        // detached from any earlier container, which then loses it.
        if(webView.getParent() != null) {
            ((ViewGroup)webView.getParent()).removeView(webView);
        }
        mapViewContent.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return mapViewControllerBuilder;
    }

    private static void createDefaultMapViewController(MapViewController.Builder mapViewControllerBuilder,
                                                       JavaScriptEnvironment javaScriptEnvironment,
                                                       DefaultMap defaultMap,
                                                       JavaScriptMap javaScriptMap,
                                                       JavaScriptMapView javaScriptMapView,
                                                       Venue venue) {
        Logger.debug("Map loaded");
        MapViewController mapViewController = mapViewControllerBuilder.
                setJavaScriptEnvironment(javaScriptEnvironment).
                setDefaultMap(defaultMap).
                setJavaScriptMap(javaScriptMap).
                setJavaScriptMapView(javaScriptMapView).
                setVenue(venue).
                createMapViewController();

        // The controller must be in the list before updateOverlays runs, or existing circles and
        // markers would not receive it.
        defaultMap.mapViews.add(mapViewController);
        defaultMap.updateOverlays();
    }

    @Override
    public String toString() {
        return "Map " + venue.getId();
    }

    public List<MapView> getMapViews() {
        // Builds a new list on each call, in the order the controllers were added.
        List<MapView> list = new ArrayList<>(mapViews.size());
        for (MapViewController mapViewController : mapViews) {
            list.add(mapViewController.getView());
        }
        return list;
    }

    @Override
    public void setRadius(double radius) {
        // The value isn't kept here, so only controllers already in mapViews receive it; the same
        // holds for the other forwarding setters below.
        for (MapViewController mapViewController : mapViews) {
            mapViewController.setRadius(radius);
        }
    }

    @Override
    public void setCenterPosition(Position position) {
        for (MapViewController mapViewController : mapViews) {
            mapViewController.setCenterPosition(position);
        }
    }

    @Override
    public void setHeading(double heading) {
        for (MapViewController mapViewController : mapViews) {
            mapViewController.setHeading(heading);
        }
    }

    @Override
    public void setFlights(Collection<Flight> flights) {
        for (MapViewController mapViewController : mapViews) {
            mapViewController.showFlights(flights);
        }
    }

    @Override
    public void setRelevantPOIs(Collection<String> poiIds) {
        // The relevant ids go to the latest JavaScriptMap only, while the highlighting goes to
        // every controller.
        javaScriptMap.setRelevantPOIs(poiIds);
        for (MapViewController mapViewController : mapViews) {
            mapViewController.highlightPois(poiIds);
        }
    }

    @Override
    public void setPOILabel(String poiId, String attributeKey) {
        javaScriptMap.setPOILabel(poiId, attributeKey);
        // Storing before the loop means each controller gets the label just added together with
        // all earlier ones.
        POILabelHashMap.put(poiId, attributeKey);
        for (MapViewController mapViewController : mapViews) {
            mapViewController.updateNavigationHeader(POILabelHashMap);
        }
    }

    @Override
    public void zoomToExtentOfPositions(List<Position> positions) {
        for (MapViewController mapViewController : mapViews) {
            mapViewController.zoomToPositions(positions);
        }
    }

    @Override
    public Circle addCircle(Circle.Options options) {
        // The overlay receives mapViews so it can draw on each current view; views added later
        // reach it through updateOverlays.
        CoordinatingCircle coordinatingCircle = new CoordinatingCircle(options, mapViews);
        circles.add(coordinatingCircle);
        return coordinatingCircle;
    }

    @Override
    public Polyline addPolyline(Polyline.Options options) {
        CoordinatingPolyline coordinatingPolyline = new CoordinatingPolyline(options, mapViews);
        polylines.add(coordinatingPolyline);
        return coordinatingPolyline;
    }

    public void removeCircle(Circle circle) {
        // Dropping it from circles first means updateOverlays no longer passes it views;
        // circle.remove() then takes it off the maps.
        circles.remove(circle);
        circle.remove();
    }

    @Override
    public Marker addMarker(Marker.Options options) {
        CoordinatingMarker coordinatingMarker = new CoordinatingMarker(options, mapViews);
        coordinatingMarker.setOnCoordinatingMarkerClickedListener(new CoordinatingMarker.OnCoordinatingMarkerClickedListener() {
            @Override
            public void onClick(MapView mapView) {
                // The listener is read at click time, so one set after the marker was added still
                // applies; with none set, the click is ignored.
                if(getOnMarkerClickedListener() != null) {
                    getOnMarkerClickedListener().onMarkerClick(coordinatingMarker, mapView);
                }
            }
        });
        markers.add(coordinatingMarker);
        return coordinatingMarker;
    }

    public void updateOverlays() {
        // Re-sends the current controller list to every circle and marker, so overlays added
        // before a new view also appear on it.
        for(CoordinatingCircle circle : circles) {
            circle.updateMapViews(mapViews);
        }
        for(CoordinatingMarker marker : markers) {
            marker.updateMapViews(mapViews);
        }
    }

    @Override
    public OnMarkerClickedListener getOnMarkerClickedListener() {
        return onMarkerClickedListener;
    }

    @Override
    public void close() {
        // Destroys each controller but leaves it in mapViews.
        for (MapViewController mapViewController : mapViews) {
            mapViewController.destroy();
        }
    }
    
    @Override
    public void setOnMarkerClickedListener(OnMarkerClickedListener onMarkerClickedListener) {
        this.onMarkerClickedListener = onMarkerClickedListener;
    }

    @Override
    public void addMapView(final OnMapViewReadyListener onMapViewReadyListener) {
        Logger.debug("Adding mapView");
        // The cast holds because both constructors receive a DefaultVenue.
        DefaultVenue defaultVenue = (DefaultVenue)this.venue;
        final JavaScriptEnvironment javaScriptEnvironment = defaultVenue.getJavaScriptEnvironment();
        final DefaultMap defaultMap = this;
        // The view is built only inside this callback, so onMapViewReadyListener hears nothing
        // until loadMap invokes it.
        defaultVenue.loadMap(new InternalOnLoadMapListener() {
            @Override
            public void onLoadMap(JavaScriptMap javaScriptMap) {
                defaultMap.javaScriptMap = javaScriptMap; // Update the last map
                MapViewController.Builder mapViewControllerBuilder = new MapViewController.Builder();
                createDefaultMapViewController(mapViewControllerBuilder,
                        javaScriptEnvironment,
                        defaultMap,
                        javaScriptMap,
                        javaScriptMap.createJavaScriptMapView(),
                        defaultMap.venue);
                // This is the view the new controller was built around; it is made visible before
                // being handed to the caller.
                MapView mapView = mapViewControllerBuilder.getMapView();
                mapView.setVisibility(View.VISIBLE);
                onMapViewReadyListener.mapViewReady(mapView);
            }
        });
    }
}
