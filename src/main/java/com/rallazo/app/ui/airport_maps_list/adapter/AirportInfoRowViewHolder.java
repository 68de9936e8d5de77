/*
 * A list row showing an AirportMapItem's title, description and shortcut. create inflates the row
 * layout, the constructor binds the three text views through ButterKnife, and bind fills them and
 * sends a tap anywhere on the row to the given MapSelectionListener with that item.
 */
package com.rallazo.app.ui.airport_maps_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.ui.airport_maps_list.AirportMapItem;
import com.rallazo.app.ui.airport_maps_list.MapSelectionListener;
import com.rallazo3.R;

public class AirportInfoRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.info_row_desc)
    protected TextView description;
    @BindView(R.id.info_row_shortcut)
    protected TextView shortcut;
    @BindView(R.id.info_row_title)
    protected TextView title;

    public AirportInfoRowViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public static AirportInfoRowViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds item views itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_airport,
                parent, false);

        return new AirportInfoRowViewHolder(view);
    }

    public void bind(AirportMapItem mapRow, MapSelectionListener listener) {
        description.setText(mapRow.getDescription());
        title.setText(mapRow.getTitle());
        shortcut.setText(mapRow.getShortcut());

        // Each bind replaces the row's click listener, so a recycled row reports the item it shows
        // now, not one it showed earlier.
        itemView.setOnClickListener(view -> notifyRowSelected(listener, mapRow, view));
    }

    private static void notifyRowSelected(MapSelectionListener listener, AirportMapItem mapRow, View view) {
        listener.onMapSelected(mapRow);
    }
}
