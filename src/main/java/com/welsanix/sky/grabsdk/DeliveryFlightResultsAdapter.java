/*
 * Drives a RecyclerView that stacks a search-type header, an optional column header for flights,
 * flight result rows and a footer showing the chosen flight, delivery time and a notes field.
 * Which rows exist is worked out on every call from three shared fields, mShowFlightResults,
 * mSelectedFlightIndex and mDeliveryLocationInfo, which getItemCount, getItemViewType and
 * getFooterPosition read together. The header's radio group flips mShowFlightResults and clears
 * any delivery location, reporting to the SearchTypeChangeListener and
 * OnFlightResultsFoundListener. Tapping a flight row reports its data index to the
 * OnFlightResultsFoundListener. Setters replace the shared state and call notifyDataSetChanged so
 * the list is rebuilt.
 */
package com.welsanix.sky.grabsdk;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;


/**
 * Handles the search forms and flight results for flight delivery location selection
 */
public class DeliveryFlightResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder;
     * onBindViewHolder then tells the holders apart with instanceof.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FLIGHT_ROW_HEADER = 1;
    public static final int VIEW_TYPE_FLIGHT_ROW = 2;
    public static final int VIEW_TYPE_FOOTER = 3;

    /**
     * Adapter position of the first flight row: position 0 is the header and position 1 the flight
     * row header, so adapter position 2 maps to data index 0.
     */
    public static final int FIRST_DATA_ROW_POS = 2;

    /**
     * List of DeliverySearchFlight items (actual flight search results)
     */
    public List<DeliverySearchFlight> mFlightResults;

    /**
     * -1 means no flight is chosen and every result gets a row; any other value collapses the list
     * to that single flight plus a footer, and is used directly as an index into mFlightResults.
     */
    public int mSelectedFlightIndex = -1;

    public OnFlightResultsFoundListener mOnFlightResultsFoundListener;

    /**
     * Written by the footer's TextWatcher on every edit, trimmed, and read back through
     * getDeliveryNotes; null until the user types.
     */
    public String mDeliveryNotes;

    public SearchTypeChangeListener mSearchTypeChangeListener;

    /**
     * True while the flight search type is active; it enables the flight row header at position 1
     * and the flight-found text in the footer. Set by the header's radio group and when a header
     * holder is created.
     */
    public boolean mShowFlightResults;

    /**
     * Read from the shopping cart once when the adapter is built; updateDeliveryTime refreshes it.
     */
    public String mDeliveryTime = GrabCartHelper.getShoppingCart().getDeliveryTime();

    /**
     * Non-null when a delivery location is already chosen. If it came from a flight the list
     * shrinks to two rows; otherwise, with flight results hidden, it yields a header and a footer.
     */
    public DeliveryLocationInfo mDeliveryLocationInfo;

    /**
     * Constructs the Adapter
     * @param flightResults   List of flight items from which to construct the flight menu
     * @param deliveryLocationInfo   Any DeliveryLocationInfo object the user has already selected. If it comes from
     *                               a flight, it is used to populate the selected flight.
     */
    public DeliveryFlightResultsAdapter(List<DeliverySearchFlight> flightResults, DeliveryLocationInfo deliveryLocationInfo) {
        // Must run before the assignment below, because setFlightResults clears
        // mDeliveryLocationInfo; swapping the two lines would drop the location passed in.
        setFlightResults(flightResults, -1);
        mDeliveryLocationInfo = deliveryLocationInfo;
    }

    /**
     * Gets the notes the user has supplied
     */
    public String getDeliveryNotes() {
        return mDeliveryNotes;
    }

    /**
     * Returns the index of flight item that has been selected. This is the index in the data set of flight items.
     */
    public int getSelectedFlightIndex() {
        return mSelectedFlightIndex;
    }

    /**
     * Sets the OnFlightResultsFoundListener
     * @param listener
     */
    public void setOnFlightResultsFoundListener(OnFlightResultsFoundListener listener) {
        mOnFlightResultsFoundListener = listener;
    }

    /**
     * Sets a SearchTypeChangeListener
     * @param listener
     */
    public void setSearchTypeChangeListener(SearchTypeChangeListener listener) {
        mSearchTypeChangeListener = listener;
    }

    /**
     * Replaces the result list and clears any stored delivery location. A list of exactly one
     * flight is selected at index 0 whatever selectFlightIndex says, so a one-result search goes
     * straight to the selected-flight layout; a null or longer list keeps the passed index.
     */
    public void setFlightResults(List<DeliverySearchFlight> flightResults,  int selectFlightIndex, boolean notifyChange) {
        mFlightResults = flightResults;
        mDeliveryLocationInfo = null;
        if (flightResults != null && flightResults.size() == 1) {
            mSelectedFlightIndex = 0;
        } else {
            mSelectedFlightIndex = selectFlightIndex;
        }
        if (notifyChange) {
            notifyDataSetChanged();
        }
    }

    /**
     * Same as the three-argument form, always notifying the RecyclerView.
     */
    public void setFlightResults(List<DeliverySearchFlight> flightResults,  int selectFlightIndex) {
        setFlightResults(flightResults, selectFlightIndex, true);
    }

    public void setDeliveryLocationInfo(DeliveryLocationInfo deliveryLocationInfo) {
        mDeliveryLocationInfo = deliveryLocationInfo;
        notifyDataSetChanged();
    }

    /**
     * Takes the delivery time from the given cart and rebinds so the footer shows it.
     */
    public void updateDeliveryTime(GrabCart cart) {
        mDeliveryTime = cart.getDeliveryTime();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Flight rows occupy positions from 2 up to but excluding the footer position, checked
        // first so they win over the other cases. Example: with 3 results and no selection the
        // footer position is 5 and positions 2 to 4 are rows; with a selection it is 3 and only
        // position 2 is a row.
        if (position >= FIRST_DATA_ROW_POS && position < getFooterPosition()) {
            return VIEW_TYPE_FLIGHT_ROW;
        } else if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (mShowFlightResults && position == 1){
            return VIEW_TYPE_FLIGHT_ROW_HEADER;
        }
        return VIEW_TYPE_FOOTER;
    }

    @Override
    public int getItemCount() {
        // A location taken from a flight shows the header plus one row at position 1.
        if (mDeliveryLocationInfo != null && mDeliveryLocationInfo.isFromFlight()){
            return FIRST_DATA_ROW_POS;
        }

        if (mShowFlightResults && mFlightResults != null && !mFlightResults.isEmpty()) {
            // With nothing selected no footer row is counted: for 3 flights this returns 5, equal
            // to getFooterPosition, so the footer position is one past the last row.
            if (mSelectedFlightIndex == -1) {
                return FIRST_DATA_ROW_POS + mFlightResults.size(); // header and flight row header, plus all flights.
            } else {
                // showing a selected flight. So header, flight row header, selected flight, footer
                return 4;
            }
        }
        // A location chosen without flight search shows the header and the footer at position 1,
        // matching getFooterPosition returning 1.
        if (!mShowFlightResults && mDeliveryLocationInfo != null) {
            return 2;
        }

        return 1; // just header
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof FlightRowViewHolder) {
            // Rows map back to data through getDataIndexForPosition, so with a selection the
            // single row at position 2 shows the selected flight rather than index 0.
            DeliverySearchFlight flight = mFlightResults.get(getDataIndexForPosition(position));
            final FlightRowViewHolder flightRowHolder = (FlightRowViewHolder)holder;
            flightRowHolder.txtFlightNumber.setText(flight.FlightNumber);
            flightRowHolder.txtFlightTime.setText(flight.FlightTime);
            flightRowHolder.txtGate.setText(flight.GateNumber);
            flightRowHolder.txtAirline.setText(flight.AirlineName);
            flightRowHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnFlightResultsFoundListener != null) {
                        // The data index is recomputed from the captured position at click time;
                        // if that position is no longer a flight row it yields -1 and the tap is
                        // ignored.
                        int dataIndex = getDataIndexForPosition(position);
                        if (dataIndex != -1) {
                            mOnFlightResultsFoundListener.onFlightSelected(mFlightResults, dataIndex, true);
                        }
                    }
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder)holder;
            // Same condition as in getItemCount and getFooterPosition: a location chosen without
            // flight search hides the flight-found fields and shows only the delivery time.
            if (!mShowFlightResults && mDeliveryLocationInfo != null) {
                footerViewHolder.txtFlightFoundLabel.setVisibility(View.GONE);
                footerViewHolder.txtFlightFoundValue.setVisibility(View.GONE);
                footerViewHolder.txtDeliveryTimeValue.setText(mDeliveryTime);
            } else {
                // This branch reads mFlightResults at mSelectedFlightIndex, so it relies on a
                // selected flight whenever the footer is shown outside the case above.
                DeliverySearchFlight flight = mFlightResults.get(mSelectedFlightIndex);
                // Fills the format string with the flight's origin, terminal and gate, in that
                // order.
                footerViewHolder.txtFlightFoundValue.setText(String.format(holder.itemView.getContext().getString(R.string.DeliverySearchFlightFoundFormat),
                        flight.origin, flight.Terminal, flight.GateNumber));
                footerViewHolder.txtDeliveryTimeValue.setText(mDeliveryTime);

                // Visibility is set back explicitly because a recycled footer may have been hidden
                // by the branch above.
                footerViewHolder.txtFlightFoundLabel.setVisibility(View.VISIBLE);
                footerViewHolder.txtFlightFoundValue.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delivery_flight_search_header, parent, false);
                HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
                // Header creation also syncs the search type with the stored location, and only
                // when a SearchTypeChangeListener is set. It runs each time a header holder is
                // created, not on every bind.
                if (mSearchTypeChangeListener != null) {
                    if (mDeliveryLocationInfo != null && mDeliveryLocationInfo.isFromFlight()){
                        mSearchTypeChangeListener.flightSearchSelected();
                        // Checked without the listener so that onCheckedChanged does not clear the
                        // very location being restored.
                        headerViewHolder.checkWithoutListner(R.id.delivery_select_search_radio_flight);
                        // The stored location is wrapped as a one-element flight list and reported
                        // as selected at index 0, with false as the third argument where row taps
                        // pass true.
                        DeliverySearchFlight deliverySearchFlight = new DeliverySearchFlight(mDeliveryLocationInfo);
                        List<DeliverySearchFlight> deliverySearchFlights = new ArrayList<>();
                        deliverySearchFlights.add(deliverySearchFlight);
                        mOnFlightResultsFoundListener.onFlightSelected(deliverySearchFlights, 0, false);
                        mShowFlightResults = true;
                    } else {
                        mSearchTypeChangeListener.locationSearchSelected();
                        headerViewHolder.checkWithoutListner(R.id.delivery_select_search_radio_location);
                        mShowFlightResults = false;
                    }
                }
                holder = headerViewHolder;
                break;
            case VIEW_TYPE_FLIGHT_ROW_HEADER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delivery_flight_search_flight_row_header, parent, false);
                holder = new FlightRowHeaderViewHolder(view);
                break;
            case VIEW_TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delivery_flight_search_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            default: // flight row
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.delivery_flight_search_flight_row, parent, false);
                holder = new FlightRowViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Gets the data (i.e. list item) position for the adapter position. This returns -1 for the Header/footer,
     * the selected flight index if one is selected, and otherwise subtracts 2 for the flight row positions.
     * @param adapterPostion the adapter position (from the RecyclerView)
     * @return the data position in the list or -1 if the position isn't a data row
     */
    private int getDataIndexForPosition(int adapterPostion) {
        // Reusing getItemViewType maps the header, row header and footer positions to -1.
        if (getItemViewType(adapterPostion) == VIEW_TYPE_FLIGHT_ROW) {
            if (mSelectedFlightIndex == -1) {
                // Subtracts FIRST_DATA_ROW_POS, so position 4 becomes data index 2.
                return adapterPostion - 2;
            } else {
                return mSelectedFlightIndex;
            }
        }
        return -1;
    }

    /**
     * Get the position which represents the footer view
     * @return the position in the adapter
     */
    private int getFooterPosition() {
        // Location chosen without flight search: the footer sits right after the header.
        if (!mShowFlightResults && mDeliveryLocationInfo != null) {
            return 1;
        }
        // With no selection the footer follows every result, so 3 results give 5 and a null list
        // gives 2. With a selection it is at 3, the value of VIEW_TYPE_FOOTER, after the header,
        // row header and the one selected row.
        return mSelectedFlightIndex == -1 ?
                (mFlightResults == null ? 0 : mFlightResults.size()) + FIRST_DATA_ROW_POS :
                VIEW_TYPE_FOOTER;
    }

    /**
     * Holds views and logic for the header of the menu.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public FrameLayout fragmentHolder;
        public RadioGroup deliverySearchTypeRadio;
        public RadioButton deliverySearchTypeLocation;
        public RadioButton deliverySearchTypeFlight;

        public HeaderViewHolder(View holderView) {
            super(holderView);
            fragmentHolder = holderView.findViewById(R.id.delivery_select_fragment_holder);
            deliverySearchTypeRadio = holderView.findViewById(R.id.delivery_select_search_radio_group);
            // The listener field is assigned by its initializer after super(holderView) returns
            // and before this body runs, so it is non-null here even though it is declared below.
            deliverySearchTypeRadio.setOnCheckedChangeListener(onCheckedChangeListener);
            deliverySearchTypeLocation = holderView.findViewById(R.id.delivery_select_search_radio_location);
            deliverySearchTypeFlight = holderView.findViewById(R.id.delivery_select_search_radio_flight);
            int themeColor;
            // A selection colour of 0 counts as unset and falls back to the green resource colour;
            // both radio buttons share the resulting state-based text colour with dark grey.
            if ( Grab.getGrabStyles().getMenuOptionSelectionColor() != 0) {
                themeColor = Grab.getGrabStyles().getMenuOptionSelectionColor();
            } else {
                themeColor = holderView.getContext().getResources().getColor(R.color.primaryColor_green);
            }
            int darkGrey = holderView.getContext().getResources().getColor(R.color.grab_text_dark_gray);
            deliverySearchTypeLocation.setBackground(Grab.getGrabStyles().getBarButtonBackgroundStates(holderView.getContext(), true));
            deliverySearchTypeLocation.setTextColor(GrabStyles.getRadioButtonTextColorWithStates(themeColor, darkGrey));
            deliverySearchTypeFlight.setBackground(Grab.getGrabStyles().getBarButtonBackgroundStates(holderView.getContext(), false));
            deliverySearchTypeFlight.setTextColor(GrabStyles.getRadioButtonTextColorWithStates(themeColor, darkGrey));
        }

        /**
         * Check the provided radio button id without triggering the onCheckedChangeListener.
         * @param id The view id of the radio button to check.
         */
        public void checkWithoutListner(int id) {
            // Detaches, checks and reattaches the same listener instance, so later user taps still
            // reach onCheckedChanged.
            deliverySearchTypeRadio.setOnCheckedChangeListener(null);
            deliverySearchTypeRadio.check(id);
            deliverySearchTypeRadio.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        public RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any switch of search type discards the chosen delivery location and tells the
                // results listener before the new type is applied.
                setDeliveryLocationInfo(null);
                mOnFlightResultsFoundListener.onDeliveryLocationCleared();
                if (checkedId == R.id.delivery_select_search_radio_flight) {
                    // mShowFlightResults and the rebind only change when a
                    // SearchTypeChangeListener is set; without one the radio changes but the list
                    // layout stays as it was.
                    if (mSearchTypeChangeListener != null) {
                        mSearchTypeChangeListener.flightSearchSelected();
                        mShowFlightResults = true;
                        notifyDataSetChanged();
                    }
                } else {
                    if (mSearchTypeChangeListener != null) {
                        mSearchTypeChangeListener.locationSearchSelected();
                        mShowFlightResults = false;
                        notifyDataSetChanged();
                    }
                }
            }
        };
    }

    /**
     * Holds the views and logic for the flight row header
     */
    public class FlightRowHeaderViewHolder extends RecyclerView.ViewHolder {
        public FlightRowHeaderViewHolder(View holderView) {
            super(holderView);

        }
    }

    /**
     * Holds the views and logic for a flight row
     */
    public class FlightRowViewHolder extends RecyclerView.ViewHolder {

        public TextView txtFlightNumber, txtFlightTime, txtGate, txtAirline;

        public FlightRowViewHolder(View holderView) {
            super(holderView);
            txtAirline = holderView.findViewById(R.id.delivery_search_flight_row_airline);
            txtFlightNumber = holderView.findViewById(R.id.delivery_search_flight_row_number);
            txtFlightTime = holderView.findViewById(R.id.delivery_search_flight_row_time);
            txtGate = holderView.findViewById(R.id.delivery_search_flight_row_gate);
        }
    }

    /**
     * Holds and wires up the views for the delivery search footer
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public TextView txtFlightFoundLabel;

        public TextView txtFlightFoundValue;

        public TextView txtDeliveryTimeLabel;

        public TextView txtDeliveryTimeValue;

        public EditText editNotes;

        public FooterViewHolder(View holderView) {
            super(holderView);
            txtFlightFoundLabel = holderView.findViewById(R.id.delivery_select_flight_found_header);
            txtFlightFoundValue = holderView.findViewById(R.id.delivery_select_flight_found_value);
            txtDeliveryTimeLabel = holderView.findViewById(R.id.delivery_select_flight_delivery_time_header);
            txtDeliveryTimeValue = holderView.findViewById(R.id.delivery_select_flight_delivery_time_value);
            editNotes = holderView.findViewById(R.id.delivery_select_flight_notes);
            // Each edit stores the trimmed text on the adapter, so getDeliveryNotes reflects the
            // latest footer input without reading the view.
            editNotes.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    mDeliveryNotes = editable.toString().trim();
                }
            });
            // A highlight colour of 0 means unset, leaving the layout's label colours.
            if (Grab.getGrabStyles().getGrabHighlightedTextColor() != 0) {
                txtFlightFoundLabel.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
                txtDeliveryTimeLabel.setTextColor(Grab.getGrabStyles().getGrabHighlightedTextColor());
            }
        }
    }

    /**
     * Told which search type became active, both when the header radio changes and when a header
     * holder is created with a listener set.
     */
    public interface SearchTypeChangeListener {
        void flightSearchSelected();
        void locationSearchSelected();
    }
}
