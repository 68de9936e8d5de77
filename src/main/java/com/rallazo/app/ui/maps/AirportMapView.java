/*
 * Shows an airport venue map inside a frame that first displays a loader, then a preview view,
 * then an interactive map controller. loadVenue stores the view model and navigator and subscribes
 * to the view model's map-load stream; each emitted MapLoadState is routed by status to the
 * preview, map setup or error path. The success and error consumers hold the view only weakly, so
 * a pending stream does not keep it reachable. The view observes its view tree's lifecycle once
 * attached, and on ON_DESTROY it disposes the subscription, dismisses the dialog and releases the
 * preview, map and view model.
 */
package com.rallazo.app.ui.maps;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.rallazo.app.views.maps.core.MapController;
import com.rallazo.app.views.maps.core.MapLoadState;
import com.rallazo.domain.ConnectionException;
import com.rallazo3.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class AirportMapView extends FrameLayout implements LifecycleObserver {

    /**
     * Holds at most the current venue subscription; cleared before each new subscription and on
     * destroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private View loaderView;
    private LoadErrorHandler loadErrorHandler;
    private LoadSuccessHandler loadSuccessHandler;

    private AirportMapViewModel viewModel;
    private String venueId;
    private MapNavigator navigator;

    private View previewView;
    private MapController mapView;

    private AlertDialog errorDialog;

    /**
     * Forwards each load state to the view only while the view is still reachable; clear drops the
     * reference so any later emission is ignored.
     */
    private static class LoadSuccessHandler implements Consumer<MapLoadState> {

        private final WeakReference<AirportMapView> viewRef;

        LoadSuccessHandler(AirportMapView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void accept(MapLoadState loadState) throws Exception {
            onLoaded(loadState);
        }

        public void onLoaded(MapLoadState loadState) {
            AirportMapView view = viewRef.get();
            if (view != null) {
                view.handleMapState(loadState);
            }
        }

        public void clear() {
            this.viewRef.clear();
        }
    }

    /**
     * Routes stream errors to the same handler that an ERROR load state reaches, again only while
     * the view is reachable.
     */
    private static class LoadErrorHandler implements Consumer<Throwable> {

        private final WeakReference<AirportMapView> viewRef;

        LoadErrorHandler(AirportMapView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void accept(Throwable throwable) throws Exception {
            onError(throwable);
        }

        public void onError(Throwable throwable) {
            AirportMapView view = viewRef.get();
            if (view != null) {
                view.handleLoadingError(throwable);
            }
        }

        public void clear() {
            this.viewRef.clear();
        }
    }

    public AirportMapView(Context context) {
        super(context, null, 0, 0);
    }

    public AirportMapView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
    }

    public AirportMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
    }

    public AirportMapView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleAttr2) {
        super(context, attrs, defStyleAttr, defStyleAttr2);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only for views inflated from XML, so a view built in code never
        // gets loaderView, which is why every use of it checks for null.
        inflate(getContext(), R.layout.view_airport_map, this);
        loaderView = findViewById(R.id.airport_map_loader);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Needs a lifecycle owner set on the view tree; without one, get returns null and this
        // call throws.
        androidx.lifecycle.ViewTreeLifecycleOwner.get(this).getLifecycle().addObserver(this);
    }

    public void loadVenue(AirportMapViewModel viewModel, MapNavigator navigator,
            String venueId, String venueMapTitle) {
        // Reloading the same venue id is ignored, so an unchanged venue keeps its current
        // subscription and map; venueId must not be null because equals is called on it first.
        if (!venueId.equals(this.venueId)) {
            this.viewModel = Objects.requireNonNull(viewModel, "airportMapViewModel should not be null");
            this.navigator = Objects.requireNonNull(navigator, "mapNavigator should not be null");
            this.venueId = Objects.requireNonNull(venueId, "venueId should not be null");

            subscribeToMap(viewModel, venueId, venueMapTitle);
        }
    }

    private void subscribeToMap(AirportMapViewModel viewModel, String venueId, String venueMapTitle) {
        // Disposing the previous subscription first stops late states of an old venue from
        // overriding the new one; fresh handlers are needed because onDestroy clears and drops the
        // old ones.
        disposables.clear();
        loadSuccessHandler = new LoadSuccessHandler(this);
        loadErrorHandler = new LoadErrorHandler(this);

        if (loaderView != null) {
            loaderView.setVisibility(View.VISIBLE);
        }
        // Success emissions go to handleMapState and a terminal error to handleLoadingError, both
        // through the weak handlers.
        Disposable disposable = viewModel.loadVenueMap(venueId, venueMapTitle)
                .subscribe(loadSuccessHandler, loadErrorHandler);
        disposables.add(disposable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Disposing before tearing down means no new state can arrive mid-cleanup and re-add a
        // preview or map.
        disposables.clear();
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        // The preview comes from the load state and may sit in any parent, so it is removed from
        // whatever holds it rather than from this frame.
        if (previewView != null) {
            ViewParent parent = previewView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(previewView);
            }
        }
        if (mapView != null) {
            mapView.destroy();
        }
        if (viewModel != null) {
            viewModel.clear();
        }
        if (loadSuccessHandler != null) {
            loadSuccessHandler.clear();
            loadSuccessHandler = null;
        }
        if (loadErrorHandler != null) {
            loadErrorHandler.clear();
            loadErrorHandler = null;
        }
    }

    /**
     * Statuses other than these three are ignored.
     */
    private void handleMapState(MapLoadState loadState) {
        switch (loadState.getStatus()) {
            case PREVIEW_LOADED:
                // Kept in a field so onDestroy can detach it later.
                previewView = loadState.getPreview();
                showPreview(previewView);
                break;

            case MAP_LOADED:
                // The loader is hidden even when setupMap found the view detached and did not show
                // the map.
                setupMap(loadState);
                if (loaderView != null) {
                    loaderView.setVisibility(View.GONE);
                }
                break;

            case ERROR:
                handleLoadingError(loadState.getError());
                break;
        }
    }

    private void handleLoadingError(Throwable e) {
        Log.e("AirportMapView", "handleLoadingMapError: ", e);
        // A ConnectionException gets the wayfinding message, anything else the generic load
        // message; both dialogs lead back through the navigator.
        if (e instanceof ConnectionException) {
            showWayfindingError();
        } else {
            showLoadError();
        }
        if (loaderView != null) {
            loaderView.setVisibility(View.GONE);
        }
    }

    private void setupMap(MapLoadState loadState) {
        // A different controller replaces the old one, which is destroyed first; the same instance
        // delivered again is kept without being destroyed.
        if (mapView != null && mapView != loadState.getMapController()) {
            mapView.destroy();
        }
        mapView = loadState.getMapController();
        // When detached, isMapAttached has already destroyed the controller, yet mapView still
        // refers to it, so isMapReady then depends on that controller's own state.
        if (isMapAttached(mapView, this)) {
            mapView.initialize();
            showMap();
            setMapMessage(loadState.getMessage());
        }
    }

    /**
     * Has a side effect beyond the check: a non-null controller is destroyed when the view is not
     * attached.
     */
    private boolean isMapAttached(MapController mapView, View view) {
        boolean isAttached = view.isAttachedToWindow();
        if (!isAttached && mapView != null) {
            mapView.destroy();
        }

        return isAttached;
    }

    private void setMapMessage(String mapMessage) {
        if (mapView != null) {
            mapView.setMessage(mapMessage);
        }
    }

    private void showMap() {
        if (mapView != null) {
            mapView.show();
        }
    }

    private void showWayfindingError() {
        showErrorDialog(R.string.wayfinding_error_message);
    }

    private void showLoadError() {
        showErrorDialog(R.string.lounge_review_unable_load_message);
    }

    private void showErrorDialog(Integer message) {
        // The dialog cannot be cancelled, so OK is the only way out, and it navigates back only
        // when a navigator was set by loadVenue.
        errorDialog = new AlertDialog.Builder(getContext()).setTitle(R.string.wayfinding_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.button_ok, (dialog, which) -> onErrorDialogOk(dialog, which))
                .setCancelable(false)
                .create();
        errorDialog.show();
    }

    private void onErrorDialogOk(DialogInterface dialog, int which) {
        if (navigator != null) {
            navigator.navigateBack();
        }
    }

    private void showPreview(View preview) {
        // addView throws if the child already has a parent, so the preview is detached first; a
        // second PREVIEW_LOADED with the same view just moves it.
        detachFromParent(preview);
        addView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void detachFromParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    /**
     * True only after MAP_LOADED has set a controller and that controller reports itself ready.
     */
    public boolean isMapReady() {
        return mapView != null && mapView.isReady();
    }
}
