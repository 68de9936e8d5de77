/*
 * RecyclerView adapter that shows an optional header row followed by one row per airport. A
 * non-null header takes position 0 and moves every airport down one position, and getItemViewType,
 * getItemCount and getAirport all apply that one-row offset. The setters only store new values;
 * nothing here calls a notify method, so the caller must trigger a redraw.
 */
package velnono.list;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.ui.airport_maps_list.AirportItem;
import com.rallazo.app.ui.airport_maps_list.AirportMapItemClickListener;
import com.rallazo.app.ui.airport_maps_list.MapListHeader;

import java.util.Collections;
import java.util.List;

public class AirportListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private MapListHeader header;
    /**
     * Starts empty so that getItemCount works before setAirports is ever called.
     */
    private List<AirportItem> airports = Collections.emptyList();
    private AirportMapItemClickListener clickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only 0 means header; every other view type becomes an airport row.
        switch (viewType) {
            case 0:
                return HeaderViewHolder.create(parent);
            default:
                return AirportViewHolder.create(parent);
        }
    }

    // View type 0 is the optional header at position 0, 1 is an airport row
    @Override
    public int getItemViewType(int position) {
        return hasHeader() && position == 0
                ? 0
                : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The choice is made on the holder's class, which matches the view type given out in
        // onCreateViewHolder.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) viewHolder).bind(header);
        } else {
            AirportViewHolder airportViewHolder = (AirportViewHolder) viewHolder;
            AirportItem airport = getAirport(position);
            airportViewHolder.bind(airport, clickListener);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 airports with a header give 5 rows, and with no header give 4.
        return airports.size() + headerCount();
    }

    private AirportItem getAirport(int position) {
        // With a header, position 3 maps to airports index 2; with no header, it maps to index 3.
        return airports.get(position - headerCount());
    }

    private boolean hasHeader() {
        // A null header means no header row, so the list starts with the first airport.
        return header != null;
    }

    private int headerCount() {
        return hasHeader() ? 1 : 0;
    }

    public void setHeader(MapListHeader header) {
        this.header = header;
    }

    public void setAirports(List<AirportItem> airports) {
        this.airports = airports;
    }

    public void setClickListener(AirportMapItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
