/*
 * Builds and runs the map screen, which joins a JavaScript map shown in a WebView with native
 * overlay controllers and a bottom-sheet POI popup. The nested Builder inflates the view and
 * creates the controller. The constructor creates the overlays in a fixed order and keeps them in
 * a list that back presses walk in reverse. It then attaches the WebView, turns on positioning and
 * loads the default theme. Position updates, map center changes and floor changes are turned into
 * found, lost, centered and moved calls to the map layer and POI sheet controllers. Tapping a POI
 * loads it, highlights it and centers the map on it, and the check-in button runs connectivity,
 * location-settings and geofence checks before it shows a dialog.
 */
package com.dorvomex.sdk.internal.maps.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.IntentSender;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dorvomex.sdk.R;
import com.dorvomex.sdk.configuration.Configuration;
import com.dorvomex.sdk.configuration.DorvoMex;
import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.internal.Analytics;
import com.dorvomex.sdk.internal.ConnectivityChecker;
import com.dorvomex.sdk.internal.maps.base.BaseMapController;
import com.dorvomex.sdk.internal.maps.base.LayoutFactory;
import com.dorvomex.sdk.internal.maps.base.MapComponent;
import com.dorvomex.sdk.internal.maps.base.views.PoiPopupView;
import com.dorvomex.sdk.internal.widget.poi.PoiCheckinDialog;
import com.dorvomex.sdk.javascriptintegration.JavaScriptEnvironment;
import com.dorvomex.sdk.maps.implementation.ConcreteThemeBuilder;
import com.dorvomex.sdk.maps.implementation.DefaultMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMap;
import com.dorvomex.sdk.maps.implementation.JavaScriptMapView;
import com.dorvomex.sdk.maps.model.Circle;
import com.dorvomex.sdk.maps.model.Flight;
import com.dorvomex.sdk.maps.model.Floor;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Marker;
import com.dorvomex.sdk.maps.model.POI;
import com.dorvomex.sdk.maps.model.POIDatabase;
import com.dorvomex.sdk.maps.model.Polyline;
import com.dorvomex.sdk.maps.model.Position;
import com.dorvomex.sdk.maps.model.Theme;
import com.dorvomex.sdk.maps.model.ThemeBuilder;
import com.dorvomex.sdk.maps.model.UserPositionManager;
import com.dorvomex.sdk.maps.model.Venue;
import com.dorvomex.sdk.maps.view.CustomerDidNotSetActivitySupplier;
import com.dorvomex.sdk.maps.view.MapView;
import com.dorvomex.sdk.utility.InputStreamUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main controller for map view
 */
public final class MapViewController extends BaseMapController<MapView> {

    /**
     * Offset coordinate representing small offset of any axis
     */
    protected static final LatLng SMALL_OFFSET = new LatLng(0.0002, 0.0002);

    /**
     * Offset coordinate representing large offset of any axis
     */
    protected static final LatLng LARGE_OFFSET = new LatLng(0.0004, 0.0004);

    /**
     * Offset coordinate representing no offset
     */
    protected static final LatLng NO_OFFSET = new LatLng(0.0, 0.0);

    /**
     * Core map view displayed to user
     */
    private final MapView mapView;

    /**
     * Interface to venue currently displayed in mapView
     */
    private Venue venue;

    /**
     * Fused location client used for the POI check-in location check
     */
    private final FusedLocationProviderClient locationClient;

    /**
     * JavaScript environment used to communicate with the DorvoMex JavaScript
     */
    private final JavaScriptEnvironment javaScriptEnvironment;

    /**
     * Direct access to Map interface in JavaScript environment
     */
    private final DefaultMap defaultMap;

    /**
     * Direct access to Map class in JavaScript environment
     */
    private final JavaScriptMap javaScriptMap;

    /**
     * Direct access to MapView interface in JavaScript environment
     */
    private final JavaScriptMapView javaScriptMapView;

    /**
     * Logical list of overlays for our Map, used to offer common UX across categories of Overlay
     */
    private final List<MapComponent> overlays = new ArrayList<>();

    /**
     * Parent view for all navigation overlays.
     */
    private final ViewGroup navigationOverlay;

    /**
     * Controllers
     */
    private final NavigationOverlayController navigationOverlayController;
    /**
     * The header inside the navigation overlay, kept only so updateNavigationColors can paint its
     * background from the theme.
     */
    private final View navigationHeaderView;
    /**
     * Receives most position and map-state calls and controls the POI panel; its floor label is
     * also given to the levels controller.
     */
    private final MapLayerController mapLayerController;
    private final CompassViewController compassController;
    private final LevelsController levelsController;
    private final AnnotationController annotationController;

    /**
     * Overlay parent views
     */
    private final View poiView;
    /**
     * The ll_map_view group the map layer controller is built on; the compass and annotation
     * controllers look up the same id on their own.
     */
    private final ViewGroup mapContainer;

    /**
     * Renders POI sheet.
     */
    private PoiSheetController poiSheetController;
    /**
     * Built in the constructor before attachWebView registers its listeners on it; destroy
     * destroys it and sets it to null.
     */
    private PoiPopupView poiPopupView;
    /**
     * Set from outside through setHighlightedPoiIds; dismissPoi highlights this list again when it
     * holds more than one id, and clears all highlights otherwise.
     */
    private List<String> highlightedPoiIds = new ArrayList<>();

    /**
     * Used to request location updates
     */
    private LocationCallback locationCallback = null;


    /**
     * Listeners set through the MapView.
     */
    private MapView.OnPoiUrlClickedListener poiUrlClickedListener;
    private MapView.OnPoiPhoneClickedListener poiPhoneClickedListener;
    private MapView.OnModeChangedListener modeChangedListener;
    /**
     * getCurrentActivity throws when this is null, so every alert, the check-in dialog, the
     * connectivity check and the settings resolution depend on it being set.
     */
    private MapView.OnSupplyCurrentActivityListener supplyActivityListener;
    private MapView.OnClickPoiListener clickPoiListener;

    /**
     * The latest fix from the fused location callback, read by the check-in flow for the geofence
     * test; stopLocationUpdates does not clear it, so an earlier fix stays usable.
     */
    private Location lastLocation = null;

    /**
     * Guards requestLocationUpdates; it becomes true only when a fix arrives and goes back to
     * false in stopLocationUpdates, so each call before the first fix starts a new settings check.
     */
    private boolean locationRequested = false;

    /**
     * User position manager for obtaining and monitoring user position
     */
    private UserPositionManager userPositionManager;

    /**
     * The user position last reported by the position manager, or null when there is none; while
     * it is null, center changes report the position as lost and floor changes skip the follow-me
     * logic.
     */
    private Position currentPosition;

    /**
     * Holds the value last given to setShouldUpdateOnPositionChange, so updateRoute can save it
     * before routing overrides it.
     */
    private boolean shouldUpdateMapView;

    /**
     * Null means nothing is saved; updateRoute saves only when it is null and restoreMode applies
     * the saved value and resets it to null.
     */
    private Boolean shouldUpdateMapViewBeforeRoute = null;

