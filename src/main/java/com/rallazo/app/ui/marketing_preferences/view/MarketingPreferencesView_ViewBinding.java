/*
 * Binds the fields and click handlers of a MarketingPreferencesView to views found in a source
 * hierarchy, and undoes that binding. The constructor looks up each required view by id, casting
 * where a typed field is needed, and wires the save and reject buttons to the target's click
 * methods through debouncing listeners. It keeps the target and both button views so that unbind
 * can null every bound field and detach the listeners; unbind succeeds only once per binding.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rallazo.app.ui.base.ToggleView;
import com.rallazo3.R;

public class MarketingPreferencesView_ViewBinding implements Unbinder {

    private MarketingPreferencesView target;

    private View saveButtonView;

    private View rejectButtonView;

    public MarketingPreferencesView_ViewBinding(MarketingPreferencesView target, View source) {
        this.target = target;

        // A required view missing from the source fails with an exception that uses the quoted
        // description to name the field; the typed variant also casts to the given class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.gdpr_toolbar, "field 'toolbar'", Toolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.marketing_preferences_content, "field 'scrollView'", NestedScrollView.class);
        target.mailToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_contact_mail, "field 'mailToggle'", ToggleView.class);
        target.emailToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_contact_email, "field 'emailToggle'", ToggleView.class);
        target.smsToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_contact_sms, "field 'smsToggle'", ToggleView.class);
        target.phoneToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_contact_phone, "field 'phoneToggle'", ToggleView.class);
        target.trackingToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_profiling_toggle, "field 'trackingToggle'", ToggleView.class);
        target.consentToggle = Utils.findRequiredViewAsType(source, R.id.gdpr_data_consent, "field 'consentToggle'", ToggleView.class);
        target.contactsView = Utils.findRequiredView(source, R.id.gdpr_contacts_box, "field 'contactsView'");
        target.profilingView = Utils.findRequiredView(source, R.id.gdpr_profiling_box, "field 'profilingView'");

        // The save button is both a bound field and a click target, which is why its description
        // names a field and a method.
        View view;
        view = Utils.findRequiredView(source, R.id.save_preferences_button, "field 'saveButton' and method 'clickSaveButton'");
        target.saveButton = view;
        saveButtonView = view;
        // The debouncing listener filters rapid repeated clicks; a is its callback and forwards to
        // the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.clickSaveButton();
            }
        });

        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.gdpr_error_message, "field 'errorMessage'", TextView.class);
        target.gdprNote = Utils.findRequiredViewAsType(source, R.id.gdpr_note, "field 'gdprNote'", TextView.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);

        // The reject button has no field on the target, only a listener, so it is kept in
        // rejectButtonView for unbind to detach.
        view = Utils.findRequiredView(source, R.id.reject_preferences_button, "method 'clickRejectButton'");
        rejectButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void a(View v) {
                target.clickRejectButton();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is nulled before the target's fields, so a second unbind finds it null and
        // throws instead of clearing again.
        MarketingPreferencesView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.toolbar = null;
            target.scrollView = null;
            target.mailToggle = null;
            target.emailToggle = null;
            target.smsToggle = null;
            target.phoneToggle = null;
            target.trackingToggle = null;
            target.consentToggle = null;
            target.contactsView = null;
            target.profilingView = null;
            target.saveButton = null;
            target.errorMessage = null;
            target.gdprNote = null;
            target.collapsingToolbar = null;

            // The anonymous listeners capture the target, so removing them stops the button views
            // from keeping it reachable.
            saveButtonView.setOnClickListener((View.OnClickListener) null);
            saveButtonView = null;
            rejectButtonView.setOnClickListener((View.OnClickListener) null);
            rejectButtonView = null;
        }
    }
}
