/*
 * Binds the list's header row from three inputs: airport name, terminal name, and a section title
 * that embeds the lounge count.
 */
package com.rallazo.app.ui.lounge_list.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo.app.util.StringUtils;
import com.rallazo.domain.model.Airport;
import com.rallazo.domain.model.Terminal;
import com.rallazo3.R;

public class LoungeListHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.airport_name) TextView airportName;
    @BindView(R.id.terminal_name) TextView terminalName;

    @BindView(R.id.section_name) TextView sectionName;


    public LoungeListHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * airport must be non-null; a null terminal shows an empty terminal name. numberOfElements is
     * formatted into the all_lounges_header string through StringUtils.format.
     */
    public void bind(Airport airport, Terminal terminal, int numberOfElements) {
        airportName.setText(airport.getName());
        terminalName.setText(terminal ==null ? "" : terminal.getName());

        String sectionTitle = StringUtils.format(itemView.getResources().getString(R.string.all_lounges_header), numberOfElements);
        sectionName.setText(sectionTitle);

    }
}
