/*
 * Bridges an optional indoor-positioning library into the SDK's fused location provider purely
 * through reflection, so the SDK works whether or not that library is on the classpath. The
 * constructor probes for the library's location manager class and creates an instance.
 * registerVenue then builds a location request and a dynamic-proxy listener and subscribes it,
 * replacing any earlier subscription. Each fix reaching the proxy goes through updateBluedot,
 * which reads position, accuracy, bearing and region name reflectively, checks the floor against
 * the current venue and forwards it. The venue, the last accepted floorId and the active listener
 * are shared state kept in step by registerVenue and removeVenue; most failures are only logged.
 */
package com.dorvomex.sdk.indooratlas;

import android.content.Context;

import com.dorvomex.sdk.configuration.Logger;
import com.dorvomex.sdk.internal.ConnectivityChecker;
import com.dorvomex.sdk.location.FusedLocationProvider_IndoorAtlas_GooglePlayServices;
import com.dorvomex.sdk.maps.model.LatLng;
import com.dorvomex.sdk.maps.model.Venue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IndoorAtlasAdapter {

    private static final String TAG = "IndoorAtlasAdapter";
    /**
     * Set only when the class lookup in detectIndoorAtlasSDK succeeds; otherwise it stays null.
     */
    private Class iaLocationManagerAbstract_class;
    /**
     * Instance returned by the library's static create(Context); it stays null if detection or
     * creation failed.
     */
    private Object iaLocationManager_obj;
    private boolean indoorAtlasSDKAvailable;
    private Venue venue;
    /**
     * Last floorId accepted as belonging to the venue, seeded from the venue's default floor; used
     * as the fallback when a fix has no usable region.
     */
    private String lastKnownFloorId = null;
    private final FusedLocationProvider_IndoorAtlas_GooglePlayServices fusedLocationProvider_indoorAtlas_googlePlayServices;
    private final Context context;
    /**
     * Runtime class of the manager instance; requestLocationUpdates and removeLocationUpdates are
     * looked up on it.
     */
    private Class iaLocationManagerActual_class;
    /**
     * The currently subscribed proxy listener; non-null means a subscription is active and must be
     * removed before another is added.
     */
    private Object indoorAtlasCallback_obj;

    public IndoorAtlasAdapter(final FusedLocationProvider_IndoorAtlas_GooglePlayServices fusedLocationProvider_indoorAtlas_googlePlayServices,
                              Context context) {
        Logger.debug(TAG, "IndoorAtlasAdapter constructor");
        this.fusedLocationProvider_indoorAtlas_googlePlayServices = fusedLocationProvider_indoorAtlas_googlePlayServices;
        this.context = context;
        // Runs before the log line so that the logged flag reflects the detection result.
        initIndoorAtlasSDK();
        Logger.info(TAG, "IndoorAtlas SDK available: " + indoorAtlasSDKAvailable);
    }

    private void initIndoorAtlasSDK() {
        Logger.debug(TAG, "IndoorAtlasAdapter initIndoorAtlasSDK");
/*        The IndoorAtlas SDK is only called through reflection if it is present.
        The code here detects its availability.*/
        if (!ConnectivityChecker.isConnected(context)) {
            Logger.info(TAG, "IndoorAtlas may not function properly until device has an Internet connection");
        }
        // A missing connection only produces a log message; detection and creation still proceed.
        detectIndoorAtlasSDK();

        if (indoorAtlasSDKAvailable) {
            try {
                // create is static, so invoke gets a null target; any Throwable, including a
                // wrapped exception from create itself, is caught and logged.
                iaLocationManager_obj = iaLocationManagerAbstract_class.getMethod("create", Context.class)
                        .invoke(null, context);
                iaLocationManagerActual_class = iaLocationManager_obj.getClass();
            } catch (Throwable t) {
                handleIAAFailure("IndoorAtlas initialization failed because [" + t.toString() + "]");
            }
        }
    }

    private void detectIndoorAtlasSDK() {
        Logger.debug(TAG, "IndoorAtlasAdapter detectIndoorAtlasSDK");
        try {
            // Class.forName succeeds only when the library is linked into the app, which is what
            // sets the flag to true.
            iaLocationManagerAbstract_class = Class.forName("com.indooratlas.android.sdk.IALocationManager");
            indoorAtlasSDKAvailable = true;
            return;
        } catch(ClassNotFoundException classNotFoundException) {
        }
        // Reached only through the empty catch, marking the library as absent.
        indoorAtlasSDKAvailable = false;
    }

    public boolean isIndoorAtlasSDKAvailable() {
        return indoorAtlasSDKAvailable;
    }

    private Object instantiateIALocationRequest() throws ClassNotFoundException, NoSuchMethodException,
            InvocationTargetException, IllegalAccessException {
        Logger.debug(TAG, "IndoorAtlasAdapter instantiateIALocationRequest");
        Class iaLocationRequest_class = Class.forName("com.indooratlas.android.sdk.IALocationRequest");
        // Static factory with no arguments, hence the null invoke target.
        Object iaLocationRequest_obj = iaLocationRequest_class.getMethod("create")
                .invoke(null);
        return iaLocationRequest_obj;
    }

    public void registerVenue(Venue venue) {
        Logger.debug(TAG, "IndoorAtlasAdapter registerVenue");
        if (!indoorAtlasSDKAvailable) {
            Logger.debug(TAG, "IndoorAtlasAdapter registerVenue skipped because IndoorAtlas SDK is not available");
            return;
        }
        this.venue = venue;
        // Seeds the fallback floor before any fix arrives, so early fixes without a region can
        // still carry a floor.
        lastKnownFloorId = venue.getFirstNonGlobalBuildingDefaultFloorId();
        requestLocationUpdates();
    }

    private void requestLocationUpdates() {
        // Drops any previous listener first; otherwise re-registering would leave two listeners
        // both submitting fixes.
        removeLocationUpdates();
        try {
            Object iaLocationRequest_obj = instantiateIALocationRequest();
            // The delegate routes each onLocationChanged call's arguments into updateBluedot.
            Object indoorAtlasCallback = instantiateIndoorAtlasCallback(new DorvoMexCallbackDelegateForIndoorAtlas() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    /* this is the callback method for Indoor Atlas */
                    updateBluedot(args);
                    return null;
                }
            });

            // getMethod needs exact parameter types, taken from the request's runtime class and
            // the proxy's single interface, which is the listener interface it was built from.
            Method requestLocationUpdates_method = iaLocationManagerActual_class.getMethod("requestLocationUpdates",
                    iaLocationRequest_obj.getClass(),
                    indoorAtlasCallback.getClass().getInterfaces()[0]);
            requestLocationUpdates_method.invoke(iaLocationManager_obj, iaLocationRequest_obj, indoorAtlasCallback);
            // Stored only after the subscription call succeeds, so a failed subscription leaves
            // nothing for removeLocationUpdates to undo.
            indoorAtlasCallback_obj = indoorAtlasCallback;
        } catch (Throwable t) {
            handleIAAFailure("While trying to register venue [" + venue + "] due to [" + t + "] caused by [" + t.getCause() + "]");
        }
    }

    private void removeLocationUpdates() {
        if (indoorAtlasCallback_obj == null) {
            return;
        }
        try {
            iaLocationManagerActual_class.getMethod("removeLocationUpdates",
                    indoorAtlasCallback_obj.getClass().getInterfaces()[0])
                    .invoke(iaLocationManager_obj, indoorAtlasCallback_obj);
        } catch (Throwable t) {
            handleIAAFailure("While trying to remove location updates due to [" + t + "] caused by [" + t.getCause() + "]");
        }
        // Cleared even when removal failed, so later calls do not retry removing the same
        // listener.
        indoorAtlasCallback_obj = null;
    }

    public void removeVenue() {
        Logger.debug(TAG, "IndoorAtlasAdapter removeVenue");
        if (!indoorAtlasSDKAvailable) {
            Logger.debug(TAG, "IndoorAtlasAdapter removeVenue skipped because IndoorAtlas SDK is not available");
            return;
        }
        // The venue is cleared and the location updates are removed. Any later fixes are not
        // submitted because submission requires a non-null venue.
        venue = null;
        removeLocationUpdates();
    }

    private void updateBluedot(Object[] indoorAtlasCallback_args) throws Throwable {
        Logger.debug(TAG, "IndoorAtlasAdapter updateBluedot");
        // Null or empty arguments fall through to the exception at the end instead of being
        // ignored.
        if (indoorAtlasCallback_args != null && indoorAtlasCallback_args.length > 0) {
            // we are expecting only one argument, IALocation
            Object arg0 = indoorAtlasCallback_args[0];
            Class expectedClazz = getClassIALocation();
            // Exact class equality, so only an instance of that exact class is accepted, not a
            // subclass.
            if (expectedClazz.equals(arg0.getClass())) {
                // Reflective invoke returns boxed values; the casts unbox them into primitives.
                double latitude = (double)arg0.getClass().getMethod("getLatitude").invoke(arg0);
                double longitude = (double)arg0.getClass().getMethod("getLongitude").invoke(arg0);
                float accuracy = (float)arg0.getClass().getMethod("getAccuracy").invoke(arg0);
                float bearing = (float)arg0.getClass().getMethod("getBearing").invoke(arg0);
                String floorId = null;
                Object region = arg0.getClass().getMethod("getRegion").invoke(arg0);
                if (region != null) {
                    // The region's name is what is treated as the floorId.
                    floorId = (String)region.getClass().getMethod("getName").invoke(region);
                }
                // Three cases follow: no region name uses the fallback; a name not prefixed by the
                // venue id uses the fallback; otherwise it becomes the new fallback. For example,
                // with venue id "Mall1", "mall1_L2" passes the case-insensitive prefix test, while
                // "Other_L1" is replaced by lastKnownFloorId.
                if (floorId == null) {
                    /*  No floor was reported; fall back on the last known floorId instead. */
                    Logger.debug(TAG, "IndoorAtlas could not determine floorId (did we lose Internet?) floorId defaulting: to lastKnownFloorId=" +
                            "[" + lastKnownFloorId + "]");
                    floorId = lastKnownFloorId;
                } else if (venue == null || !floorId.toLowerCase().startsWith(venue.getId().toLowerCase())) {
                    /*
                    * The `floorId` reported by IndoorAtlas does not belong to the DorvoMex venue data,
                    * so we revert back to the last known floorId.
                     */
                    Logger.warning(TAG, "IndoorAtlas reported a floorId=[" + floorId + "]" +
                            " that is not in the DorvoMex venue data, will use last known floorId instead, lastKnownFloorId=[" + lastKnownFloorId + "]");
                    floorId = lastKnownFloorId;
                } else {
                    // `floorId` is valid
                    lastKnownFloorId = floorId;
                }
                Double heading = new Double(bearing);
                Logger.debug(TAG, "IALocationManager.requestLocationUpdates() latitude,longitude=" +
                        "[" + latitude + "," + longitude + "]" + " accuracy=[" + accuracy + "] floorId=[" + floorId + "] heading=[" + heading + "]");

                // Re-checked because the fallback itself may be null, may not match the venue, or
                // the venue may have been removed; only a floor matching the current venue is
                // forwarded.
                if (floorId != null && venue != null && floorId.toLowerCase().startsWith(venue.getId().toLowerCase())) {
                    LatLng position = new LatLng(latitude, longitude);
                    // "I" tags the reading's source for the fused provider.
                    fusedLocationProvider_indoorAtlas_googlePlayServices.submitPositionSensorReading("I", position, accuracy, floorId, heading);
                }
            } else {
                // Caught by the proxy handler's onLocationChanged branch, logged and rethrown.
                throw new IndoorAtlasSDKUnexpectedReturnTypeException("Expected IALocation from IALocationManager.requestLocationUpdates() but got [" + arg0.getClass() + "]");
            }
        } else {
            throw new IndoorAtlasSDKUnexpectedReturnTypeException("Expected non-null arguments from IALocationManager.requestLocationUpdates()");
        }
    }

    /**
     * Looked up on each call rather than cached.
     */
    private Class getClassIALocation() throws ClassNotFoundException {
        return Class.forName("com.indooratlas.android.sdk.IALocation");
    }

    private Object instantiateIndoorAtlasCallback(final DorvoMexCallbackDelegateForIndoorAtlas indoorAtlasCallbackDelegate) throws IndoorAtlasSDKNotAvailableException, ClassNotFoundException {
        Logger.debug(TAG, "IndoorAtlasAdapter instantiateIndoorAtlasCallback");
        // Guards against building a listener when the library class cannot exist.
        if (!indoorAtlasSDKAvailable) {
            throw new IndoorAtlasSDKNotAvailableException("indoorAtlasSDKAvailable false in instantiateIndoorAtlasCallback");
        }
        final Class iaLocationListener_class = Class.forName("com.indooratlas.android.sdk.IALocationListener");
        Class classes[] = { iaLocationListener_class };
        InvocationHandler invocationHandler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

                Logger.debug(TAG, "invocationHandler.invoke method.getName()=[" + method.getName() + "]");

                // Calls are dispatched by method name, since the proxy receives every interface
                // and Object method.
                if (method.getName().equals("onLocationChanged")) {
                    Logger.debug(TAG, "IndoorAtlas IALocationListener.onLocationChanged called");
                    try {
                        indoorAtlasCallbackDelegate.invoke(proxy, method, args);
                    } catch (Throwable t) {
                        handleIAAFailure("Reflection failed for [com.indooratlas.android.sdk.IALocationListener]" +
                                " [onLocationChanged] because [" + t.toString() + "]");
                        // This exception type extends Throwable and the listener method does not
                        // declare it, so the proxy mechanism delivers it to the caller wrapped in
                        // an UndeclaredThrowableException.
                        throw t;
                    }
                } else if (method.getName().equals("onStatusChanged")) {
                    Logger.debug(TAG, "IndoorAtlas IALocationListener.onStatusChanged called");
                } else if (method.getName().equals("hashCode")) {
                    // Hash code comes from the adapter; equals has no branch of its own and
                    // reaches the boolean case, returning false.
                    return IndoorAtlasAdapter.this.hashCode();
                } else if (method.getName().equals("toString")) {
                    return "InvocationHandler.toString() called";
                } else if (String.class == method.getReturnType()) {
                    // Defaults by return type keep other methods from returning null where a
                    // primitive is expected, which the proxy would turn into a
                    // NullPointerException.
                    return "";
                } else if (Integer.class == method.getReturnType()) {
                    return 0;
                } else if (int.class == method.getReturnType()) {
                    return 0;
                } else if (Boolean.class == method.getReturnType()) {
                    return false;
                } else if (boolean.class == method.getReturnType()) {
                    return false;
                }
                // Void methods and any other return types get null.
                return null;
            }
        };
        // Uses the listener interface's own class loader so the proxy is visible to the library.
        return Proxy.newProxyInstance(iaLocationListener_class.getClassLoader(), classes, invocationHandler);
    }

    /**
     * Separates the per-fix behaviour supplied by requestLocationUpdates from the generic method
     * handling inside the proxy.
     */
    private interface DorvoMexCallbackDelegateForIndoorAtlas {
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable;
    }

    /**
     * Extends Throwable directly, so it is checked and not a RuntimeException.
     */
    private class IndoorAtlasSDKNotAvailableException extends Throwable {
        public IndoorAtlasSDKNotAvailableException(String message) {
            super(message);
        }
    }

    private class IndoorAtlasSDKUnexpectedReturnTypeException extends Throwable {
        public IndoorAtlasSDKUnexpectedReturnTypeException(String message) {
            super(message);
        }
    }

    /**
     * Only logs; callers continue after a failure.
     */
    private void handleIAAFailure(String message) {
        Logger.error(TAG, "Indoor Atlas failed because [" + message + "]");
    }
}