    /**
     * Created by showFlights and removed in destroy when present.
     */
    private FlightOverlayController flightOverlayController;

    /**
     * The last applied theme; it is passed to the check-in dialog and the flight overlay and read
     * by updateNavigationColors.
     */
    private Theme theme;

    /**
     * The builder from the last theme file that was read without error; a failed read leaves it
     * unchanged.
     */
    private ThemeBuilder themeBuilder;

    /**
     * Construct <code>MapViewController</code> to display given venue in given mapView using the given JavaScript map
     */
    MapViewController(MapView mapView, JavaScriptEnvironment javaScriptEnvironment, DefaultMap defaultMap, JavaScriptMap javaScriptMap, JavaScriptMapView javaScriptMapView, Venue venue) {

        super(mapView);

        this.mapView = mapView;

        this.venue = venue;

        // Used only by the check-in location updates in requestLocationUpdates and
        // stopLocationUpdates.
        locationClient = LocationServices.getFusedLocationProviderClient(getContext());

        /**
         * Set DorvoMex JavaScript environment, maps, and venue
         */
        this.javaScriptEnvironment = javaScriptEnvironment;

        this.defaultMap = defaultMap;

        this.javaScriptMap = javaScriptMap;

        this.javaScriptMapView = javaScriptMapView;

        // There is no user position until the position manager reports one.
        this.currentPosition = null;

        /**
         * Create our controllers
         */
        this.navigationOverlay = (ViewGroup) findViewById(R.id.ll_map_view_navigation_overlay);
        // Starts hidden; showPoi hides it too, and the sheet callback shows it again when the
        // sheet hides during navigation.
        this.navigationOverlay.setVisibility(View.GONE);

        this.navigationOverlayController = new NavigationOverlayController(this.navigationOverlay, this.venue, this);
        // Overlays are added in creation order and handleBackPressed walks the list from the end,
        // so the annotation controller gets back presses first and the navigation overlay last.
        this.overlays.add(this.navigationOverlayController);

        /*
         * Store view for theming purposes
         */
        this.navigationHeaderView = this.navigationOverlay.findViewById(R.id.layout_navigation_header);

        // Shares the navigation overlay parent and is also in the overlays list, but it gets its
        // own field because the position, route and mode calls go to it directly.
        poiSheetController = new PoiSheetController(this.navigationOverlay, this, this.venue);
        this.overlays.add(poiSheetController);

        /**
         * Some of our overlays contain views.  We save these groupings to the parent here.
         */
        this.mapContainer = (ViewGroup) findViewById(R.id.ll_map_view);

        this.mapLayerController = new MapLayerController(this.mapContainer, this.venue, this);
        this.overlays.add(this.mapLayerController);

        this.compassController = new CompassViewController((ViewGroup) findViewById(R.id.ll_map_view), this, this.venue);
        this.overlays.add(compassController);

        // Must be created after the map layer and POI sheet controllers because it takes both of
        // their floor text views.
        this.levelsController = new LevelsController((ViewGroup) findViewById(R.id.ll_map_view_levels_overlay), this.venue, this, Arrays.asList(this.mapLayerController.getFloorTextView(), poiSheetController.getFloorTextView()));
        this.overlays.add(levelsController);

        this.annotationController = new AnnotationController((ViewGroup) findViewById(R.id.ll_map_view), this.venue, this);
        this.overlays.add(annotationController);

        this.poiView = findViewById(R.id.ll_poi_view);
        // Must exist before attachWebView, which registers the sheet, toggle, navigate, check-in,
        // phone and website listeners on it.
        this.poiPopupView = new PoiPopupView.Builder().setView(this.poiView).setController(this).build();

        /**
         * Attach the web view to the overlay
         */
        attachWebView((ViewGroup) findViewById(R.id.ll_map_view_content));

        /**
         * Link the JavaScript map with the JavaScript map view
         */
        this.javaScriptMap.setMapView(javaScriptMapView);

        // This call creates userPositionManager when Bluetooth is permitted, so the null check
        // below depends on it running first.
        setPositioningEnabled(true);

        // The position manager is only created when Bluetooth is permitted
        if (this.userPositionManager != null) {
            // Each update stores the position and marks it as the current location, then reports
            // found or lost, and passes the same value, which may be null, to the navigation
            // overlay.
            this.userPositionManager.registerOnPositionChangedListener(new UserPositionManager.OnPositionChangedListener() {
                @Override
                public void onPositionChanged(Position userPosition) {
                    MapViewController.this.currentPosition = userPosition;
                    if (MapViewController.this.currentPosition != null) {
                        MapViewController.this.currentPosition.setIsCurrentLocation(true);
                        MapViewController.this.onPositionFound();
                    } else {
                        MapViewController.this.onPositionLost();
                    }
                    MapViewController.this.navigationOverlayController.updatePositionViews(MapViewController.this.currentPosition);
                    MapViewController.this.navigationOverlayController.setUserPosition(MapViewController.this.currentPosition);
                }
            });
        }

        // The JavaScript map calls back by method name, so the string "floorIdChanged" must match
        // the public method of that name below.
        this.javaScriptMap.addChangeEventListener("floorId_changed", this, "floorIdChanged");

        // Must come after all controllers and the popup exist, because applyTheme passes the theme
        // to each of them.
        loadTheme("themes/default.json");

        /**
         * Listeners for JavaScript methods
         */
        javaScriptMap.getFloorId(new MapView.OnFloorIdListener() {
            @Override
            public void onFloorId(String reference, String floorId) {
                // Syncs the floor once at start from the value the JavaScript map returns later;
                // after that, changes arrive through floorIdChanged.
                MapViewController.this.levelsController.setSelectedFloorId(floorId);
            }
        });

        //Set to true so we update the user's position on the map as they navigate
        this.setShouldUpdateOnPositionChange(true);
    }

