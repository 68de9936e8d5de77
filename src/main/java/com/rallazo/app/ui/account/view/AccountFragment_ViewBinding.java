/*
 * Binds views from an inflated layout into fields of an AccountFragment and routes clicks on nine
 * of them to the fragment's single onViewClicked method. The constructor looks up each view by
 * resource id and, where a type is given, casts it, so the source layout must contain every listed
 * id with a matching view type. Clickable views are also kept in private fields here, because
 * unbind nulls the fragment's own fields before it detaches the click listeners. Construct once
 * per inflated layout and call unbind once. A second call throws.
 */
package com.rallazo.app.ui.account.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallazo.app.ui.base.ToggleView;
import com.rallazo3.R;

/**
 * Clears everything it set in unbind, so the fragment holds no view references after the binding
 * is released.
 */
public class AccountFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value here is how a repeated unbind is
     * detected.
     */
    private AccountFragment target;
    /**
     * These nine fields duplicate the fragment's clickable views so unbind can still reach them to
     * clear listeners after the fragment's fields are gone.
     */
    private View rowMarketingPreferencesView;
    private View rowLanguageView;
    private View rowProfileView;
    private View rowPrivacyView;
    private View rowTermsOfUseView;
    private View rowLogoutView;
    private View rowVisitHistoryView;
    private View loginButtonView;
    private View rowConditionsOfUseView;

    /**
     * The source is the root searched for every id, usually the fragment's inflated view. All
     * lookups happen here at once, so a missing id stops binding at that point.
     */
    public AccountFragment_ViewBinding(final AccountFragment target, View source) {
        this.target = target;
        // One local is reused for each clickable view between its lookup, cast, storage and
        // listener setup.
        View view;//NOSONAR
        // The description string names the field and method so that a failed lookup reports which
        // binding was missing.
        view = Utils.findRequiredView(source, R.id.rowMarketingPreferences, "field 'rowMarketingPreferences' and method 'onViewClicked'");
        // The view is found untyped first and cast separately, because the untyped view is also
        // what receives the listener and is stored for unbind.
        target.rowMarketingPreferences = Utils.castView(view, R.id.rowMarketingPreferences, "field 'rowMarketingPreferences'", AccountCustomRowView.class);
        rowMarketingPreferencesView = view;
        // Every clickable row forwards to the same onViewClicked, so the fragment must tell rows
        // apart by the view passed in. The debouncing listener drops repeat clicks that come
        // before it re-enables.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The divider is bound as a plain View with no cast and no listener.
        target.rowMarketingPreferencesDivider = Utils.findRequiredView(source, R.id.rowMarketingPreferencesDivider, "field 'rowMarketingPreferencesDivider'");
        view = Utils.findRequiredView(source, R.id.rowLanguage, "field 'rowLanguage' and method 'onViewClicked'");
        target.rowLanguage = Utils.castView(view, R.id.rowLanguage, "field 'rowLanguage'", AccountCustomRowView.class);
        rowLanguageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rowProfile, "field 'rowProfile' and method 'onViewClicked'");
        target.rowProfile = Utils.castView(view, R.id.rowProfile, "field 'rowProfile'", AccountCustomRowView.class);
        rowProfileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rowPrivacy, "field 'rowPrivacy' and method 'onViewClicked'");
        target.rowPrivacy = Utils.castView(view, R.id.rowPrivacy, "field 'rowPrivacy'", AccountCustomRowView.class);
        rowPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rowTermsOfUse, "field 'rowTermsOfUse' and method 'onViewClicked'");
        target.rowTermsOfUse = Utils.castView(view, R.id.rowTermsOfUse, "field 'rowTermsOfUse'", AccountCustomRowView.class);
        rowTermsOfUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rowLogout, "field 'rowLogout' and method 'onViewClicked'");
        target.rowLogout = Utils.castView(view, R.id.rowLogout, "field 'rowLogout'", AccountCustomRowView.class);
        rowLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rowVisitHistory, "field 'rowVisitHistory' and method 'onViewClicked'");
        // Unlike the other rows, this one is cast to LinearLayout, but it still gets the shared
        // click handler.
        target.rowVisitHistory = Utils.castView(view, R.id.rowVisitHistory, "field 'rowVisitHistory'", LinearLayout.class);
        rowVisitHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines lookup and cast in one call. These views get no
        // listener, so they need no private field.
        target.accountHeader = Utils.findRequiredViewAsType(source, R.id.accountHeader, "field 'accountHeader'", AccountHeader.class);
        target.loginSection = Utils.findRequiredViewAsType(source, R.id.accountLoginSection, "field 'loginSection'", LinearLayout.class);
        target.fullWidthLineTop = Utils.findRequiredView(source, R.id.fullWidthLineTop, "field 'fullWidthLineTop'");
        target.fullWidthLineBottom = Utils.findRequiredView(source, R.id.fullWidthLineBottom, "field 'fullWidthLineBottom'");
        target.versionText = Utils.findRequiredViewAsType(source, R.id.versionText, "field 'versionText'", TextView.class);
        target.buildNumber = Utils.findRequiredViewAsType(source, R.id.buildNumber, "field 'buildNumber'", TextView.class);
        // The resource id differs from the field name. The description uses the field name,
        // loginButton.
        view = Utils.findRequiredView(source, R.id.accountLoginButton, "field 'loginButton' and method 'onViewClicked'");
        target.loginButton = Utils.castView(view, R.id.accountLoginButton, "field 'loginButton'", Button.class);
        loginButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lastUpdatedTextView = Utils.findRequiredViewAsType(source, R.id.account_visithistory_lastupdated_tv, "field 'lastUpdatedTextView'", TextView.class);
        target.visitChargeValidityTextView = Utils.findRequiredViewAsType(source, R.id.allocation_visitcharge_validity, "field 'visitChargeValidityTextView'", TextView.class);
        target.allocationContainer = Utils.findRequiredView(source, R.id.allocation_container, "field 'allocationContainer'");
        // Both allocation fields use the BririTorView type but different ids.
        target.primaryAllocationView = Utils.findRequiredViewAsType(source, R.id.account_allocation, "field 'primaryAllocationView'", BririTorView.class);
        target.guestAllocationView = Utils.findRequiredViewAsType(source, R.id.account_guestallocation, "field 'guestAllocationView'", BririTorView.class);
        view = Utils.findRequiredView(source, R.id.rowConditionsOfUse, "field 'rowConditionsOfUse' and method 'onViewClicked'");
        target.rowConditionsOfUse = Utils.castView(view, R.id.rowConditionsOfUse, "field 'rowConditionsOfUse'", AccountCustomRowView.class);
        rowConditionsOfUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Two similar names are bound to different ids: the ToggleView from rowFingerprintAccess
        // and the LinearLayout from ll_account_fingerprint.
        target.rowFingerprintAccessSwitch = Utils.findRequiredViewAsType(source, R.id.rowFingerprintAccess, "field 'rowFingerprintAccessSwitch'", ToggleView.class);
        target.rowFingerPrintAccess = Utils.findRequiredViewAsType(source, R.id.ll_account_fingerprint, "field 'rowFingerPrintAccess'", LinearLayout.class);
        target.newDesignDivider = Utils.findRequiredView(source, R.id.new_design_divider, "field 'newDesignDivider'");
        target.newDesignToggle = Utils.findRequiredViewAsType(source, R.id.rowShowNewDesign, "field 'newDesignToggle'", ToggleView.class);
        target.entitlementTopDivider = Utils.findRequiredView(source, R.id.entitlement_top_divider, "field 'entitlementTopDivider'");
    }

    @Override
    public void unbind() {
        // The target is read before it is cleared so the fragment's fields can still be nulled
        // through this local.
        AccountFragment accountFragment = AccountFragment_ViewBinding.this.target;
        if (accountFragment == null) {
            // Reached on a second unbind, after the target has already been nulled.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so any later call fails at the check above.
        this.target = null;
        // Every field the constructor assigned on the fragment is nulled, including the
        // non-clickable ones.
        accountFragment.rowMarketingPreferences = null;
        accountFragment.rowMarketingPreferencesDivider = null;
        accountFragment.rowLanguage = null;
        accountFragment.rowProfile = null;
        accountFragment.rowPrivacy = null;
        accountFragment.rowTermsOfUse = null;
        accountFragment.rowLogout = null;
        accountFragment.rowVisitHistory = null;
        accountFragment.accountHeader = null;
        accountFragment.loginSection = null;
        accountFragment.fullWidthLineTop = null;
        accountFragment.fullWidthLineBottom = null;
        accountFragment.versionText = null;
        accountFragment.buildNumber = null;
        accountFragment.loginButton = null;
        accountFragment.lastUpdatedTextView = null;
        accountFragment.visitChargeValidityTextView = null;
        accountFragment.allocationContainer = null;
        accountFragment.primaryAllocationView = null;
        accountFragment.guestAllocationView = null;
        accountFragment.rowConditionsOfUse = null;
        accountFragment.rowFingerprintAccessSwitch = null;
        accountFragment.rowFingerPrintAccess = null;
        accountFragment.newDesignDivider = null;
        accountFragment.newDesignToggle = null;
        accountFragment.entitlementTopDivider = null;
        // Each anonymous listener captures the fragment through the final target parameter.
        // Removing the listeners drops that reference from the views, then the stored view is
        // released.
        rowMarketingPreferencesView.setOnClickListener((View.OnClickListener) null);
        rowMarketingPreferencesView = null;
        rowLanguageView.setOnClickListener((View.OnClickListener) null);
        rowLanguageView = null;
        rowProfileView.setOnClickListener((View.OnClickListener) null);
        rowProfileView = null;
        rowPrivacyView.setOnClickListener((View.OnClickListener) null);
        rowPrivacyView = null;
        rowTermsOfUseView.setOnClickListener((View.OnClickListener) null);
        rowTermsOfUseView = null;
        rowLogoutView.setOnClickListener((View.OnClickListener) null);
        rowLogoutView = null;
        rowVisitHistoryView.setOnClickListener((View.OnClickListener) null);
        rowVisitHistoryView = null;
        loginButtonView.setOnClickListener((View.OnClickListener) null);
        loginButtonView = null;
        rowConditionsOfUseView.setOnClickListener((View.OnClickListener) null);
        rowConditionsOfUseView = null;
    }
}
