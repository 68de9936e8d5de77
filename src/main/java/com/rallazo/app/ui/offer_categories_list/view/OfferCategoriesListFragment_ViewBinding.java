/*
 * Links each @BindView field of OfferCategoriesListFragment to its view in the inflated layout and
 * clears the fields again on unbind. findRequiredViewAsType throws when an id is missing or the
 * view is not of the given class. The carousel fields are checked only against the raw
 * CarouselView class, since generic type arguments are erased at runtime.
 */
package com.rallazo.app.ui.offer_categories_list.view;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo.app.ui.base.CarouselView;
import com.rallazo3.R;

public class OfferCategoriesListFragment_ViewBinding implements Unbinder {
  private OfferCategoriesListFragment target;

  public OfferCategoriesListFragment_ViewBinding(OfferCategoriesListFragment target, View source) {
    this.target = target;

    // Each field is set independently, so a failed lookup partway leaves the fields assigned
    // before it in place.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.airportName = Utils.findRequiredViewAsType(source, R.id.airport_name, "field 'airportName'", TextView.class);
    target.terminalName = Utils.findRequiredViewAsType(source, R.id.terminal_name, "field 'terminalName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.carouselRetailOffers = Utils.findRequiredViewAsType(source, R.id.carousel_retail_offers, "field 'carouselRetailOffers'", CarouselView.class);
    target.carouselDiningOffers = Utils.findRequiredViewAsType(source, R.id.carousel_dining_offers, "field 'carouselDiningOffers'", CarouselView.class);
    target.carouselSpaOffers = Utils.findRequiredViewAsType(source, R.id.carousel_spa_offers, "field 'carouselSpaOffers'", CarouselView.class);
    target.carouselAirportWideOffers = Utils.findRequiredViewAsType(source, R.id.carousel_wide_airports, "field 'carouselAirportWideOffers'", CarouselView.class);
    target.navigationBarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navigationBarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OfferCategoriesListFragment target = this.target;
    // A second unbind throws IllegalStateException, because target is nulled on the first call.
    // The fragment calls it once, from onDestroyView, after each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.airportName = null;
    target.terminalName = null;
    target.scrollView = null;
    target.carouselRetailOffers = null;
    target.carouselDiningOffers = null;
    target.carouselSpaOffers = null;
    target.carouselAirportWideOffers = null;
    target.navigationBarTitle = null;
  }
}
