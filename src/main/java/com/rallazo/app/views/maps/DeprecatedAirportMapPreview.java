/*
 * An older airport map preview driven from outside. Callers pass MapLoadState values to
 * applyState, which adds a preview view, hands the map to a MapController, or shows the error
 * state. Child views are inflated in the constructor. The controller is detached when the view
 * leaves the window, but it is released only when the caller invokes releaseMap.
 */
package com.rallazo.app.views.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rallazo.app.views.maps.controller.MapController;
import com.rallazo.app.views.maps.controller.MapLoadState;
import com.rallazo3.R;

@Deprecated
public class DeprecatedAirportMapPreview extends ConstraintLayout {

    private final ViewGroup container;
    private final View loaderView;
    private final View previewView;
    private final View openMapsText;
    private MapController mapController;

    /**
     * There is no single-argument constructor, so the view needs an attribute set, as when it is
     * inflated from XML.
     */
    public DeprecatedAirportMapPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeprecatedAirportMapPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_airport_map_preview, this);

        container = findViewById(com.dorvomex.sdk.R.id.container);
        loaderView = findViewById(R.id.map_loader);
        previewView = findViewById(R.id.map_preview);
        openMapsText = findViewById(R.id.txt_open_maps);
    }

    public void releaseMap() {
        if (mapController != null) {
            mapController.release();
        }
    }

    public void showLoader() {
        loaderView.setVisibility(VISIBLE);
        previewView.setVisibility(VISIBLE);
    }

    public void showError() {
        // Uses GONE, whereas AirportMapPreview uses INVISIBLE here, so the loader gives up its
        // layout space.
        loaderView.setVisibility(GONE);
        previewView.setVisibility(VISIBLE);
    }

    public void applyState(MapLoadState state, String airportId) {
        switch (state.getStatus()) {
            // Keeps the loader showing and stacks the preview view on top of the existing
            // children.
            case PREVIEW_LOADED:
                showLoader();
                addPreview(state.getPreviewView());
                break;
            case MAP_LOADED:
                // The controller is stored so that later detach and release calls act on it.
                mapController = state.getMapController();
                mapController.showMap(airportId, 50.0, new MapCallbackHandler());
                break;
            case ERROR:
                showError();
                break;
            default:
                break;
        }
    }

    private void detachMap() {
        if (mapController != null) {
            mapController.detach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachMap();
    }

    private void addPreview(View child) {
        removeFromParent(child);
        ViewGroup.LayoutParams fullParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Adding at the current child count places the view last, so it draws above the earlier
        // children.
        container.addView(child, container.getChildCount(), fullParams);
    }

    private void removeFromParent(View item) {
        ViewGroup parent = (ViewGroup) item.getParent();
        if (parent != null) {
            parent.removeView(item);
        }
    }

    public void setOnViewMapClickListener(OnClickListener listener) {
        openMapsText.setOnClickListener(listener);
        container.setOnClickListener(listener);
    }

    /**
     * As an inner class, it holds a strong reference to this view for as long as the controller
     * keeps the callback.
     */
    private class MapCallbackHandler implements MapController.Callback {

        @Override
        public void onMapReady() {
            loaderView.setVisibility(GONE);
            previewView.setVisibility(INVISIBLE);
        }

        @Override
        public void onError(Throwable error) {
            showError();
            // On error the controller is only detached; releasing it is still left to releaseMap.
            detachMap();
        }
    }
}
