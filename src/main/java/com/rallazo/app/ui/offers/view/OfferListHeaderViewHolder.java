/*
 * Holds the list's header row. create inflates the lounge header layout without attaching it,
 * since RecyclerView attaches holders itself, and bind copies the airport, terminal and section
 * names from an OfferHeaderItem into the views filled by ButterKnife.
 */
package com.rallazo.app.ui.offers.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.ui.offers.model.OfferHeaderItem;
import com.rallazo3.R;

public class OfferListHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.airport_name)
    protected TextView airportName;

    @BindView(R.id.terminal_name)
    protected TextView terminalName;

    @BindView(R.id.section_name)
    protected TextView sectionName;

    public static OfferListHeaderViewHolder create(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_header_lounge, parent, false);
        return new OfferListHeaderViewHolder(view);
    }

    public OfferListHeaderViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Makes sectionName visible on every bind, so no earlier GONE state survives when the holder
     * is reused.
     */
    public void bind(OfferHeaderItem headerItem) {
        airportName.setText(headerItem.getAirportName());
        terminalName.setText(headerItem.getTerminalName());
        sectionName.setVisibility(View.VISIBLE);
        sectionName.setText(headerItem.getSectionName());
    }
}