    /**
     * Empties the container, moves the shared WebView into it at full size, and registers this
     * controller's listeners on the popup and the JavaScript map view.
     */
    private void attachWebView(ViewGroup mapView) {
        mapView.removeAllViews();

        WebView webView = this.javaScriptEnvironment.getWebView();
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch on the map closes the POI panel; returning false leaves the event to
                // the WebView, so panning and zooming still work.
                MapViewController.this.getMapLayerController().dismissPoiPanel();
                return false;
            }
        });

        // An Android View can have only one parent, and addView throws if the WebView is still
        // attached to another group.
        if (null != webView.getParent()) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }

        mapView.addView(webView, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));

        this.poiPopupView.setBottomSheetCallback(new PoiSheetCallback());
        this.poiPopupView.setOnToggleClickListener(new PoiPopupToggleListener());
        this.poiPopupView.setOnNavigateClickListener(new NavigationClickListener());
        this.poiPopupView.setOnCheckinClickListener(new CheckinClickListener());
        this.poiPopupView.setOnPhoneClickListener(new PhoneClickListener());
        this.poiPopupView.setWebsiteClickListener(new WebsiteClickListener());

        // POI taps load and show the POI, and taps on empty map dismiss the popup.
        this.javaScriptMapView.setOnClickPoiListener(new PoiClickListener());
        this.javaScriptMapView.setOnClickAtPositionListener(new ClickAtPositionListener());
    }

    protected JavaScriptMap getJavaScriptMap() {
        return this.javaScriptMap;
    }

    protected NavigationOverlayController getNavigationOverlayController() {
        return this.navigationOverlayController;
    }

    protected MapLayerController getMapLayerController() {
        return this.mapLayerController;
    }

    protected LevelsController getLevelsController() {
        return this.levelsController;
    }

    protected AnnotationController getAnnotationController() {
        return this.annotationController;
    }

    protected Venue getVenue() {
        return venue;
    }

    /**
     * Called by the JavaScript map when the floor changes. Updates the floor display and the follow-me mode.
     * @param floorId the id of the floor that has changed
     */
    public void floorIdChanged(String floorId) {
        this.levelsController.setSelectedFloorId(floorId);
        if (currentPosition != null) {
            // When the user is on a different floor, follow-me turns off and the map counts as
            // moved; compareTo != 0 is plain string inequality here.
            if (currentPosition.getFloorId().compareTo(floorId) != 0) {
                this.javaScriptMapView.turnFollowMeModeOff();
                onMapMoved();
            } else {
                // On the user's floor, follow-me turns on only when the map center is less than 5
                // from the user, as measured by LatLng.distance. At 3.2 it turns on; at 7 it is
                // left as it was. Centered is reported in both cases.
                if (this.currentPosition.getLatLng().distance(mapView.getCenterPosition().getLatLng()) < 5.0) {
                    this.javaScriptMapView.turnFollowMeModeOn();
                }
                onMapCentered();
            }
        }
    }

    // position management functions

    public void bindPositionViews(ImageView positionIcon, TextView positionLabel) {
        // The icon and the label share one listener, which logs the tap with the venue id, passes
        // the my-location click to the JavaScript view and closes the POI panel.
        View.OnClickListener positionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Analytics.track("positionTapped", new String[]{"venueId", venue.getId()});
                MapViewController.this.onMyLocationClicked();
                //Hides the poi panel when we get position.
                MapViewController.this.getMapLayerController().dismissPoiPanel();
            }
        };
        positionIcon.setOnClickListener(positionClickListener);
        positionLabel.setOnClickListener(positionClickListener);

        // With a known position, each center change reports centered, and then also moved when the
        // center is more than 1 from the user. At a distance of 0.5 only centered is sent; at 2
        // both are sent, moved last. With no position, lost is reported.
        mapView.setInternalCenterPositionChangedListener(new MapView.OnCenterPositionChangedListener() {
            @Override
            public void onCenterPositionChanged(Position center) {
                Position position = MapViewController.this.currentPosition;

                if (position != null) {
                    MapViewController.this.onMapCentered();

                    if (position.getLatLng().distance(center.getLatLng()) > 1) {
                        MapViewController.this.onMapMoved();
                    }
                } else {
                    MapViewController.this.onPositionLost();
                }
            }
        });
    }

    public void applyMapState(String state, boolean savePrior) {
        this.mapLayerController.applyMapState(state, savePrior);
    }

    /**
     * Instead of returning null, this throws the checked CustomerDidNotSetActivitySupplier, so
     * each caller either catches it and logs or ignores it.
     */
    public Activity getCurrentActivity() throws CustomerDidNotSetActivitySupplier {
        if (this.supplyActivityListener == null) {
            Logger.warning(
                    "MapViewController",
                    "Cannot retrieve Activity, did you forget to call MapView.setOnSupplyCurrentActivityListener()?"
            );

            throw new CustomerDidNotSetActivitySupplier();
        }

        return this.supplyActivityListener.onSupplyCurrentActivity();
    }

    /**
     * Read from the shared Configuration on every call; callers check whether the skip keys are
     * present and read optional title and message overrides.
     */
    private Map<String, String> getPoiCheckinConfig() {
        return Configuration.shared.getPOICheckin().poiCheckinConfiguration();
    }

    /**
     * Sends found to both controllers and then moved, so a new position leaves them moved until a
     * center event reports centered.
     */
    public void onPositionFound() {
        this.mapLayerController.onPositionFound();
        this.poiSheetController.onPositionFound();

        onMapMoved();
    }

    public void onMapCentered() {
        this.mapLayerController.onMapCentered();
        this.poiSheetController.onMapCentered();
    }

    public void onPositionLost() {
        this.mapLayerController.onPositionLost();
        this.poiSheetController.onPositionLost();
    }

    public void onMapMoved() {
        this.mapLayerController.onMapMoved();
        this.poiSheetController.onMapMoved();
    }

    public void setFloorLabel(String label) {
        this.mapLayerController.setFloorLabel(label);
    }

    public boolean handleBackPressed() {
        Log.d("MapViewController", "MapViewController - onBackPressed");
        Analytics.track("backTapped", new String[]{"venueId", venue.getId()});

        //If the navigation overlay is displayed, let that handle the back press.
        if (this.navigationOverlay.getVisibility() !=  View.VISIBLE) {
            //If the poi popup is displaying, remove it and remove all highlights.
            if (this.poiPopupView.isShowing()) {
                // While navigation is hidden and the popup is showing, the back press closes the
                // popup and resets the highlights, and no overlay sees it.
                dismissPoi();
                return true;
            }
        }

        //If our MapView does not have any active overlay
        for(int i = this.overlays.size() - 1; i >= 0; i--) {
            // Overlays are asked newest first, and the first one that returns true consumes the
            // press.
            if (this.overlays.get(i).handleBackPressed()) {
                return true;
            }
        }

        // No popup or overlay took the press, so the caller can apply its own back handling.
        return false;
    }

    /**
     * Checks the device location settings through the settings client and, when they are met,
     * starts fused location updates that store each fix in lastLocation; nothing happens while
     * locationRequested is true.
     */
    private void requestLocationUpdates() {
        if (!locationRequested) {
            // The same request object is used for the settings check and for
            // requestLocationUpdates below.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.a(10000L);
            locationRequest.c(5000L);
            locationRequest.a(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            SettingsClient client = LocationServices.getSettingsClient(getContext());
            // The check runs in the background and the listener runs later, so a caller cannot
            // expect lastLocation to be set when this method returns.
            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
            task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
                      @Override
                      public void onComplete(Task<LocationSettingsResponse> task) {
                          try {
                              // getResult with ApiException.class throws a failed check as
                              // ApiException, which sends control to the catch block below.
                              LocationSettingsResponse response = task.getResult(ApiException.class);

                              // All location settings are satisfied. The client can initialize
                              // location requests here.
                              Logger.debug("POICheckin", "locationSettingsResponse=[" + response + "]");
                              LocationSettingsStates locationSettingsStates = response.getLocationSettingsStates();
                              // Logging only; nothing below reads these flags.
                              Logger.debug("POICheckin", "locationSettingsStates: " +
                                      "isBlePresent=" + locationSettingsStates.h() +
                                      " isBleUsable=" + locationSettingsStates.g() +
                                      " isGpsPresent=" + locationSettingsStates.b() +
                                      " isGpsUsable=" + locationSettingsStates.a() +
                                      " isLocationPresent=" + locationSettingsStates.f() +
                                      " isLocationUsable=" + locationSettingsStates.e() +
                                      " isNetworkLocationPresent=" + locationSettingsStates.d() +
                                      " isNetworkLocationUsable=" + locationSettingsStates.c()
                              );

                              // The earlier callback is removed before a new one is made, so at
                              // most one callback is registered with the location client.
                              MapViewController.this.stopLocationUpdates();
                              MapViewController.this.locationCallback = new LocationCallback() {
                                  @Override
                                  public void onLocationResult(LocationResult locationResult) {
                                      Logger.debug("POICheckin", "locationResult=[" + locationResult + "]");
                                      // Each location in the batch overwrites lastLocation, so the
                                      // last entry in the list is kept.
                                      for (Location location : locationResult.getLocations()) {
                                          Logger.debug("POICheckin", "location=[" + location + "]");
                                          // The flag turns true only when the first location is
                                          // delivered, not when updates are requested.
                                          MapViewController.this.locationRequested = true;
                                          MapViewController.this.lastLocation = location;
                                      }
                                  }

                                  @Override
                                  public void onLocationAvailability(LocationAvailability locationAvailability) {
                                      // Stop picking up locations when the location is not available for whatever reason.
                                      if (!locationAvailability.isLocationAvailable()) {
                                          // Unregisters the callback and resets locationRequested
                                          // when the provider reports no location, while
                                          // lastLocation keeps its old value.
                                          MapViewController.this.stopLocationUpdates();
                                      }
                                  }
                              };
                              MapViewController.this.locationClient.requestLocationUpdates(locationRequest, MapViewController.this.locationCallback, null);
                          } catch (ApiException e) {
                              // Ignore if there is an override of this location settings requirement via configuration file
                              if (!MapViewController.this.getPoiCheckinConfig().containsKey("skipLocationServicesCheck")) {
                                  // This runs only when skipLocationServicesCheck is absent from
                                  // the check-in configuration, whatever its value; if the key is
                                  // present, a failed check is ignored without a prompt.
                                  switch (e.getStatusCode()) {
                                      // Tries to show the system settings dialog on the supplied
                                      // activity with request code 0. A wrong exception type, a
                                      // failed intent or a missing activity supplier is swallowed,
                                      // and no updates start.
                                      case CommonStatusCodes.RESOLUTION_REQUIRED:
                                          Logger.debug("POICheckin", "Location settings are not satisfied (case OnCompleteListener). But could be fixed " +
                                                  "by showing the user a dialog.");

                                          // Location settings are not satisfied, but this can be fixed
                                          // by showing the user a dialog.
                                          try {
                                              // Cast to a resolvable exception.
                                              ResolvableApiException resolvable = (ResolvableApiException) e;

                                              // Show the dialog by calling startResolutionForResult().
                                              resolvable.startResolutionForResult(getCurrentActivity(), 0);
                                          } catch (IntentSender.SendIntentException | ClassCastException | CustomerDidNotSetActivitySupplier sie) {
                                              // Ignore the error.
                                          }
                                          break;
                                      // These settings cannot be fixed from here, so only a
                                      // warning is logged; any other status code falls through
                                      // with no action.
                                      case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                          Logger.warning("POICheckin", "Location settings are not satisfied. However, we have no way " +
                                                  "to fix the settings so we won't show the dialog.");
                                          break;
                                  }
                              }
                          }
                      }
            });
        }
    }

    /**
     * Does nothing when no callback is registered; otherwise it unregisters the callback, drops it
     * and clears locationRequested, so the next request starts a new settings check.
     */
    private void stopLocationUpdates() {
        if (this.locationCallback != null) {
            this.locationClient.removeLocationUpdates(this.locationCallback);
            this.locationCallback = null;
            locationRequested = false;
        }
    }

    /**
     * The venue tests the fix against the popup POI's geofence and answers through a callback;
     * inside shows the check-in dialog and outside shows the not-in-range alert. The popup must
     * still hold a POI when this runs.
     */
    private void checkGeofence(Location location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        // The attribute is cast directly, so it must be a String or be missing, which gives null.
        final String geofenceString = (String)this.poiPopupView.getPoi().getAdditionalAttributes().get("geofence");

        this.venue.isLatLngInGeofence(latLng, geofenceString, new Venue.OnIsLatLngInGeofenceListener() {
            @Override
            public void onIsLatLngInGeofence(boolean insideGeofence) {
                if (insideGeofence) {
                    showPoiCheckin();
                } else {
                    showNotInRangeAlert();
                }
            }
        });
    }

    /**
     * Sets up the dialog with the current theme, the popup's POI and the check-in configuration,
     * then shows it through the activity's fragment manager with the tag "checkin"; with no
     * activity supplier it only logs.
     */
    private void showPoiCheckin() {
        PoiCheckinDialog poiCheckinDialog = new PoiCheckinDialog();
        poiCheckinDialog.setTheme(this.theme);
        poiCheckinDialog.setPoi(this.poiPopupView.getPoi());
        poiCheckinDialog.setConfiguration(getPoiCheckinConfig());

        try {
            poiCheckinDialog.show(getCurrentActivity().getFragmentManager().beginTransaction(), "checkin");
        } catch (CustomerDidNotSetActivitySupplier e) {
            Logger.warning(
                    "MapViewController",
                    "Could not show POI checkin because Activity not supplied"
            );
        }
    }

    private void showNotInRangeAlert() {
        // The defaults are an empty title and a built-in message; the notInRangeTitle and
        // notInRangeMessage configuration keys replace them only when their values are not null.
        String title = "";
        String message = "You must be in the same terminal as the Summit Lounge to check in.";

        if (getPoiCheckinConfig().get("notInRangeTitle") != null) {
            title = getPoiCheckinConfig().get("notInRangeTitle");
        }

        if (getPoiCheckinConfig().get("notInRangeMessage") != null) {
            message = getPoiCheckinConfig().get("notInRangeMessage");
        }

        try {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getCurrentActivity());
            alertBuilder.setTitle(title);
            alertBuilder.setMessage(message);
            alertBuilder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }
            );
            // Back and outside taps do not close the alert; only the OK button does.
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        } catch (CustomerDidNotSetActivitySupplier e) {
            Logger.warning(
                    "MapViewController",
                    "Could not show not-in-range alert because customer did not supply Activity.  Tried to show alert for: " +
                            message
            );
        }
    }

    /**
     * Refresh the map layer using the stored map state.
     */
    public void refreshMapLayer() {
        this.mapLayerController.refresh();
    }

    /**
     * Fetch DorvoMex map wrapping the JavaScript map
     *
     * @return the map, as a <code>DefaultMap</code>
     */
    public com.dorvomex.sdk.maps.model.Map getMap() {
        return this.defaultMap;
    }

    /**
     * Fetch core map view responsible for this controller
     *
     * @return core java view of the map, as a <code>MapView</code>
     */
    public MapView getMapView() {
        return this.mapView;
    }

    public void loadPoi(final String poiId) {

        // With no venue there is no POI database, so the request is dropped without notice.
        if (this.venue == null) {
            return;
        }

        POIDatabase poiDatabase = this.venue.poiDatabase();

        // The load is asynchronous. A found POI switches the mode to POI before showPoi, which
        // reports its own final mode again. An unknown id shows a warning that names the id.
        poiDatabase.loadPOI(poiId, new POIDatabase.OnLoadPoiListener() {
            @Override
            public void onLoadPoi(POI poi) {
                if (poi != null) {
                    notifyModeChanged(MapView.Mode.POI);
                    showPoi(poi);
                } else {
                    showAlert("Warning", "Could not display POI window for unknown POI [" + poiId + "]");
                }
            }
        });
    }

    /**
     * Listener which gets called when a floor is changed.
     */
    public void onFloorChanged(final Floor floor) {
        //Notify our levels menu that the floor changed.
        //Load any pending pois.
        if (1 == this.levelsController.getPendingPoiCount(floor)) {
            // Pending POIs load only when exactly one is waiting on the floor; with none or with
            // several, nothing is shown.
            final List<String> poiIds = this.levelsController.getPendingPoiIds(floor);
            this.loadPoi(poiIds.get(0));
        }
    }

    private void showPoi(POI poi) {
        Position positionLoaded = poi.getPosition();
        String positionFloorId = positionLoaded.getFloorId();

        // Switches the map to the POI's floor when it differs from the selected level, before the
        // map is centered.
        if (!levelsController.getSelectedFloorId().equals(positionFloorId)) {
            setFloorId(positionFloorId);
        }

        // Get the POIs original position
        LatLng positionLatLng = positionLoaded.getLatLng();
        Map<String, Object> extraData = poi.getDisplayProperties();
        double radius = poi.getRadius();
        MapView.Mode mode;

        // If showWindow is false on the displayProperties, do not show the POI window
        if (extraData != null && Boolean.FALSE.equals(extraData.get("showWindow"))) {
            // Reached only when the value is exactly Boolean.FALSE; a missing key, a null map or a
            // string such as "false" takes the normal popup path instead.
            Logger.debug("MapView.showPoiPopup", "POI view hidden when the POI's displayProperties has key showWindow with value false.");

            mode = MapView.Mode.Normal;

            /**
             * Make sure all the views are hidden.
             */
            this.mapLayerController.hideViews();
            this.mapLayerController.hideControls();
        } else {
            mode = MapView.Mode.POI;
            // Limits the zoom radius to the range 20 to 40: 10 becomes 20, 55 becomes 40 and 30
            // stays 30. The hidden-window branch uses the POI's own radius without this limit.
            radius = clampDouble(radius, 20.0D, 40.0D);// 20 is closest, 40 is furthest
            this.poiPopupView.showPoi(this.venue, poi);
            // Highlights only this POI, replacing any earlier highlight set.
            this.highlightPoisList(Arrays.asList(poi.getId()));

            this.mapLayerController.reshowPoiPanel();

            // Hidden while the popup shows; the sheet callback makes it visible again when the
            // sheet hides during navigation.
            this.navigationOverlay.setVisibility(View.GONE);
        }

        this.notifyModeChanged(mode);

        // Position the POI so it doesn't get hidden under the poi popup.
        LatLng adjustedOffset = this.offsetByHeading(positionLatLng , SMALL_OFFSET);
        // The builder starts from the POI's position and receives the coordinate from
        // offsetByHeading, moved by SMALL_OFFSET against the heading so the POI sits clear of the
        // popup.
        Position adjustedPosition = new Position.Builder(positionLoaded).latLng(adjustedOffset).createPosition();
        this.applyCenter(adjustedPosition, radius);
    }

    /**
     * With more than one stored highlight id, those ids are highlighted again; with zero or one,
     * all highlights are cleared.
     */
    public void dismissPoi() {
        if (this.highlightedPoiIds.size() > 1) {
            this.highlightPoisList(this.highlightedPoiIds);
        } else {
            this.unhighlightPois();
        }

        // Passes false while the sheet is navigating and true otherwise.
        this.poiPopupView.dismiss(!this.poiSheetController.isNavigating());
    }

    public void highlightPois(Collection<String> poiIds) {
        this.navigationOverlayController.highlightPois(poiIds);
    }

    public void updateNavigationHeader(HashMap<String, String> data) {
        this.navigationOverlayController.updateHeader(data);
    }

    public void setOnClickPoiListener(MapView.OnClickPoiListener listener) {
        this.clickPoiListener = listener;
    }

    public boolean isPoiShowing() {
        return this.poiPopupView.isShowing();
    }

    public void setOnPoiUrlClickedListener(MapView.OnPoiUrlClickedListener listener) {
        this.poiUrlClickedListener = listener;
    }

    public void setOnPoiPhoneClickedListener(MapView.OnPoiPhoneClickedListener listener) {
        this.poiPhoneClickedListener = listener;
    }

    public void setOnModeChangedListener(MapView.OnModeChangedListener modeChangedListener) {
        this.modeChangedListener = modeChangedListener;
    }

    public void setMenuButtonHandler(MapView.MenuButtonHandler menuButtonHandler) {
        this.poiPopupView.setMenuButtonHandler(menuButtonHandler);
    }

    public void setExtraButtonsForPoiPopupHandler(MapView.ExtraButtonsForPoiPopupHandler extraButtonsForPoiPopupHandler) {
        this.poiPopupView.setExtraButtonsForPoiPopupHandler(extraButtonsForPoiPopupHandler);
    }

    public void setOnMenuButtonClickedListener(MapView.OnMenuButtonClickedListener menuButtonClickedListener) {
        this.poiPopupView.setOnMenuButtonClickedListener(menuButtonClickedListener);
    }

    public void setOnExtraButtonForPoiPopupClickedListener(MapView.OnExtraButtonForPoiPopupClickedListener extraButtonForPoiPopupClickedListener) {
        this.poiPopupView.setOnExtraButtonForPoiPopupClickedListener(extraButtonForPoiPopupClickedListener);
    }

    public void setOnSupplyCurrentActivityListener(MapView.OnSupplyCurrentActivityListener supplyCurrentActivityListener) {
        this.supplyActivityListener = supplyCurrentActivityListener;
    }

    public void reshowPoiPanel() {
        this.mapLayerController.reshowPoiPanel();
    }

    public void showPoiPanel() {
        this.mapLayerController.showPoiPanel();
    }

    public void hidePoiPanel() {
        this.poiPopupView.hide();
    }

    public void expandPoiPopup() {
        this.poiPopupView.expand();
    }

    public void resetToNormalMode() {
        this.notifyModeChanged(MapView.Mode.Normal);
        this.poiSheetController.close();
    }

    public void onMyLocationClicked() {
        this.javaScriptMapView.userClickedMyLocation();
    }

    /**
     * Shows the route in the POI sheet, hides the annotations, saves the update-on-position
     * setting, and then forces it on for navigation.
     */
    public void updateRoute(Position sourcePosition, Position destinationPosition, boolean auto) {
        this.poiSheetController.showRoute(sourcePosition, destinationPosition, auto);
        this.annotationController.hideAnnotations();
        // If the setting was false, the first updateRoute saves false and sets true, a second
        // updateRoute keeps the saved false, and restoreMode sets false again and clears the saved
        // value.
        if (this.shouldUpdateMapViewBeforeRoute == null) {
            this.shouldUpdateMapViewBeforeRoute = this.shouldUpdateMapView;
        }
        //Set to true so we update the user's position on the map as they navigate
        this.setShouldUpdateOnPositionChange(true);
    }

    /**
     * Annotations are always shown again, but the position-update setting is restored only when
     * updateRoute saved one.
     */
    public void restoreMode() {
        this.annotationController.showAnnotations();
        //Restore the previous setting for updating the map on user position change
        if (this.shouldUpdateMapViewBeforeRoute != null) {
            this.setShouldUpdateOnPositionChange(this.shouldUpdateMapViewBeforeRoute);
            this.shouldUpdateMapViewBeforeRoute = null;
        }
    }

    /**
     * Registering the ready listener also reports Normal mode to the mode listener, if one is set.
     */
    public void setOnReadyListener(MapView.OnReadyListener onReadyListener) {
        this.javaScriptMapView.setOnReadyListener(onReadyListener);
        notifyModeChanged(MapView.Mode.Normal);
    }

    public void setOnClickAtPositionListener(MapView.OnClickAtPositionListener listener) {
        this.javaScriptMapView.setOnClickAtPositionListener(listener);
    }

    public void setOnRadiusChangedListener(final MapView.OnRadiusChangedListener onRadiusChangedListener) {
        this.javaScriptMapView.setOnRadiusChangedListener(onRadiusChangedListener);
    }

    /**
     * Sets the listener notified when the center position of the map changes.
     * @param listener
     */
    public void setOnCenterPositionChangedListener(MapView.OnCenterPositionChangedListener listener) {
        this.javaScriptMapView.setOnCenterPositionChangedListener(listener);
    }

    public void setOnHeadingChangedListener(final MapView.OnHeadingChangedListener onHeadingChangedListener) {
        this.javaScriptMapView.setOnHeadingChangedListener(onHeadingChangedListener);
    }

    public void setRadius(double radius) {
        this.javaScriptMap.setRadius(radius);
    }

    public void setCenterPosition(Position position) {
        this.javaScriptMap.setCenterPosition(position);
    }

    public void setHeading(double heading) {
        this.javaScriptMap.setHeading(heading);
    }

    public void setFloorId(String floorId) {
        this.javaScriptMap.setFloorId(floorId);
    }

    /**
     * Does nothing unless Bluetooth is permitted. The manager is created once and then reused;
     * enabling starts it and registers the venue, and disabling removes the venue and stops it.
     */
    public void setPositioningEnabled(boolean enabled) {

        if (DorvoMex.shared.isBluetoothPermitted()) {
            this.javaScriptMapView.setPositioningEnabled(enabled);
            if (null == this.userPositionManager) {
                this.userPositionManager = new UserPositionManager(this.getAppContext(), this);
            }
            if (enabled) {
                this.userPositionManager.start();
                if (this.venue != null) {
                    this.userPositionManager.registerVenue(this.venue);
                }
            } else {
                if (this.venue != null) {
                    this.userPositionManager.removeVenue(this.venue);
                }
                this.userPositionManager.stop();
            }
        }
    }

    /**
     * Keeps the Java field and the JavaScript view in step; the field is the value updateRoute
     * saves.
     */
    public void setShouldUpdateOnPositionChange(boolean shouldUpdate) {
        this.shouldUpdateMapView = shouldUpdate;
        this.javaScriptMapView.setShouldUpdateMapViewOnUserPositionChange(shouldUpdate);
    }

    public void highlightPoisList(List<String> poiIdList) {
        javaScriptMapView.highlightPois(poiIdList);
    }

    public void unhighlightPois() {
        javaScriptMapView.unhighlightPois();
    }

    public void zoomToPositions(List<Position> positionList) {
        javaScriptMap.zoomToExtentOfPositions(positionList);
    }

    /**
     * Centers on the floor's center, moved against the heading by the given offset (such as
     * NO_OFFSET, SMALL_OFFSET or LARGE_OFFSET), and zooms to the floor's radius.
     */
    public void centerOnFloor(Floor floor, LatLng offsetCoordinate) {
        Position floorPosition = new Position.Builder().latLng(this.offsetByHeading(floor.getCenter(), offsetCoordinate)).createPosition();
        this.applyCenter(floorPosition, floor.getRadius());
    }

    /**
     * The center is set before the radius, as the note below requires, so the position and floor
     * are in place before the zoom.
     */
    private void applyCenter(Position position, Double radius) {
        defaultMap.setCenterPosition(position); // Set position & floor ahead of zoom
        defaultMap.setRadius(radius);
    }

    /**
     * Tears down in this order: the base, each overlay and the list, the popup and the sheet (both
     * set to null), the flight overlay, the position manager's venue and the manager itself, then
     * the location updates. Methods that use the popup or the sheet must not be called afterwards.
     */
    @Override
    public void destroy() {
        super.destroy();

        for (MapComponent overlay : overlays) {
            overlay.destroy();
        }

        overlays.clear();

        //Clean up the poi popup.
        this.poiPopupView.destroy();
        this.poiPopupView = null;

        //Clean up the poi sheet
        this.poiSheetController.destroy();
        this.poiSheetController = null;

        if (this.flightOverlayController != null) {
            this.flightOverlayController.remove();
            this.flightOverlayController = null;
        }

        if (this.userPositionManager != null) {
            if (this.venue != null) {
                this.userPositionManager.removeVenue(this.venue);
            }

            this.userPositionManager.close(this.getAppContext());
            this.userPositionManager = null;
        }

        // Updates are stopped if a location callback is registered.
        this.stopLocationUpdates();
    }

    /**
     * The id of the JavaScript map view, passed with every marker that addMarker creates.
     */
    public String getUuid() {
        return javaScriptMapView.getUuid();
    }

    /**
     * Passes the floor id as the map state string and does not save the prior state.
     */
    public void showFloorLevel(final String floorId) {
        applyMapState(floorId, false);
    }

    public Circle addCircle(Circle.Options circleOptions, String floorId) {
        return javaScriptMap.addCircle(circleOptions, floorId);
    }

    public Polyline addPolyline(Polyline.Options polylineOptions, String floorId) {
        return javaScriptMap.addPolyline(polylineOptions, floorId);
    }

    public void reshowPoi() {
        mapLayerController.reshowPoiPanel();
    }

    public void setMode(final MapView.Mode mode) {
        this.levelsController.setMode(mode);
    }

    public Marker addMarker(Marker.Options markerOptions, String floorId) {
        return javaScriptMap.addMarker(markerOptions, floorId, getUuid());
    }

    /*
     * Shifts the given coordinate against the map heading by the given offset.
     */
    private LatLng offsetByHeading(LatLng latLng, LatLng oneInInches) {
        double lat = latLng.getLat();
        double lng = latLng.getLng();

        // The result of % keeps the sign, so 450 becomes 90 and -90 stays -90; cos and sin give
        // the same values either way.
        double heading = this.mapView.getHeading() % 360;
        double cosHeading = Math.cos(Math.toRadians(heading));
        double sinHeading = Math.sin(Math.toRadians(heading));
        // Subtracts the offset rotated by the heading. With SMALL_OFFSET, heading 0 lowers the
        // latitude by 0.0002, heading 90 lowers the longitude by 0.0002, and heading 180 raises
        // the latitude by 0.0002.
        double latitude = lat - cosHeading * oneInInches.getLat();
        double longitude = lng - sinHeading * oneInInches.getLng();

        return new LatLng(latitude, longitude);
    }

    /**
     * Builds a flight overlay for the given flights with the current theme and keeps it so destroy
     * can remove it.
     */
    public void showFlights(Collection<Flight> flights) {
        this.flightOverlayController = new FlightOverlayController(this.venue, this.defaultMap, this.mapView, this, flights);
        this.flightOverlayController.setTheme(this.theme);
    }

    /**
     * Shows an alert with one OK button on the supplied activity; with no supplier it logs the
     * message instead.
     */
    public void showAlert(String title, String message) {
        try {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getCurrentActivity());
            alertBuilder.setTitle(title);
            alertBuilder.setMessage(message);
            alertBuilder.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }
            );
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        } catch (CustomerDidNotSetActivitySupplier e) {
            Logger.warning(
                    "MapViewController",
                    "Attempt to show alert but could not because customer did not supply Activity.  Alert message was: " +
                            message
            );
        }
    }

    public void requestSessionId(MapView.OnSessionIdListener onSessionIdListener) {
        javaScriptMapView.getSessionId(onSessionIdListener);
    }

    /**
     * Stores the given list itself rather than a copy, and dismissPoi reads it later.
     */
    public void setHighlightedPoiIds(List<String> ids) {
        this.highlightedPoiIds = ids;
    }

    /**
     * When the sheet hides, the navigation overlay reappears if the sheet is navigating;
     * otherwise, if the POI sheet is showing, Normal mode is reported and the POI panel is shown.
     * An expanded sheet shows the panel again, and the popup is told every new state.
     */
    private class PoiSheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                if (poiSheetController.isNavigating()) {
                    navigationOverlay.setVisibility(View.VISIBLE);
                } else if (poiSheetController.isShowingPoiSheet()) {
                    //Make sure the menu buttons become visible and the map is in the normal state
                    notifyModeChanged(MapView.Mode.Normal);
                    mapLayerController.showPoiPanel();
                }
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                mapLayerController.reshowPoiPanel();
            }
            poiPopupView.onSheetStateChanged(newState);
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            Logger.debug("MapViewController","PoiViewBehaviorCallback slideOffset=|"+slideOffset+"|");
            // Sheet offsets run from -1 for hidden through 0 for collapsed to 1 for expanded, so
            // only a slide that reaches hidden exactly dismisses the POI.
            if (-1 == slideOffset) {
                dismissPoi();
            }
        }
    }

    /**
     * Closes any active navigation in the sheet before starting navigation to the popup's POI.
     */
    private class NavigationClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            if (poiSheetController.isNavigating()) {
                poiSheetController.close();
            }

            mapLayerController.navigateTo(poiPopupView.getPoi());
        }
    }

    /**
     * Runs up to three steps: a connectivity check unless skipConnectedCheck is present, a
     * geofence check unless skipGeofenceCheck is present, and then the dialog. When the geofence
     * check runs, a stored fix is tested at once; otherwise one retry runs after 500 ms, and if
     * there is still no fix nothing is shown.
     */
    private class CheckinClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            // Ignore if there is an override of this connectivity requirement via configuration file
            if (!getPoiCheckinConfig().containsKey("skipConnectedCheck")) {
                String notConnectedTitle = "";
                // These built-in defaults are replaced by the notConnectedTitle and
                // notConnectedMessage configuration keys when their values are not null.
                String notConnectedMessage = "An Internet connection is required to check in to the Summit Lounge.";

                if (getPoiCheckinConfig().get("notConnectedTitle") != null) {
                    notConnectedTitle = getPoiCheckinConfig().get("notConnectedTitle");
                }

                if (getPoiCheckinConfig().get("notConnectedMessage") != null) {
                    notConnectedMessage = getPoiCheckinConfig().get("notConnectedMessage");
                }

                try {
                    // The connectivity check needs the activity, so check-in stops after logging
                    // when no supplier is set.
                    if (!ConnectivityChecker.isConnected(getCurrentActivity())) {
                        showAlert(notConnectedTitle, notConnectedMessage);
                        return;
                    }
                } catch (CustomerDidNotSetActivitySupplier e) {
                    Logger.warning(
                            "MapViewController",
                            "Could not check connectivity because Activity not supplied"
                    );
                    return;
                }
            }

            if (!getPoiCheckinConfig().containsKey("skipGeofenceCheck")) {
                Logger.debug("POICheckin", "GeoFence Location check");

                requestLocationUpdates();

                // lastLocation can come from an earlier round of updates, so it is tested at once
                // even if this request's settings check has not finished.
                if (lastLocation != null) {
                    checkGeofence(lastLocation);
                } else {
                    // A new Handler binds to the current thread's looper, so the delayed retry
                    // runs on the thread that handled the click.
                    Handler geofenceHandler = new Handler();

                    geofenceHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (lastLocation != null) {
                                checkGeofence(lastLocation);
                            }
                        }
                    }, 500);
                }
            } else {
                showPoiCheckin();
            }
        }
    }

    /**
     * Passes the clicked view's text to the host as the phone number, so the view must be a
     * TextView; the click is ignored when no listener is set.
     */
    private class PhoneClickListener implements View.OnClickListener
    {
        @Override
        public void onClick(View v) {
            if (poiPhoneClickedListener != null) {
                String s = ((TextView) v).getText().toString();
                poiPhoneClickedListener.onPoiPhoneClicked(s);
            }
        }
    }

    public void onMarkerTapped() {
        Analytics.track("didTapMarker", new String[]{"venueId", venue.getId()});
    }

    /**
     * The host listener is asked first; when it is missing or returns false, the POI is loaded and
     * shown here.
     */
    private class PoiClickListener implements MapView.OnClickPoiListener  {

        @Override
        public boolean onClickPoi(Position tappedPosition, String poiId) {
            boolean isHandled = false;

            if (null != clickPoiListener) {
                isHandled = clickPoiListener.onClickPoi(tappedPosition, poiId);
            }

            if (!isHandled) {
                loadPoi(poiId);
            }

            // Always reports the tap as handled to the JavaScript view, whichever path handled it.
            return true;
        }
    }

    /**
     * Logs the tap, then passes overrideUrl to the host if it is not empty and the clicked
     * TextView's text otherwise; overrideUrl must not be set to null, since length() is called on
     * it.
     */
    public class WebsiteClickListener implements View.OnClickListener
    {
        private String overrideUrl = "";

        public void setOverrideUrl(String overrideUrl) {
            this.overrideUrl = overrideUrl;
        }

        @Override
        public void onClick(View v) {
            Analytics.track("poiWebsiteTapped", new String[]{"venueId", venue.getId()});

            if (poiUrlClickedListener != null) {
                // An empty string means no override is set.
                if (this.overrideUrl.length() == 0) {
                    String s = ((TextView) v).getText().toString();
                    poiUrlClickedListener.onPoiUrlClicked(s);
                } else {
                    poiUrlClickedListener.onPoiUrlClicked(this.overrideUrl);
                }
            }
        }
    }

    /**
     * Does nothing without a listener. It is called from the POI load, showPoi, the reset, the
     * hidden sheet and ready registration, so the listener can receive the same mode twice in a
     * row.
     */
    public void notifyModeChanged(MapView.Mode mode) {
        if (null != this.modeChangedListener) {
            this.modeChangedListener.onModeChanged(mode);
        }
    }

    /**
     * An open popup is fully dismissed, with its highlights handled; a closed popup is opened.
     */
    private class PoiPopupToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (poiPopupView.isOpen()) {
                dismissPoi();
            } else {
                poiPopupView.open();
            }
        }
    }

    /**
     * A tap on empty map closes the popup and resets the highlights through dismissPoi.
     */
    private class ClickAtPositionListener implements MapView.OnClickAtPositionListener {

        @Override
        public void onClickAtPosition(Position clickedPosition) {
            //Unhighlight any pois and dismiss the popup.
            dismissPoi();
        }
    }

    public boolean isPoiAnnotated(POI poi) {
        return this.annotationController.isAnnotated(poi);
    }

    public void annotatePoi(POI poi) {
        this.annotationController.annotate(poi);
    }

    public ThemeBuilder getThemeBuilder() {
        return this.themeBuilder;
    }

    /**
     * Reads the theme file from the app assets, parses its JSON into a new builder, then creates
     * and applies the theme; on an IOException it logs the error and keeps the previous theme and
     * builder.
     */
    public void loadTheme(String themeFilePath) {
        try {
            AssetManager assetManager = DorvoMex.shared.context.getAssets();
            final InputStream configStream = assetManager.open(themeFilePath);
            final String themeJson = InputStreamUtilities.readAll(configStream);

            themeBuilder = new ConcreteThemeBuilder(themeJson);
            final Theme theme = themeBuilder.createTheme();
            applyTheme(theme);
        } catch (IOException ioException) {
            Logger.error("MapViewController","Error setting theme using file [" + themeFilePath + "] error [" + ioException.getMessage() + "]");
        }
    }

    /**
     * Stores the theme, then passes it to each controller and to the popup, so it must run only
     * after all of them exist and before destroy sets the popup and sheet to null.
     */
    public void applyTheme(Theme theme) {

        this.theme = theme;

        // apply theme settings controller by controller
        this.mapLayerController.setTheme(theme);
        this.poiSheetController.setTheme(theme);
        this.navigationOverlayController.setTheme(theme);
        this.levelsController.setTheme(theme);
        this.annotationController.setTheme(theme);
        this.compassController.setTheme(theme);
        this.poiPopupView.setTheme(theme);

        // plus the things that are not handled by controller yet or don't belong to a controller
        this.updateNavigationColors();
    }

    /**
     * Reads two color keys from the theme, and invalidate makes each view redraw with its new
     * background.
     */
    private void updateNavigationColors() {
        //Theme-ing...
        this.navigationHeaderView.setBackgroundColor(theme.getPropertyAsColor("view.navigation.top.color.background"));
        this.navigationHeaderView.invalidate();

        this.poiView.setBackgroundColor(theme.getPropertyAsColor("view.poi.color.background"));
        this.poiView.invalidate();
    }

    /**
     * Inflates the map layout, collects the controller's dependencies through chained setters, and
     * createMapViewController passes them to the constructor.
     */
    public static class Builder {

        private MapView mapView;
        private JavaScriptEnvironment javaScriptEnvironment;
        private DefaultMap defaultMap;
        private JavaScriptMap javaScriptMap;
        private JavaScriptMapView javaScriptMapView;
        private Venue venue;

        public Builder() {
            LayoutInflater layoutInflater = LayoutFactory.getLayoutInflater();
            LinearLayout containerView = new LinearLayout(LayoutFactory.getContext());
            // With a root and attachToRoot false, the LinearLayout only supplies layout parameters
            // and the inflated view stays without a parent.
            this.mapView = (MapView)layoutInflater.inflate(R.layout.ll_map_view, containerView, false);
        }

        public MapView getMapView() {
            return this.mapView;
        }

        public Builder setJavaScriptEnvironment(JavaScriptEnvironment javaScriptEnvironment) {
            this.javaScriptEnvironment = javaScriptEnvironment;
            return this;
        }

        public Builder setDefaultMap(DefaultMap defaultMap) {
            this.defaultMap = defaultMap;
            return this;
        }

        public Builder setJavaScriptMap(JavaScriptMap javaScriptMap) {
            this.javaScriptMap = javaScriptMap;
            return this;
        }

        public Builder setJavaScriptMapView(JavaScriptMapView javaScriptMapView) {
            this.javaScriptMapView = javaScriptMapView;
            return this;
        }

        public Builder setVenue(Venue venue) {
            this.venue = venue;
            return this;
        }

        /**
         * Creates the controller and attaches it to the map view.
         *
         * @return a fully constructed <code>MapViewController</code>
         */
        public MapViewController createMapViewController() {

            //Create a full-blown map controller class
            MapViewController controller = new MapViewController(this.mapView, this.javaScriptEnvironment, this.defaultMap, this.javaScriptMap, this.javaScriptMapView, this.venue);
            // The controller is attached to the view before setup() is called on it.
            mapView.setController(controller);
            this.mapView.setup();

            return controller;
        }
    }

    /**
     * Clamps the given value between the given range.
     *
     * @param value The value to clamp.
     * @param min The left borderline of the range.
     * @param max The right borderline of the range.
     * @return The clamped value.
     */
    private double clampDouble(double value, double min, double max) {
        // Gives min below the range and max at or above it, and the value itself in between: with
        // min 20 and max 40, 15 becomes 20, 25 stays 25, and 50 becomes 40.
        double clamped = value < min ? min : (value < max ? value : max);
        return clamped;
    }
}
