/*
 * A list header row showing a MapHeader's title and description. create inflates the header layout
 * without attaching it, the constructor binds both text views, and bind copies the header's two
 * strings in. Unlike the item rows, this row has no click handling.
 */
package com.rallazo.app.ui.airport_maps_list.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.ui.airport_maps_list.MapHeader;
import com.rallazo3.R;

public class HeaderRowViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.header_subtitle)
    protected TextView description;
    @BindView(R.id.header_title)
    protected TextView title;

    public HeaderRowViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    public static HeaderRowViewHolder create(ViewGroup parent) {
        // The parent is given for layout params only; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_airports_map, parent, false);
        return new HeaderRowViewHolder(view);
    }

    public void bind(MapHeader mapHeader) {
        title.setText(mapHeader.getTitle());
        description.setText(mapHeader.getDescription());
    }
}
