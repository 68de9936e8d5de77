/*
 * Shows the account screen, switching between a logged-in layout (header, profile and logout rows,
 * visit allocations, fingerprint toggle) and a logged-out layout with a login section. Views are
 * bound with ButterKnife in onCreateView. onActivityCreated then subscribes to the view model's Rx
 * streams, whose results fill the views and set their visibility, and observes the repository's
 * account state, which sends a logged-out result through a LoggedOutNavigator. Clicks go to the
 * view model, the repository, dialogs or the biometric prompt. Subscriptions and bindings are kept
 * in the disposables and unbinder fields and released in onDestroyView, where the destroyed flag
 * that backs isAlive is also set.
 */
package com.rallazo.app.ui.account.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.rallazo.app.analytics.events.AnalyticsEvent;
import com.rallazo.app.analytics.events.FingerprintToggleEvent;
import com.rallazo.app.analytics.events.LogoutEvent;
import com.rallazo.app.config.ConfigRepository;
import com.rallazo.app.ui.account.viewmodel.AccountRepository;
import com.rallazo.app.ui.account.viewmodel.AccountRepository.AccountState;
import com.rallazo.app.ui.account.viewmodel.AccountViewModel;
import com.rallazo.app.ui.account.viewmodel.EntitlementData;
import app.ui2.BaseFragment;
import app.ui2.BasePresenter;
import com.rallazo.app.ui.base.CustomDialog;
import com.rallazo.app.ui.base.ToggleView;
import com.rallazo.app.ui.biometrics.BiometricAuthenticator;
import com.rallazo.app.ui.FeatureFlags;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.util.StringUtils;
import com.rallazo.domain.analytics.Analytics;
import com.rallazo.domain.common.Resource;
import com.rallazo.domain.model.account.Account;
import com.rallazo3.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import view.util.ViewExtensionsKt;

public class AccountFragment extends BaseFragment {

  /**
   * Source of every Rx stream subscribed in observeViewModel and the target of most row clicks; it
   * is refreshed on each resume.
   */
  @Inject AccountViewModel viewModel;
  /**
   * Supplies the account state observed in observeAccountState and performs logout from the logout
   * row.
   */
  @Inject AccountRepository accountRepository;
  /**
   * Handed, together with the host activity, to a new PrivacyNavigator each time the privacy row
   * is clicked.
   */
  @Inject
  ConfigRepository privacyNavigator;

  /**
   * Every field from here to newDesignToggle is set by ButterKnife.bind in onCreateView and
   * cleared by unbinder.unbind in onDestroyView, so they may only be touched while the view
   * exists.
   */
  @BindView(R.id.accountHeader)
  protected AccountHeader accountHeader;
  @BindView(R.id.rowProfile)
  protected AccountCustomRowView rowProfile;
  @BindView(R.id.rowMarketingPreferences)
  protected AccountCustomRowView rowMarketingPreferences;
  @BindView(R.id.rowVisitHistory)
  protected LinearLayout rowVisitHistory;
  /**
   * Shared parent of both allocation views: either allocation result with a value makes it
   * visible, but only hideAllocations hides it again.
   */
  @BindView(R.id.allocation_container)
  protected View allocationContainer;
  @BindView(R.id.account_allocation)
  protected BririTorView primaryAllocationView;
  @BindView(R.id.account_guestallocation)
  protected BririTorView guestAllocationView;
  @BindView(R.id.allocation_visitcharge_validity)
  protected TextView visitChargeValidityTextView;
  @BindView(R.id.rowMarketingPreferencesDivider)
  protected View rowMarketingPreferencesDivider;
  @BindView(R.id.rowLanguage)
  protected AccountCustomRowView rowLanguage;
  @BindView(R.id.rowPrivacy)
  protected AccountCustomRowView rowPrivacy;
  @BindView(R.id.rowTermsOfUse)
  protected AccountCustomRowView rowTermsOfUse;
  @BindView(R.id.rowConditionsOfUse)
  protected AccountCustomRowView rowConditionsOfUse;
  @BindView(R.id.rowLogout)
  protected AccountCustomRowView rowLogout;
  @BindView(R.id.versionText)
  protected TextView versionText;
  @BindView(R.id.account_visithistory_lastupdated_tv)
  protected TextView lastUpdatedTextView;
  @BindView(R.id.buildNumber)
  protected TextView buildNumber;
  @BindView(R.id.fullWidthLineTop)
  protected View fullWidthLineTop;
  @BindView(R.id.fullWidthLineBottom)
  protected View fullWidthLineBottom;
  @BindView(R.id.accountLoginButton)
  protected Button loginButton;
  @BindView(R.id.accountLoginSection)
  protected LinearLayout loginSection;
  @BindView(R.id.ll_account_fingerprint)
  protected LinearLayout rowFingerPrintAccess;
  @BindView(R.id.rowFingerprintAccess)
  protected ToggleView rowFingerprintAccessSwitch;
  @BindView(R.id.entitlement_top_divider)
  protected View entitlementTopDivider;
  @BindView(R.id.new_design_divider)
  protected View newDesignDivider;
  @BindView(R.id.rowShowNewDesign)
  protected ToggleView newDesignToggle;

