/*
 * Assigns the eight annotated view fields of TerminalDetailsFragment from the fragment's content
 * view, and sets them back to null on unbind, which the fragment calls from onDestroyView. Each
 * lookup throws, naming the field, if its id is missing from the layout, and the typed lookups
 * also check the view's class. A layout change that drops or retypes one of these views therefore
 * fails at bind time rather than later.
 */
package com.rallazo.app.ui.terminal_details.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.rallazo.app.views.CardView;
import com.rallazo.app.views.WrapHeightContentViewPager;
import com.rallazo.app.views.maps.AirportMapPreview;
import com.rallazo3.R;

public class TerminalDetailsFragment_ViewBinding implements Unbinder {
    private TerminalDetailsFragment target;

    /**
     * The source is the AppBarView content, not its root, so these ids must live inside the
     * content layout.
     */
    public TerminalDetailsFragment_ViewBinding(TerminalDetailsFragment target, View source) {
        this.target = target;

        target.grabCta = Utils.findRequiredViewAsType(source, R.id.grab_cta, "field 'grabCta'", CardView.class);
        target.offersCTA = Utils.findRequiredViewAsType(source, R.id.offers_cta, "field 'offersCTA'", CardView.class);
        target.loungesCTA = Utils.findRequiredViewAsType(source, R.id.lounges_cta, "field 'loungesCTA'", CardView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.airport_map, "field 'mapView'", AirportMapPreview.class);
        target.terminalDeparturesPager = Utils.findRequiredViewAsType(source, R.id.terminal_departures_pager, "field 'terminalDeparturesPager'", WrapHeightContentViewPager.class);
        target.terminalDeparturesTabLayout = Utils.findRequiredViewAsType(source, R.id.terminal_departures_tab_layout, "field 'terminalDeparturesTabLayout'", TabLayout.class);
        target.terminalDeparturesTabSeparator = Utils.findRequiredView(source, R.id.terminal_departures_tab_separator, "field 'terminalDeparturesTabSeparator'");
        target.terminalInformationHeader = Utils.findRequiredViewAsType(source, R.id.terminal_information_section_header, "field 'terminalInformationHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        TerminalDetailsFragment target = this.target;
        // A second unbind throws, so onDestroyView must not unbind the same binding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.grabCta = null;
        target.offersCTA = null;
        target.loungesCTA = null;
        target.mapView = null;
        target.terminalDeparturesPager = null;
        target.terminalDeparturesTabLayout = null;
        target.terminalDeparturesTabSeparator = null;
        target.terminalInformationHeader = null;
    }
}
