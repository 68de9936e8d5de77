/*
 * Shows up to four tappable options (restaurants, shopping, facilities, accessibility) for one
 * direction of a terminal and forwards taps to a listener. Each constructor inflates the internal
 * layout into this LinearLayout and caches the option rows and their dividers. showArrivals or
 * showDepartures then hands one TransitDirection and its type to bindSection, which rewires the
 * click handlers and hides the options that direction lacks. A click passes the bound direction
 * and type to the current listener, which is never null because a do-nothing listener stands in
 * when none is set.
 */
package com.rallazo.app.ui.terminal_details.view.transitdirection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.rallazo.app.views.RowItemView;
import com.rallazo.domain.model.Terminal;
import com.rallazo.domain.model.TransitDirection;
import com.rallazo3.R;

/**
 * Each show call must come after construction, since the row and divider fields are filled only by
 * inflateViews.
 */
public class TransitDirectionView extends LinearLayout {

    /**
     * Each row is shown or hidden together with its matching divider below, so both sets of fields
     * must come from the same inflated layout.
     */
    private RowItemView restaurantsOption;
    private RowItemView shoppingOption;
    private RowItemView facilitiesOption;
    private RowItemView accessibilityOption;

    private View restaurantsDivider;
    private View shoppingDivider;
    private View facilitiesDivider;
    private View accessibilityDivider;

    /**
     * Starts as a no-op so the dispatch methods can call it before any listener is set without a
     * null check.
     */
    private TransitDirectionListener listener = new NoOpTransitDirectionListener();

    public TransitDirectionView(Context context) {
        super(context);

        inflateViews(context);
    }

    public TransitDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateViews(context);
    }

    public TransitDirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateViews(context);
    }

    /**
     * Every constructor calls this, so the lookups below always run after the layout is attached.
     * Passing this view as root attaches the inflated children directly to it, which is why
     * findViewById on this view finds them.
     */
    private void inflateViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_transit_direction_internal, this);

        restaurantsOption = findViewById(R.id.restaurants_option);
        shoppingOption = findViewById(R.id.shopping_option);
        facilitiesOption = findViewById(R.id.facilities_option);
        accessibilityOption = findViewById(R.id.accessibility_option);

        restaurantsDivider = findViewById(R.id.restaurants_divider);
        shoppingDivider = findViewById(R.id.shopping_divider);
        facilitiesDivider = findViewById(R.id.facilities_divider);
        accessibilityDivider = findViewById(R.id.accessibility_divider);
    }

    /**
     * Expects a non-null terminal. Every later click reports the arrivals section and the ARRIVALS
     * type until another show call rebinds the rows.
     */
    public void showArrivals(final Terminal terminal) {
        final TransitDirection transitDirection = terminal.getArrivals();
        final TransitDirection.TransitDirectionType type = TransitDirection.TransitDirectionType.ARRIVALS;
        bindSection(transitDirection, type);
    }

    /**
     * Same as showArrivals, but binds the terminal's departures with the DEPARTURES type.
     */
    public void showDepartures(final Terminal terminal) {
        final TransitDirection transitDirection = terminal.getDepartures();
        final TransitDirection.TransitDirectionType type = TransitDirection.TransitDirectionType.DEPARTURES;
        bindSection(transitDirection, type);
    }

    /**
     * Calling this again replaces each row's single click listener, so only the latest direction
     * and type are reported. Visibility is recomputed from the has* flags. For example, a
     * direction with restaurants but no shopping shows the restaurants row and divider and hides
     * the shopping row and divider.
     */
    private void bindSection(final TransitDirection transitDirection, final TransitDirection.TransitDirectionType type) {
        restaurantsOption.setOnClickListener((View.OnClickListener) clicked -> dispatchRestaurants(transitDirection, type, clicked));
        shoppingOption.setOnClickListener((View.OnClickListener) clicked -> dispatchShopping(transitDirection, type, clicked));
        facilitiesOption.setOnClickListener((View.OnClickListener) clicked -> dispatchFacilities(transitDirection, type, clicked));
        accessibilityOption.setOnClickListener((View.OnClickListener) clicked -> dispatchAccessibility(transitDirection, type, clicked));

        setRestaurantsVisible(transitDirection.hasRestaurants());
        setShoppingVisible(transitDirection.hasShopping());
        setFacilitiesVisible(transitDirection.hasFacilities());
        setAccessibilityVisible(transitDirection.hasAccessibility());
    }

    private void dispatchRestaurants(TransitDirection transitDirection, TransitDirection.TransitDirectionType type, View clicked) {
        listener.onRestaurantsSelected(transitDirection, type);
    }

    private void dispatchShopping(TransitDirection transitDirection, TransitDirection.TransitDirectionType type, View clicked) {
        listener.onShoppingSelected(transitDirection, type);
    }

    private void dispatchFacilities(TransitDirection transitDirection, TransitDirection.TransitDirectionType type, View clicked) {
        listener.onFacilitiesSelected(transitDirection, type);
    }

    private void dispatchAccessibility(TransitDirection transitDirection, TransitDirection.TransitDirectionType type, View clicked) {
        listener.onAccessibilitySelected(transitDirection, type);
    }

    /**
     * Row and divider share one flag, so no stray divider is left where a row is hidden.
     */
    private void setRestaurantsVisible(boolean visible) {
        restaurantsOption.setVisibility(visible ? VISIBLE : GONE);
        restaurantsDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setShoppingVisible(boolean visible) {
        shoppingOption.setVisibility(visible ? VISIBLE : GONE);
        shoppingDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setFacilitiesVisible(boolean visible) {
        facilitiesOption.setVisibility(visible ? VISIBLE : GONE);
        facilitiesDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setAccessibilityVisible(boolean visible) {
        accessibilityOption.setVisibility(visible ? VISIBLE : GONE);
        accessibilityDivider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Passing null restores the do-nothing listener instead of storing null, so the dispatch
     * methods never fail on a missing listener.
     */
    public void setTransitDirectionListener(final TransitDirectionListener transitDirectionListener) {
        if (transitDirectionListener == null) {
            listener = new NoOpTransitDirectionListener();
        } else {
            listener = transitDirectionListener;
        }
    }

    /**
     * Ignores all four callbacks. It is used as the default and again whenever null is passed to
     * the setter.
     */
    private class NoOpTransitDirectionListener implements TransitDirectionListener {

        @Override
        public void onRestaurantsSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type) {

        }

        @Override
        public void onShoppingSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type) {

        }

        @Override
        public void onFacilitiesSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type) {

        }

        @Override
        public void onAccessibilitySelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type) {

        }
    }

    /**
     * Each callback receives the direction and type captured by the most recent show call, not the
     * tapped view.
     */
    public interface TransitDirectionListener {

        void onRestaurantsSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type);

        void onShoppingSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type);

        void onFacilitiesSelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type);

        void onAccessibilitySelected(TransitDirection transitDirection, TransitDirection.TransitDirectionType type);
    }
}