  /**
   * Returned by ButterKnife.bind; calling unbind on it in onDestroyView releases the view fields
   * above.
   */
  private Unbinder unbinder;
  /**
   * Cleared in onCreateView and set in onDestroyView, so isAlive reports whether the current view
   * is still in place.
   */
  private boolean destroyed = false;
  /**
   * Holds every view-model subscription; once disposed, a CompositeDisposable immediately disposes
   * anything added to it, which is why observeViewModel installs a new one.
   */
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  protected BasePresenter getPresenter() {
    return getViewModel();
  }

  public static AccountFragment newInstance() {
    return new AccountFragment();
  }

  // onCreate

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // onCreateView

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The base class creates the view; binding must follow at once so the fields are set before
    // applyTheme and setupViews use them.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    // Cleared again so a fragment whose view was destroyed and then recreated reports alive.
    destroyed = false;

    // The theme is applied only here, so a change made with the new-design toggle shows on the
    // next view creation.
    applyTheme(view);
    setupViews();

    return view;
  }

  // onViewCreated

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ViewExtensionsKt.setLightStatusBar(view);
  }

  // onActivityCreated

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // Runs after onCreateView, so the bound views that observeViewModel touches, such as the
    // fingerprint switch, already exist.
    init();
    observeViewModel();
    observeAccountState();
  }

  private void observeAccountState() {
    AccountFragment fragment = this;
    // The callback handed to the navigator shows the logged-out layout through onLoggedOutRequest.
    LoggedOutNavigator navigator =
        new LoggedOutNavigator(
            requireActivity(),
            () -> {
              fragment.onLoggedOutRequest();
              return null;
            });
    // Tied to the view lifecycle owner rather than the fragment, so the observer follows each
    // recreated view.
    accountRepository.getState().observe(getViewLifecycleOwner(), state -> handleAccountState(navigator, state));
  }

  private Unit onLoggedOutRequest() {
    showLoggedOutState();
    return null;
  }

  /**
   * Only a loaded state that is not logged in reaches the navigator; a loaded logged-in state does
   * nothing, an error state is only logged, and other state types are ignored.
   */
  private static void handleAccountState(
      LoggedOutNavigator navigator, AccountState state) {
    if (state instanceof AccountState.AccountStateLoaded) {
      if (!((AccountState.AccountStateLoaded) state).isLoggedIn()) {
        navigator.onLoggedOut();
      }

    } else if (state instanceof AccountState.AccountStateError) {
      Log.e("AccountFragment", "Unhandleable error", ((AccountState.AccountStateError) state).getError());
    }
  }

  protected AccountViewModel getViewModel() {
    return viewModel;
  }

  // onResume

  @Override
  public void onResume() {
    super.onResume();

    // Runs on every resume, so coming back to the screen reloads the data behind the streams
    // subscribed in observeViewModel.
    viewModel.refresh();

    Analytics.track(AnalyticsEvent.ACCOUNT);
  }

  // onPause

  @Override
  public void onPause() {
    super.onPause();
  }

  // ViewModel

  private void observeViewModel() {
    // Disposing the old set first stops a repeated call from leaving duplicate subscriptions that
    // would update the views twice.
    disposables.dispose();
    disposables = new CompositeDisposable();
    AccountFragment fragment = this;

    // The account result chooses between the logged-in and logged-out layouts; failures of this
    // stream are logged, while errors() delivers errors as ordinary items.
    disposables.add(
        viewModel
            .account()
            .subscribe(
                result -> {
                  fragment.onAccountResult(result);
                },
                error -> logUnhandledError(error)));
    disposables.add(viewModel
            .errors()
            .subscribe(error -> logUnhandleableError(error)));

    disposables.add(
        viewModel.primaryAllocation()
        .subscribe(fragment::onPrimaryAllocationResult));

    disposables.add(
        viewModel.visitChargeValidity()
            .subscribe(fragment::onChargeValidityResult));

    disposables.add(
        viewModel.guestAllocation()
            .subscribe(fragment::onGuestAllocationResult));

    disposables.add(
        viewModel.lastUpdated().subscribe(fragment::updateLastUpdated));

    // This is the one stream here that is moved to the main thread before it changes view
    // visibility.
    disposables.add(
        viewModel.fingerprintAvailable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(fragment::setFingerprintSectionVisible));

    disposables.add(
        viewModel.fingerprintEnabled()
            .subscribe(fragment::setFingerprintChecked));

    // Setting the listener replaces any earlier one, so repeated calls still leave a single
    // handler on the switch.
    rowFingerprintAccessSwitch.setOnClickListener((View.OnClickListener) view -> fragment.onFingerprintToggleClicked(view));
  }

  /**
   * A resource without a value is treated as logged out rather than as an error.
   */
  private void onAccountResult(Resource result) throws Exception {
    if (result.hasValue()) {
      showAccount((Account) result.getValue());

    } else {
      showLoggedOutState();
    }
  }

  private static void logUnhandledError(Throwable error) throws Exception {
    Log.e("AccountFragment", "Unhandled error", error);
  }

  private static void logUnhandleableError(Throwable error) throws Exception {
    Log.e("AccountFragment", "Unhandleable error", error);
  }

  /**
   * An empty result hides only this view and leaves the shared container as it was, so the guest
   * allocation can keep it open.
   */
  private void onPrimaryAllocationResult(Resource result) throws Exception {
    if (result.hasValue()) {
      allocationContainer.setVisibility(View.VISIBLE);
      primaryAllocationView.setVisibility(View.VISIBLE);
      primaryAllocationView.setEntitlementData((EntitlementData) result.getValue());
    } else {
      primaryAllocationView.setVisibility(View.GONE);
    }
  }

  private void onChargeValidityResult(Resource result) throws Exception {
    // There is no hasValue check here; the string itself decides visibility in
    // showVisitChargeValidity, where an empty string hides the text.
    showVisitChargeValidity((String) result.getValue());
  }

  private void onGuestAllocationResult(Resource result) throws Exception {
    if (result.hasValue()) {
      allocationContainer.setVisibility(View.VISIBLE);
      guestAllocationView.setVisibility(View.VISIBLE);
      guestAllocationView.setEntitlementData((EntitlementData) result.getValue());
    } else {
      guestAllocationView.setVisibility(View.GONE);
    }
  }

  /**
   * The pair holds the unit first and the count as a Long second; values of other types make the
   * casts throw.
   */
  private void updateLastUpdated(Pair pair) throws Exception {
    String updatedDate = "";
    // Any count above one picks the plural text, so 0 and 1 both use the singular: (hours, 3)
    // gives the hours-ago string formatted with 3, while (minutes, 1) gives the minute-ago string.
    boolean isPlural = (Long) pair.second > 1;

    // A unit that matches no case leaves updatedDate empty, so only the label and a trailing space
    // are shown.
    switch ((AccountViewModel.LastUpdatedUnit) pair.first) {
      case days:
        {
          updatedDate =
              isPlural
                  ? getString(R.string.entitlements_lastupdated_date_days_ago, pair.second)
                  : getString(R.string.entitlements_lastupdated_date_day_ago, pair.second);
          break;
        }
      case hours:
        {
          updatedDate =
              isPlural
                  ? getString(R.string.entitlements_lastupdated_date_hours_ago, pair.second)
                  : getString(R.string.entitlements_lastupdated_date_hour_ago, pair.second);
          break;
        }
      case minutes:
        {
          updatedDate =
              isPlural
                  ? getString(R.string.entitlements_lastupdated_date_minutes_ago, pair.second)
                  : getString(R.string.entitlements_lastupdated_date_minute_ago, pair.second);
          break;
        }
    }

    String lastUpdated =
        StringUtils.format(
            "%s %s", getString(R.string.entitlements_last_updated), updatedDate);
    lastUpdatedTextView.setText(lastUpdated);
  }

  private void onFingerprintToggleClicked(View view) {
    // The checked state read at click time picks the action: checked opens a turn-off
    // confirmation, unchecked starts authentication. The analytics event records the requested
    // state before either outcome is known.
    if (((ToggleView) view).isChecked()) {
      showBiometricsOffDialog(rowFingerprintAccessSwitch);
      Analytics.track(new FingerprintToggleEvent(false, "account toggle"));
    } else {
      authenticateFingerprint(rowFingerprintAccessSwitch);
      Analytics.track(new FingerprintToggleEvent(true, "account toggle"));
    }
  }

  private void setFingerprintChecked(boolean checked) {
    rowFingerprintAccessSwitch.setChecked(checked);
  }

  private void setFingerprintSectionVisible(Boolean visible) {
    rowFingerPrintAccess.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private void showVisitChargeValidity(String validity) {
    visitChargeValidityTextView.setVisibility(!validity.isEmpty() ? View.VISIBLE : View.GONE);
    visitChargeValidityTextView.setText(validity);
  }

  /**
   * Fills the header, version, logged-in rows and marketing rows, then lets the view model decide
   * whether the host's navigation is shown for this account.
   */
  private void showAccount(Account account) {
    bindAccountHeader(account);
    updateVersionText();
    showLoggedInRows(account);
    updateMarketingVisibility(account);
    setNavigationVisible(viewModel.shouldShowNavigation(account));
  }

  /**
   * Counterpart of showAccount; the header is not rebound because hideAccountRows hides it.
   */
  private void showLoggedOutState() {
    updateVersionText();
    hideAccountRows();
    setNavigationVisible(false);
  }

  private void showLoggedInRows(Account account) {
    rowProfile.setVisibility(View.VISIBLE);
    rowLogout.setVisibility(View.VISIBLE);
    accountHeader.setVisibility(View.VISIBLE);
    rowVisitHistory.setVisibility(account.hasVisitHistory() ? View.VISIBLE : View.GONE);

    loginSection.setVisibility(View.GONE);

    fullWidthLineTop.setVisibility(View.VISIBLE);
    // The bottom line needs either section and the entitlement divider needs both: history without
    // entitlements shows the bottom line but no divider.
    fullWidthLineBottom.setVisibility(account.hasVisitHistory() || account.hasEntitlements() ? View.VISIBLE : View.GONE);
    entitlementTopDivider.setVisibility(account.hasVisitHistory() && account.hasEntitlements() ? View.VISIBLE : View.GONE);
  }

  private void updateMarketingVisibility(Account account) {
    // The marketing row and its divider read the same flag, so they appear and disappear together.
    boolean enabled = account.getMarketingPreferences().isEnabled();
    rowMarketingPreferences.setVisibility(enabled ? View.VISIBLE : View.GONE);
    rowMarketingPreferencesDivider.setVisibility(enabled ? View.VISIBLE : View.GONE);
  }

  private void hideAccountRows() {
    rowProfile.setVisibility(View.GONE);
    rowLogout.setVisibility(View.GONE);
    accountHeader.setVisibility(View.GONE);
    rowVisitHistory.setVisibility(View.GONE);
    rowMarketingPreferences.setVisibility(View.GONE);
    rowMarketingPreferencesDivider.setVisibility(View.GONE);

    loginSection.setVisibility(View.VISIBLE);

    fullWidthLineTop.setVisibility(View.GONE);
    fullWidthLineBottom.setVisibility(View.GONE);

    // The fingerprint row is hidden here as well, although its own stream can show it again
    // through setFingerprintSectionVisible.
    rowFingerPrintAccess.setVisibility(View.GONE);
    entitlementTopDivider.setVisibility(View.GONE);

    hideAllocations();
  }

  private void hideAllocations() {
    primaryAllocationView.setVisibility(View.GONE);
    guestAllocationView.setVisibility(View.GONE);
    allocationContainer.setVisibility(View.GONE);
    visitChargeValidityTextView.setVisibility(View.GONE);
  }

  // UI

  private void bindAccountHeader(Account account) {
    // requireNonNull makes a null subtitle throw a NullPointerException here instead of passing
    // null to bind.
    accountHeader.bind(account.getHeaderTitle(), Objects.requireNonNull(account.getHeaderSubtitle()));
  }

  public void updateVersionText() {
    String versionTxt =
        StringUtils.format("Version %s", getVersionName());
    versionText.setText(versionTxt);
  }

  private String getVersionName() {
    return "5.7.2";
  }

  // Layout

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_account;
  }

  /**
   * Hook for layout modifications before the new design toggle is set up; currently empty.
   */
  private void initEmptyHook() {}

  private void setupViews() {
    initEmptyHook();
    setupNewDesignToggle();
  }

  private void applyTheme(View view) {
    // Changes the status bar colour only when the new design is on; onViewCreated sets a light
    // status bar in either case.
    if (FeatureFlags.INSTANCE.isNewDesignEnabled()) {
      ViewExtensionsKt.setStatusBarThemeColor(view, com.dorvomex.sdk.R.attr.colorPrimaryDark);
      ViewExtensionsKt.setLightStatusBar(view);
    }
  }

  private void setupNewDesignToggle() {
    // Without the toggle feature, the divider and the toggle keep their inflated state and get no
    // listener.
    if (!FeatureFlags.INSTANCE.isNewDesignToggleAvailable()) {
      return;
    }

    newDesignDivider.setVisibility(View.VISIBLE);
    newDesignToggle.setVisibility(View.VISIBLE);
    newDesignToggle.setChecked(FeatureFlags.INSTANCE.isNewDesignEnabled());
    newDesignToggle.setOnClickListener((View.OnClickListener) view -> this.onNewDesignToggleClicked(view));
  }

  // Click

  private void onNewDesignToggleClicked(View view) {
    // As with the fingerprint switch, the state read at click time is taken as the current one and
    // its opposite is stored, so a checked toggle turns the flag off.
    if (((ToggleView) view).isChecked()) {
      setNewDesignEnabled(false);
    } else {
      setNewDesignEnabled(true);
    }
  }

  private void setNewDesignEnabled(boolean value) {
    // The flag is stored first and the toggle then synced to it; the theme itself waits for the
    // next applyTheme.
    FeatureFlags.INSTANCE.setNewDesignEnabled(value);
    newDesignToggle.setChecked(value);
  }

  // Navigation

  private void setNavigationVisible(boolean visible) {
    ((RootActivity) Objects.requireNonNull(getActivity())).setNavigationVisible(visible);
  }

  // Destroy

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Bindings are released first, then the subscriptions; destroyed then marks the fragment for
    // isAlive until the next onCreateView.
    unbinder.unbind();
    unsubscribeAll();
    destroyed = true;
  }

  private void unsubscribeAll() {
    // The container stays disposed after this; observeViewModel replaces it on its next run.
    this.disposables.dispose();
  }

  public boolean isAlive() {
    return !destroyed;
  }

  // Click

  @OnClick({R.id.rowMarketingPreferences, R.id.rowLanguage, R.id.rowProfile, R.id.rowPrivacy, R.id.rowTermsOfUse, R.id.rowLogout, R.id.rowVisitHistory, R.id.accountLoginButton, R.id.rowConditionsOfUse})
  public void onViewClicked(View view) {
    // One handler serves all nine ids listed in @OnClick; an id with no matching case does
    // nothing.
    switch (view.getId()) {
      case R.id.accountLoginButton:
        {
          viewModel.login();
          break;
        }
      case R.id.rowProfile:
        {
          viewModel.openProfile();
          break;
        }
      case R.id.rowMarketingPreferences:
        {
          viewModel.openMarketingPreferences();
          break;
        }
      case R.id.rowVisitHistory:
        {
          viewModel.openVisitHistory();
          break;
        }
      case R.id.rowTermsOfUse:
        {
          viewModel.openTermsOfUse();
          break;
        }
      case R.id.rowConditionsOfUse:
        {
          viewModel.openConditionsOfUse();
          break;
        }
      case R.id.rowLanguage:
        {
          showLanguageDialog();
          break;
        }
        case R.id.rowPrivacy:
        {
          // A new navigator is built on each click from the host activity and the injected
          // repository.
          new PrivacyNavigator(requireActivity(), privacyNavigator).open();
          break;
        }
      case R.id.rowLogout:
        {
          // The event is tracked before logout; this handler changes no views itself.
          Analytics.track(new LogoutEvent());
          accountRepository.logout();
          break;
        }
    }
  }

  // Dialogs

  private void showLanguageDialog() {
    // The app name fills both placeholders of the dialog message.
    String marketing = getString(com.facebook.yoga.R.string.app_name);
    new MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlay_App_MaterialAlertDialog)
        .setTitle(R.string.account_change_language_dialog_title)
        .setMessage(
            getString(
                R.string.account_change_language_dialog_message,
                marketing,
                marketing))
        .setPositiveButton(R.string.button_ok, (dialog, which) -> onLanguageDialogOk(dialog, which))
        .create()
        .show();
  }

  /**
   * Does nothing, so OK only closes the dialog.
   */
  private static void onLanguageDialogOk(DialogInterface dialog, int which) {
  }

  // Biometrics

  private void showBiometricsOffDialog(ToggleView toggle) {
    AccountFragment fragment = this;
    // The dialog settles the switch: the left button disables biometrics and unchecks it, and the
    // right button checks it again. A null context throws here.
    new CustomDialog.CustomDialogBuilder(Objects.requireNonNull(getContext()))
        .setTitleRes(R.string.biometrics_turn_off_dialog_title)
        .setMessageRes(R.string.biometrics_turn_off_message)
        .setLeftButton(R.string.biometrics_turn_off_button, clickedView -> fragment.disableBiometrics(toggle, clickedView))
        .setRightButton(R.string.biometrics_cancel, clickedView -> AccountFragment.cancelBiometricsOff(toggle, clickedView))
        .buildDialog()
        .show();
  }

  private void disableBiometrics(ToggleView toggle, View clickedView) {
    viewModel.disableBiometrics();
    toggle.setChecked(false);
  }

  private static void cancelBiometricsOff(ToggleView toggle, View clickedView) {
    toggle.setChecked(true);
  }

  public void authenticateFingerprint(ToggleView toggle) {

    // The toggle is unchecked only when the user presses the prompt's negative button, and other
    // errors leave it as is; success enables biometrics through the view model without touching
    // the toggle here.
    BiometricAuthenticator.from(requireContext())
                    .authenticate(
                            new BiometricPrompt.AuthenticationCallback() {
                              @Override
                              public void onAuthenticationError(int errorCode, CharSequence errString) {
                                super.onAuthenticationError(errorCode, errString);
                                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                  toggle.setChecked(false);
                                }
                              }

                              @Override
                              public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                                viewModel.enableBiometrics();
                              }

                              @Override
                              public void onAuthenticationFailed() {
                                // A failed match changes nothing here beyond the superclass call.
                                super.onAuthenticationFailed();
                              }
                            },
                            requireActivity(),
                            R.string.biometrics_fingerprint_login,
                            R.string.biometrics_message_use_fingerprint,
                            R.string.biometrics_cancel);
  }
}
