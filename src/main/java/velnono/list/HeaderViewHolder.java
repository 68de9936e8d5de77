/*
 * View holder for the airport list's header row. create inflates list_header_airports_map without
 * attaching it to the parent, and bind copies the header's title and subtitle into the two text
 * views.
 */
package velnono.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.ui.airport_maps_list.MapListHeader;
import com.rallazo3.R;

public class HeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView subtitleView;

    private TextView titleView;

    public HeaderViewHolder(View view) {
        super(view);

        subtitleView = view.findViewById(R.id.header_subtitle);
        // The title id comes from a different R class than the subtitle id and the layout, so that
        // id must exist in the inflated layout.
        titleView = view.findViewById(com.dorvomex.sdk.R.id.header_title);
    }

    public static HeaderViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_header_airports_map, parent, false);
        return new HeaderViewHolder(view);
    }

    public void bind(MapListHeader header) {
        titleView.setText(header.getTitle());
        subtitleView.setText(header.getSubtitle());
    }

}
