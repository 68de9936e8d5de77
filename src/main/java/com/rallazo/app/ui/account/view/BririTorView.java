/*
 * A panel for account entitlements. The constructor inflates custom_view_account_allocation, finds
 * its views and sets the title from attributes. setEntitlementData later fills the counts from a
 * BririTorViewModel. After that call, the remaining-visits slot shows either the count text or the
 * infinity icon, not both. The guest-visits text is hidden when its label is empty.
 */
package com.rallazo.app.ui.account.view;

import android.content.Context;
import android.content.res.Resources.Theme;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import briritor.BririTorViewModel;

import com.rallazo.app.StyleableIds;
import com.rallazo3.R;

public class BririTorView extends LinearLayout {


    private TextView remainingVisitsText;
    private TextView remainingVisitsLabel;
    private TextView pendingVisitsText;
    private TextView usedVisitsText;
    private ImageView infinityIcon;
    private TextView guestVisitsText;


    public BririTorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public BririTorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }


    /**
     * Every constructor ends here, and the views are looked up right after inflation, so the
     * fields are set before any setter can be called.
     */
    public BririTorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.custom_view_account_allocation, this);

        // The title view is needed only during construction, so it stays a local variable.
        TextView allocationTv = findViewById(R.id.allocation_title);
        remainingVisitsText = findViewById(R.id.allocation_visitremaining_tv);
        remainingVisitsLabel = findViewById(R.id.allocation_visitsremaining_label);
        pendingVisitsText = findViewById(R.id.allocation_visitspending_tv);
        usedVisitsText = findViewById(R.id.allocation_visitsused_tv);
        infinityIcon = findViewById(R.id.allocation_infinity_iv);
        guestVisitsText = findViewById(R.id.allocation_guest_visits);

        Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(attrs, StyleableIds.attrIdSet1, 0, 0);
        try {
            // aapt gives this app's attrs type 1, so a layout gives the title as android:title.
            TypedArray framework = theme.obtainStyledAttributes(attrs, new int[] {android.R.attr.title}, 0, 0);
            // The title resource is picked in this order: attrIdSet1 index 0, then android:title,
            // then account_entitlement_member. getResourceId returns an id only for a resource
            // reference, so a literal android:title string falls through to the default.
            allocationTv.setText(a.getResourceId(0, framework.getResourceId(0, R.string.account_entitlement_member)));
            framework.recycle();
        } finally {
            // The finally block recycles a even if a lookup above throws.
            a.recycle();
        }
    }


    /**
     * Hiding the count text leaves only the icon in the remaining-visits slot.
     */
    private void showInfinityIcon() {
        infinityIcon.setVisibility(VISIBLE);
        remainingVisitsText.setVisibility(GONE);
    }

    private void showRemainingText(String visitor) {
        remainingVisitsText.setVisibility(VISIBLE);
        remainingVisitsText.setText(visitor);
        infinityIcon.setVisibility(GONE);
    }

    /**
     * viewModel must not be null. Pending and used counts are set as given, with no empty check,
     * unlike the remaining count.
     */
    public void setEntitlementData(BririTorViewModel viewModel) {

        // guestVisits holds the remaining-visits count, not the guest label, which is read later
        // into a separate local.
        String guestVisits = viewModel.getVisitsRemaining();
        // An empty remaining count (unlimited visits) shows the infinity icon instead of a count.
        if (!android.text.TextUtils.isEmpty(guestVisits)) {
            showRemainingText(guestVisits);
        } else {
            showInfinityIcon();
        }

        pendingVisitsText.setText(viewModel.getVisitsPending());
        usedVisitsText.setText(viewModel.getVisitsUsed());

        // getGuestVisitsLabel() must not be null. An empty string hides this view, any other value
        // shows it.
        String guestVisitsText = viewModel.getGuestVisitsLabel();
        this.guestVisitsText.setVisibility(guestVisitsText.isEmpty() ? GONE : VISIBLE);
        // The local guestVisitsText shadows the field, so the view is reached through this.
        this.guestVisitsText.setText(guestVisitsText);
        // The remaining label is set on every call, whether the count or the icon is shown.
        remainingVisitsLabel.setText(viewModel.getVisitsRemainingLabel());
    }
}
