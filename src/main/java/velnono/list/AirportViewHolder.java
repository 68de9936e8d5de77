/*
 * View holder for one airport row. create inflates list_item_airport without attaching it to the
 * parent, and the constructor looks up the three text views once. bind fills them with the
 * airport's description, title and shortcut, and sets a click handler that reports that airport to
 * the listener.
 */
package velnono.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallazo.app.ui.airport_maps_list.AirportItem;
import com.rallazo.app.ui.airport_maps_list.AirportMapItemClickListener;
import com.rallazo3.R;

public class AirportViewHolder extends RecyclerView.ViewHolder {

    private TextView descriptionView;

    private TextView shortcutView;

    private TextView titleView;

    public AirportViewHolder(View view) {
        super(view);

        // The ids are looked up once here, so bind, which runs again each time the holder is
        // reused, does not search the view tree again.
        this.descriptionView = view.findViewById(R.id.info_row_desc);
        this.shortcutView = view.findViewById(R.id.info_row_shortcut);
        this.titleView = view.findViewById(R.id.info_row_title);
    }

    public static AirportViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_airport, parent, false);
        return new AirportViewHolder(view);
    }

    public void bind(AirportItem airport, AirportMapItemClickListener clickListener) {
        descriptionView.setText(airport.getDescription());
        titleView.setText(airport.getTitle());
        shortcutView.setText(airport.getShortcut());

        // Holders are recycled, so the click handler is replaced on each bind, and a click reports
        // the airport bound most recently.
        itemView.setOnClickListener(
                view -> onItemClicked(clickListener, airport, view)
        );
    }

    private static void onItemClicked(AirportMapItemClickListener clickListener, AirportItem airport, View view) {
        clickListener.onMapItemClick(airport);
    }

}
