/*
 * ButterKnife binding for ProfileDetailsFragment. The constructor looks up every annotated view in
 * the inflated layout, stores each one in the fragment's fields and attaches the click handler for
 * the visit-page link. unbind reverses this by nulling each field and removing that listener. It
 * throws if called a second time.
 */
package com.rallazo.app.ui.profile_details.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallazo3.R;

/**
 * Instantiate the UI elements for the ProfileDetailsFragment
 */
public class ProfileDetailsFragment_ViewBinding implements Unbinder {

    private ProfileDetailsFragment target;

    /**
     * Kept so unbind can remove the click listener after the target's fields are cleared.
     */
    private View visitPageView;

    public ProfileDetailsFragment_ViewBinding(
            ProfileDetailsFragment target, View source
    ) {

        this.target = target;

        target.cardExpiredWarning = Utils.findRequiredViewAsType(source, R.id.cardExpiredWarning, "field 'cardExpiredWarning'", RelativeLayout.class);
        target.memberName = Utils.findRequiredViewAsType(source, R.id.memberName, "field 'memberName'", TextView.class);
        // The membershipNumber field is bound to the account_header_number id, not to a matching
        // name.
        target.membershipNumber = Utils.findRequiredViewAsType(source, R.id.account_header_number, "field 'membershipNumber'", TextView.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.cardNumber = Utils.findRequiredViewAsType(source, R.id.cardNumber, "field 'cardNumber'", TextView.class);
        target.cardExpiry = Utils.findRequiredViewAsType(source, R.id.cardExpiry, "field 'cardExpiry'", TextView.class);

        // Visit page warning
        View view = Utils.findRequiredView(source, R.id.visit_page_warning, "field 'visitPageURL' and method 'onViewClicked'");
        // findRequiredView fetches the view once for both the field and the listener, and castView
        // then checks that it is a TextView.
        target.visitPageURL = Utils.castView(view, R.id.visit_page_warning, "field 'visitPageURL'", TextView.class);
        visitPageView = view;
        // The debouncing listener drops taps that arrive before the current one is dispatched, so
        // a quick double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target here is the constructor parameter, so it still points at the fragment
                // after this.target is nulled. Removing the listener in unbind is what stops this
                // call.
                target.onViewClicked(p0);
            }
        });
        // End visit page warning

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.navbarTitle = Utils.findRequiredViewAsType(source, R.id.navbarTitle, "field 'navbarTitle'", TextView.class);
        target.header_profile = Utils.findRequiredViewAsType(source, R.id.header_profile, "field 'header_profile'", LinearLayout.class);
        target.headerMemberDetails = Utils.findRequiredViewAsType(source, R.id.memberDetailsSectionHeader, "field 'headerMemberDetails'", LinearLayout.class);
        target.headerPaymentCard = Utils.findRequiredViewAsType(source, R.id.paymentCardSectionHeader, "field 'headerPaymentCard'", LinearLayout.class);
        // The divider needs no type check because the field is a plain View.
        target.paymentCardDivider = Utils.findRequiredView(source, R.id.payment_card_divider, "field 'paymentCardDivider'");
        target.accessOnPaymentCardHint = Utils.findRequiredViewAsType(source, R.id.accessOnPaymentCardHint, "field 'accessOnPaymentCardHint'", TextView.class);
    }

    @Override
    public void unbind() {
        ProfileDetailsFragment target = this.target;
        // A second unbind throws rather than clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cardExpiredWarning = null;
        target.memberName = null;
        target.membershipNumber = null;
        target.username = null;
        target.email = null;
        target.phone = null;
        target.cardNumber = null;
        target.cardExpiry = null;
        target.visitPageURL = null;
        target.toolbar = null;
        target.scrollView = null;
        target.navbarTitle = null;
        target.header_profile = null;
        target.headerMemberDetails = null;
        target.headerPaymentCard = null;
        target.paymentCardDivider = null;
        target.accessOnPaymentCardHint = null;

        // Detaching the listener drops the reference to the fragment that the anonymous class
        // holds.
        visitPageView.setOnClickListener((View.OnClickListener) null);
        visitPageView = null;
    }
}
