/*
 * LinearLayout that inflates the title/subtitle layout into itself and keeps its two text views.
 * The shorter constructors pass 0 for defStyleAttr and defStyleRes, so both end in the
 * four-argument one.
 */
package com.rallazo.app.ui.history_details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallazo3.R;

public class HistoryDetailsPartial extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;

    public HistoryDetailsPartial(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HistoryDetailsPartial(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public HistoryDetailsPartial(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // With this as the root, the inflated children are attached to this layout, so the lookups
        // below search this view.
        inflate(context, R.layout.partial_history_details_title_subtitle, this);

        titleView = findViewById(R.id.history_details_title);
        subtitleView = findViewById(R.id.history_details_subtitle);
    }


}
