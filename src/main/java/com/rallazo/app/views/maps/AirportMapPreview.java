/*
 * Shows a map preview for an airport. showAirport starts an asynchronous load through MapLoader
 * and shows the loading overlay. On success, the loaded MapView goes into the container and is
 * displayed; on failure, only the placeholder stays visible. Result handlers hold this view
 * weakly. On attach the view registers for lifecycle events, and at ON_DESTROY it closes the map,
 * disposes pending loads and clears the handlers' references. The child view fields are set only
 * in onFinishInflate, so the view must be inflated from XML before any other method runs.
 */
package com.rallazo.app.views.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dorvomex.sdk.maps.view.MapView;
import com.rallazo.app.views.maps.controller.MapController;
import com.rallazo.app.views.maps.controller.loading.LoadedMap;
import com.rallazo.app.views.maps.controller.loading.MapLoader;
import com.rallazo.domain.model.Airport2;
import com.rallazo3.R;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class AirportMapPreview extends ConstraintLayout implements LifecycleObserver {

    /**
     * Holds the subscription for the current load; it is cleared when a new airport is requested
     * and on destroy.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private ViewGroup container;
    private View loaderView;
    private View previewView;
    private View openMapsText;
    private MapView mapView;
    private PreviewMapCallback mapCallback = null;
    private MapLoadedConsumer mapLoadConsumer = null;
    private ErrorHandler errorConsumer = null;
    /**
     * The airport whose map was last loaded successfully.
     */
    private Airport2 airport;

    public AirportMapPreview(Context context) {
        this(context, null, 0);
    }

    public AirportMapPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AirportMapPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is added as children of this view after its own XML children have been
        // inflated.
        inflate(getContext(), R.layout.view_airport_map_preview, this);
        container = findViewById(com.dorvomex.sdk.R.id.container);
        loaderView = findViewById(R.id.map_loader);
        previewView = findViewById(R.id.map_preview);
        openMapsText = findViewById(R.id.txt_open_maps);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Requires a lifecycle owner on the view tree; ViewTreeLifecycleOwner.get returns null
        // otherwise and this line throws.
        androidx.lifecycle.ViewTreeLifecycleOwner.get(this).getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void release() {
        releaseMap();
        // Disposing after closing the map stops a pending load from delivering a new map to a
        // released view.
        disposables.clear();
        container.removeAllViews();
        mapView = null;

        // Clearing the weak references makes any callback still in flight do nothing.
        if (mapCallback != null) {
            mapCallback.clearPreview();
        }
        if (mapLoadConsumer != null) {
            mapLoadConsumer.clearPreview();
        }
        if (errorConsumer != null) {
            errorConsumer.clearPreview();
        }
    }

    public void hideMapWidgets() {
        if (mapView != null) {
            mapView.hideAllWidgets();
            mapView.hideMissingPOIInfo();
        }
    }

    public void setOnViewMapClickListener(OnClickListener listener) {
        openMapsText.setOnClickListener(listener);
        container.setOnClickListener(listener);
    }

    public void showAirport(Airport2 newAirport) {
        // Compared by reference. The field is set only after a successful load, so calling again
        // while a load is pending or after an error drops the pending load and starts another.
        if (airport != newAirport) {
            // The previous load is disposed before the new one starts, so at most one load can
            // reach this view.
            disposables.clear();
            MapLoader mapLoader = new MapLoader();
            showLoader();
            mapLoadConsumer = new MapLoadedConsumer(this, newAirport);
            errorConsumer = new ErrorHandler(this);
            // doFinally runs cleanUp after success, error or disposal alike.
            disposables.add(mapLoader.loadMap(newAirport).doFinally(mapLoader::cleanUp).subscribe
                    (mapLoadConsumer, errorConsumer));
        }
    }

    private void onMapLoaded(LoadedMap loadedMap, Airport2 airport) {
        this.airport = airport;
        setMapView(loadedMap.getMapView());

        showPreview();
        // The callback is stored as it is created so that release can clear its reference.
        loadedMap.displayMap(null, 50.0, mapCallback = new PreviewMapCallback(this));
    }

    /**
     * Overlay states: loading shows both views, error shows only the placeholder, and a ready map
     * hides both.
     */
    private void showLoader() {
        loaderView.setVisibility(VISIBLE);
        previewView.setVisibility(VISIBLE);
    }

    private void showError() {
        loaderView.setVisibility(INVISIBLE);
        previewView.setVisibility(VISIBLE);
    }

    private void showPreview() {
        loaderView.setVisibility(INVISIBLE);
        previewView.setVisibility(INVISIBLE);
    }

    private void setMapView(MapView mapView) {
        // An older, different map is closed; the same instance is only moved, not closed.
        if (hasMap() && this.mapView != mapView) {
            releaseMap();
        }
        // A view may have only one parent, and addView throws if it still has one.
        detachFromParent(mapView);
        ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(mapView, fullParams);
        this.mapView = mapView;
    }

    private void detachFromParent(View item) {
        ViewGroup parent = (ViewGroup) item.getParent();
        if (parent != null) {
            parent.removeView(item);
        }
    }

    private void releaseMap() {
        if (hasMap()) {
            mapView.close();
        }
        mapView = null;
        // Emptying the container also removes the closed map view from the screen.
        container.removeAllViews();
    }

    private boolean hasMap() {
        return mapView != null;
    }

    // The handlers below hold the preview weakly so pending work does not keep the view alive
    private static class ErrorHandler implements Consumer<Throwable> {
        private final WeakReference<AirportMapPreview> previewRef;

        ErrorHandler(AirportMapPreview airportMapPreview) {
            previewRef = new WeakReference<>(airportMapPreview);
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            onError(throwable);
        }

        public void onError(Throwable throwable) {
            AirportMapPreview preview = previewRef.get();
            if (preview != null) {
                preview.showError();
            }
        }

        public void clearPreview() {
            previewRef.clear();
        }
    }

    private static class MapLoadedConsumer implements Consumer<LoadedMap> {
        private final WeakReference<AirportMapPreview> previewRef;
        /**
         * The airport is captured here, so a result is always tied to the airport that was
         * requested for it.
         */
        private final Airport2 airport;

        MapLoadedConsumer(AirportMapPreview previewRef, Airport2 airport) {
            this.previewRef = new WeakReference<>(previewRef);
            this.airport = airport;
        }

        @Override
        public void accept(LoadedMap loadedMap) throws Exception {
            onMapLoaded(loadedMap);
        }

        public void onMapLoaded(LoadedMap loadedMap) {
            AirportMapPreview preview = previewRef.get();
            if (preview != null) {
                preview.onMapLoaded(loadedMap, airport);
            }
        }

        public void clearPreview() {
            previewRef.clear();
        }

    }

    private static class PreviewMapCallback implements MapController.Callback {
        private final WeakReference<AirportMapPreview> previewRef;

        PreviewMapCallback(AirportMapPreview previewRef) {
            this.previewRef = new WeakReference<>(previewRef);
        }

        @Override
        public void onMapReady() {
            AirportMapPreview preview = previewRef.get();
            if (preview != null) {
                preview.showPreview();
            }
        }

        @Override
        public void onError(Throwable error) {
            AirportMapPreview preview = previewRef.get();
            if (preview != null) {
                preview.showError();
                // After an error the map is closed and mapView becomes null, so hideMapWidgets
                // then does nothing.
                preview.releaseMap();
            }
        }

        public void clearPreview() {
            previewRef.clear();
        }

    }

}
