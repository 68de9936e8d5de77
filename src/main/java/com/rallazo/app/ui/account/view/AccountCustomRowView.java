/*
 * A row view that inflates custom_view_account_row into itself and sets its start icon, title and
 * end arrow from the XML attributes passed to its only constructor. The title can be replaced
 * later through setTitle.
 */
package com.rallazo.app.ui.account.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallazo.app.StyleableIds;
import com.rallazo3.R;

public class AccountCustomRowView extends LinearLayout {

    protected ImageView startIcon;
    protected TextView titleText;
    protected ImageView endArrow;

    public AccountCustomRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        Theme theme = context.getTheme();
        // No default style attribute or resource is given, so only values written in the layout
        // apply. Index 0 is the arrow flag, 1 the start icon and 2 the title.
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableIds.attrIdSet2, 0, 0);
        LayoutInflater.from(context).inflate(R.layout.custom_view_account_row, this);
        startIcon = this.findViewById(R.id.start_image);
        titleText = this.findViewById(R.id.row_item_title);
        endArrow = this.findViewById(R.id.icon_arrow);
        // An unset drawable gives null, and setIcon then hides the start icon instead of showing
        // an empty image.
        setIcon(a.getDrawable(1));
        // aapt gives this app's attrs type 1, so no layout attribute matches attrIdSet2's type-4
        // ids; layouts give the title as android:title instead.
        String title = a.getString(2);
        if (title == null) {
            // If neither attribute is present, title stays null and is still passed to setTitle.
            TypedArray framework = theme.obtainStyledAttributes(attrs, new int[] {android.R.attr.title}, 0, 0);
            title = framework.getString(0);
            framework.recycle();
        }
        this.setTitle(title);
        // The arrow stays visible unless the attribute is explicitly false.
        setEndIcon(a.getBoolean(0, true));
        // Recycled only after every read above, since a recycled TypedArray must not be used
        // again.
        a.recycle();
    }

    private void setEndIcon(Boolean status) {
        if (status) {
            endArrow.setVisibility(VISIBLE);
        } else {
            endArrow.setVisibility(GONE);
        }
    }

    private void setIcon(Drawable icon) {
        if (icon != null) {
            startIcon.setImageDrawable(icon);
            startIcon.setVisibility(VISIBLE);
        } else {
            startIcon.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }
}
