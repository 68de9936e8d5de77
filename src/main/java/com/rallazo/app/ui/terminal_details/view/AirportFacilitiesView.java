/*
 * Shows up to four airport facility rows, each paired with a divider, and reports taps on them
 * together with the bound airport. The constructors inflate the internal layout into this view and
 * cache the row and divider references. bind then attaches click handlers that capture the given
 * airport, and it shows or hides each row and its divider from the airport's flags. Clicks go
 * through the clickedListener field, which is read at click time, so a listener set before or
 * after bind receives them. A no-op listener stands in until one is set.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rallazo.app.views.RowItemView;
import com.rallazo.domain.model.Airport;
import com.rallazo3.R;

public class AirportFacilitiesView extends LinearLayout {

    private RowItemView gettingToFromAirportOption;
    private RowItemView parkingOption;
    private RowItemView wifiOption;
    private RowItemView transitAndHotelsOption;

    private View gettingToFromAirportDivider;
    private View parkingDivider;
    private View wifiDivider;
    private View transitAndHotelsDivider;

    /**
     * Starts as a no-op, so taps before any listener is registered, or after it is cleared with
     * null, do nothing instead of failing.
     */
    private AirportFacilitiesClickedListener clickedListener = new NoOpClickedListener();

    public AirportFacilitiesView(Context context) {
        super(context);
        init(context);
    }

    public AirportFacilitiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AirportFacilitiesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_airport_facilities_internal, this);
        gettingToFromAirportOption = findViewById(R.id.getting_to_from_airport_option);
        parkingOption = findViewById(R.id.parking_option);
        wifiOption = findViewById(R.id.wifi_option);
        transitAndHotelsOption = findViewById(R.id.transit_and_hotels_option);

        gettingToFromAirportDivider = findViewById(R.id.getting_to_from_airport_divider);
        parkingDivider = findViewById(R.id.parking_divider);
        wifiDivider = findViewById(R.id.wifi_divider);
        transitAndHotelsDivider = findViewById(R.id.transit_and_hotels_divider);
    }

    /**
     * Calling bind again replaces all four click handlers, so later taps report the newest
     * airport. Visibility is recomputed each time, so a row hidden for one airport reappears for
     * another airport that has the facility.
     */
    public void bind(Airport airport) {
        gettingToFromAirportOption.setOnClickListener(v -> {
            onGettingToFromAirportClicked(airport, v);
        });
        parkingOption.setOnClickListener(v -> {
            onParkingClicked(airport, v);
        });
        wifiOption.setOnClickListener(v -> {
            onWifiClicked(airport, v);
        });
        transitAndHotelsOption.setOnClickListener(v -> {
            onTransitAndHotelsClicked(airport, v);
        });
        setGettingToFromAirportVisible(airport.hasGettingToFromAirport());
        setParkingVisible(airport.hasParking());
        setWifiVisible(airport.hasWifi());
        setTransitAndHotelsVisible(airport.hasTransitAndHotels());
    }

    private void onGettingToFromAirportClicked(Airport airport, View v) {
        clickedListener.onGettingToFromAirportClicked(airport);
    }

    private void onParkingClicked(Airport airport, View v) {
        clickedListener.onParkingClicked(airport);
    }

    private void onWifiClicked(Airport airport, View v) {
        clickedListener.onWifiClicked(airport);
    }

    private void onTransitAndHotelsClicked(Airport airport, View v) {
        clickedListener.onTransitAndHotelsClicked(airport);
    }

    /**
     * The row and its divider always share one state, so a hidden row leaves no stray separator.
     * GONE also removes both from layout rather than keeping blank space.
     */
    private void setGettingToFromAirportVisible(boolean isVisible) {
        gettingToFromAirportOption.setVisibility(isVisible ? VISIBLE : GONE);
        gettingToFromAirportDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void setParkingVisible(boolean isVisible) {
        parkingOption.setVisibility(isVisible ? VISIBLE : GONE);
        parkingDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void setWifiVisible(boolean isVisible) {
        wifiOption.setVisibility(isVisible ? VISIBLE : GONE);
        wifiDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void setTransitAndHotelsVisible(boolean isVisible) {
        transitAndHotelsOption.setVisibility(isVisible ? VISIBLE : GONE);
        transitAndHotelsDivider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * A null argument restores the no-op listener, which keeps clickedListener non-null for the
     * click handlers.
     */
    public void setOnAirportFacilitiesClickedListener(AirportFacilitiesClickedListener airportFacilitiesClickedListener) {
        if (airportFacilitiesClickedListener == null) {
            this.clickedListener = new NoOpClickedListener();
        } else {
            this.clickedListener = airportFacilitiesClickedListener;
        }
    }

    /**
     * Each callback receives the airport captured by the bind call that attached the tapped row's
     * handler.
     */
    public interface AirportFacilitiesClickedListener {
        void onGettingToFromAirportClicked(Airport airport);

        void onParkingClicked(Airport airport);

        void onWifiClicked(Airport airport);

        void onTransitAndHotelsClicked(Airport airport);
    }

    private class NoOpClickedListener implements AirportFacilitiesClickedListener {

        @Override
        public void onGettingToFromAirportClicked(Airport airport) {

        }

        @Override
        public void onParkingClicked(Airport airport) {

        }

        @Override
        public void onWifiClicked(Airport airport) {

        }

        @Override
        public void onTransitAndHotelsClicked(Airport airport) {

        }
    }
}
