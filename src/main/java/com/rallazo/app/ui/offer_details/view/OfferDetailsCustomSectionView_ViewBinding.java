/*
 * Assigns the two text fields of an OfferDetailsCustomSectionView from views found in a source
 * view, and clears them again on unbind.
 */
package com.rallazo.app.ui.offer_details.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class OfferDetailsCustomSectionView_ViewBinding implements Unbinder
{
  private OfferDetailsCustomSectionView target;

  public OfferDetailsCustomSectionView_ViewBinding(OfferDetailsCustomSectionView target,
      View source)
  {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted text
    // names the field in that error.
    target.textViewSectionTitle = Utils.findRequiredViewAsType(source, R.id.tv_section_title, "field 'textViewSectionTitle'", TextView.class);
    target.textViewSectionDetail = Utils.findRequiredViewAsType(source, R.id.tv_section_detail, "field 'textViewSectionDetail'", TextView.class);
  }

  @Override
  public void unbind()
  {
    OfferDetailsCustomSectionView target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSectionTitle = null;
    target.textViewSectionDetail = null;
  }
}
