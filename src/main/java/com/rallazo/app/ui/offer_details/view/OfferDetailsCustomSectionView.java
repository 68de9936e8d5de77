/*
 * A section block for the offer details screen: the constructor inflates a title-and-detail layout
 * into this view and binds its two text views, and setSectionText fills both.
 */
package com.rallazo.app.ui.offer_details.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rallazo3.R;

public class OfferDetailsCustomSectionView extends LinearLayout
{
    @BindView(R.id.tv_section_title)
    protected TextView textViewSectionTitle;

    @BindView(R.id.tv_section_detail)
    protected TextView textViewSectionDetail;

    public OfferDetailsCustomSectionView(final Context context)
    {
        super(context);
        inflate(context, R.layout.custom_view_offer_details, this);
        // Binding must come after inflation, because the two text views exist only once the layout
        // is attached to this view.
        ButterKnife.bind(this);
    }

    public void setSectionText(final String title, final CharSequence text)
    {
        textViewSectionTitle.setText(title);
        textViewSectionDetail.setText(text);
    }
}
