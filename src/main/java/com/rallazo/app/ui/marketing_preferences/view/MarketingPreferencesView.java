/*
 * Screen view for the PP marketing-preferences flow, acting as the LoginPresenter's LoginView.
 * Construction inflates the layout and looks up the toggles, boxes and buttons. It then attaches
 * itself to the presenter at the given flow step and sets up the toolbar on the hosting
 * MarketingPreferencesActivity. The presenter drives the screen through LoginView callbacks: they
 * fill the toggles from a MarketingPreference, lock or free the data-consent toggle, show errors
 * and progress, and finish the activity. The save button sends the toggle states back to the
 * presenter, the reject button sends a help request, and removing a child view detaches the
 * presenter.
 */
package com.rallazo.app.ui.marketing_preferences.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.rallazo.app.ui.base.ToggleView;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo3.R;

import app.inventory.MarketingPreference;
import app.login2.LoginPresenter;
import app.ui2.ConfirmDialog;

public class MarketingPreferencesView extends ConstraintLayout implements
        LoginPresenter.LoginView {

    /**
     * Flow number passed in by the activity, where 1 is login and 2 is account; 2 adds an up
     * button to the toolbar.
     */
    private int flowType;
    private ToggleView mailToggle, emailToggle, smsToggle, phoneToggle, profilingToggle, dataConsentToggle;
    private View contactsBox;
    private View profilingBox;
    private TextView noteText;
    private View saveButton;
    private View rejectButton;
    private TextView errorText;
    private Toolbar toolbar;
    private LoginPresenter presenter;
    private CollapsingToolbarLayout collapsingToolbar;
    private NestedScrollView scrollView;

    public MarketingPreferencesView(Context context, int flowType, LoginPresenter presenter) {
        super(context);
        this.flowType = flowType;
        // Both fields are set before initViews, which passes them to the presenter and reads
        // flowType in setupToolbar.
        this.presenter = presenter;
        initViews(context);
    }

    private void setupToolbar() {
        collapsingToolbar.setTitle(getResources().getString(R.string.dataconsent_title));

        // The context must be the MarketingPreferencesActivity itself; any other context makes
        // this cast throw ClassCastException.
        AppCompatActivity activity = (MarketingPreferencesActivity) getContext();
        activity.setSupportActionBar(toolbar);
        if (flowType == 2 && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initViews(Context context) {
        inflate(context, R.layout.view_marketing_preferences, this);
        toolbar = findViewById(R.id.gdpr_toolbar);

        scrollView = findViewById(R.id.marketing_preferences_content);
        mailToggle = findViewById(R.id.gdpr_contact_mail);
        emailToggle = findViewById(R.id.gdpr_contact_email);
        smsToggle = findViewById(R.id.gdpr_contact_sms);
        phoneToggle = findViewById(R.id.gdpr_contact_phone);
        profilingToggle = findViewById(R.id.gdpr_profiling_toggle);
        dataConsentToggle = findViewById(R.id.gdpr_data_consent);
        contactsBox = findViewById(R.id.gdpr_contacts_box);
        profilingBox = findViewById(R.id.gdpr_profiling_box);
        saveButton = findViewById(R.id.save_preferences_button);
        rejectButton = findViewById(R.id.reject_preferences_button);
        errorText = findViewById(R.id.gdpr_error_message);
        noteText = findViewById(R.id.gdpr_note);
        collapsingToolbar = findViewById(R.id.collapsingToolbar);

        saveButton.setOnClickListener(this::onSaveClicked);
        rejectButton.setOnClickListener(this::onRejectClicked);

        // The view attaches only after every findViewById, so presenter callbacks find their view
        // fields already set.
        presenter.attachViewAtStep(this, flowType);
        setupToolbar();
    }

    private void onToggleClicked(View view) {
        Switch toggleSwitch = view.findViewById(R.id.toggle_view_switch);
        // Flips the Switch inside the tapped ToggleView and hands its new checked state to
        // presenter.setLoading.
        toggleSwitch.setChecked(!toggleSwitch.isChecked());
        presenter.setLoading(toggleSwitch.isChecked());
    }

    @Override
    public void showHelp() {
        // The logout button calls presenter.loadProfile through onLogoutConfirmed.
        new ConfirmDialog.Builder(getContext())
                .setTitle2(R.string.dataconsent_alert_title)
                .setMessage(R.string.dataconsent_alert_required)
                .setNegativeButton(R.string.dataconsent_alert_logout,
                        this::onLogoutConfirmed)
                .setPositiveButton(R.string.dataconsent_alert_back,
                        MarketingPreferencesView::onBackConfirmed)
                .build()
                .show();
    }

    @Override
    public void showIntroScreen() {
        AppCompatActivity activity = (MarketingPreferencesActivity) getContext();
        // Guarded because the activity may have no support action bar, in which case nothing
        // changes.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        }
    }

    @Override
    public void showSignInScreen() {
        // Leaves the consent toggle editable and unchecked; showRegistrationScreen instead checks
        // it and disables it.
        dataConsentToggle.setEnabled(true);
        dataConsentToggle.setChecked(false);
    }

    @Override
    public void navigateHome() {
        Intent intent = new Intent();
        // The caller of this activity receives RESULT_OK with data_consent set to true before the
        // activity finishes.
        intent.putExtra("data_consent", true);
        MarketingPreferencesActivity gdprScreen = (MarketingPreferencesActivity) getContext();
        gdprScreen.setResult(Activity.RESULT_OK, intent);
        gdprScreen.finish();
    }

    @Override
    public void showProfileScreen() {
        Intent intent = LoginActivity.newIntentReturnToCaller(getContext(), true, false);
        // CLEAR_TOP closes any activities above an existing LoginActivity. navigateHome then
        // returns a result and finishes this screen too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getContext().startActivity(intent);
        navigateHome();
    }

    @Override
    public void showSession(MarketingPreference preference) {
        mailToggle.setChecked(preference.isMail());
        emailToggle.setChecked(preference.isEmail());
        smsToggle.setChecked(preference.isSms());
        phoneToggle.setChecked(preference.isPhone());
        profilingToggle.setChecked(preference.isProfilingTracking());
        // The note text follows the same flag as the contact box, so both appear or vanish
        // together.
        contactsBox.setVisibility(preference.isShowMarketingPreferences() ? VISIBLE : GONE);
        profilingBox.setVisibility(preference.isShowProfiling() ? VISIBLE : GONE);
        noteText.setVisibility(preference.isShowMarketingPreferences() ? VISIBLE : GONE);
    }

    @Override
    public void showRegistrationScreen() {
        dataConsentToggle.setEnabled(false);
        dataConsentToggle.setChecked(true);
    }

    @Override
    public void showErrorMessage(int message) {
        // message is a string resource id, and scrolling to the top brings the error into view.
        errorText.setText(message);
        errorText.setVisibility(VISIBLE);
        scrollView.scrollTo(0,0);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        // Runs for every child removed through this method, detaching the presenter each time.
        presenter.detachView();
    }

    public void savePreferences() {
        // Box visibility is sent back as the show flags, so whatever showSession hid stays hidden.
        // For example, a hidden profiling box yields setShowProfiling(false).
        presenter.login(MarketingPreference.builder()
                .setMail(mailToggle.isChecked())
                .setEmail(emailToggle.isChecked())
                .setSms(smsToggle.isChecked())
                .setPhone(phoneToggle.isChecked())
                .setProfilingTracking(profilingToggle.isChecked())
                .setDataConsent(dataConsentToggle.isChecked())
                .setShowProfiling(profilingBox.getVisibility() == View.VISIBLE)
                .setShowMarketingPreferences(contactsBox.getVisibility() == View.VISIBLE)
                .build());
    }

    @Override
    public void clearErrors() {
        dataConsentToggle.setChecked(false);
        // Clears consent and routes taps on the toggle through onToggleClicked, which flips the
        // switch and reports its state to the presenter.
        dataConsentToggle.setOnClickListener(this::onToggleClicked);
    }

    private static void onBackConfirmed(View view) {
    }

    private void onSaveClicked(View view) {
        savePreferences();
    }

    private void onRejectClicked(View view) {
        rejectPreferences();
    }

    private void onLogoutConfirmed(View view) {
        presenter.loadProfile();
    }

    @Override
    public void showProgress() {
        // showProgress and hideProgress only change whether the save button is enabled. The
        // progress indicator is shown by showAccountDetails and hidden by dismissDialog.
        saveButton.setEnabled(true);
    }

    @Override
    public void dismissDialog() {
        findViewById(R.id.progress_indicator).setVisibility(GONE);
    }

    @Override
    public void showAccountDetails() {
        findViewById(R.id.progress_indicator).setVisibility(VISIBLE);
    }

    @Override
    public void hideProgress() {
        saveButton.setEnabled(false);
    }

    public void rejectPreferences() {
        // Rejecting passes control to presenter.onHelpClicked, which decides what happens next.
        presenter.onHelpClicked();
    }
}
