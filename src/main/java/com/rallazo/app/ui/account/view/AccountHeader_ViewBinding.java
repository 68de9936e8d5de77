/*
 * Binds the three header TextViews of an AccountHeader from a source view by resource id, casting
 * each to TextView. unbind nulls them and clears the target, and a second unbind throws
 * IllegalStateException.
 */
package com.rallazo.app.ui.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallazo3.R;

public class AccountHeader_ViewBinding implements Unbinder {
    private AccountHeader target;

    public AccountHeader_ViewBinding(AccountHeader target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view is not a TextView.
        target.accountTitleTextView = Utils.findRequiredViewAsType(source, R.id.account_header_title, "field 'accountTitleTextView'", TextView.class);
        target.membershipNumberTextView = Utils.findRequiredViewAsType(source, R.id.account_header_number, "field 'membershipNumberTextView'", TextView.class);
        target.membershipNumberLabelTextView = Utils.findRequiredViewAsType(source, R.id.account_header_label, "field 'membershipNumberLabelTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AccountHeader accountHeader = AccountHeader_ViewBinding.this.target;
        if (accountHeader == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any repeated call hit the check above.
        this.target = null;
        accountHeader.accountTitleTextView = null;
        accountHeader.membershipNumberTextView = null;
        accountHeader.membershipNumberLabelTextView = null;
    }
}
