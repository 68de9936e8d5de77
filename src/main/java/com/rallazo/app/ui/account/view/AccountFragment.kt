/*
 * Shows the account screen: the signed-in profile or a login prompt, entitlement panels, visit
 * history age, fingerprint login and design toggles. The three view models are scoped to this
 * fragment and built by one Hilt-supplied factory. Views are found once in onCreateView. The
 * logout state is observed as LiveData tied to the view lifecycle, while the Rx streams are
 * subscribed in onResume and disposed in onPause, so updates arrive only while the screen is
 * resumed. Profile emissions decide between showProfile and showLoggedOut, and those two methods
 * own the visibility of every signed-in section.
 */
package com.rallazo.app.ui.account.view

import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.auth3.FingerprintAuthenticator
import app.inventory.DalraVanImages
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.rallazo.app.ui.account.viewmodel.AccountViewModel
import com.rallazo.app.ui.account.viewmodel.AccountViewModel.ElapsedTimeUnit
import com.rallazo.app.ui.base.ToggleView
import com.rallazo.app.ui.dalravan.DalraVanViewModel
import com.rallazo.app.ui.dmc.DalraVanImageBinder
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo.feature.account.viewmodel.AccountSessionViewModel
import com.rallazo3.R
import com.rallazo.app.ui.FeatureFlags
import viewmodel.ViewModelFactoryComponent
import app.ui2.ConfirmDialog
import briritor.BririTorViewModel
import functional.Maybe
import legal.AccountToggleEvent
import app.legal.DocumentType
import app.legal.LogoutResult
import view.util.setLightStatusBar
import view.util.setStatusBarColor
import view.util.setStatusBarThemeColor
import app.newfeatures.FeatureToggle
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import app.account.AccountNavigator
import app.weblinks.BaseWebLinks
import com.rallazo.domain.session.SessionManager
import app.device.BidiStringUtils
import analytics.EventTracker
import app.profile4.Profile

class AccountFragment : HiltAccountFragmentBase() {

    /**
     * Each delegate resolves the shared factory through a Hilt entry point on first access, so the
     * view models are created lazily and live as long as the fragment, not the view.
     */
    private val sessionViewModel by viewModels<AccountSessionViewModel> {
        dagger.hilt.EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    private val accountViewModel by viewModels<AccountViewModel> {
        dagger.hilt.EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    private val dalraVanViewModel by viewModels<DalraVanViewModel> {
        dagger.hilt.EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    /**
     * Nullable injected field; a privacy click does nothing while it is null.
     */
    @Inject
    @JvmField
    var profileRepository: BaseWebLinks? = null

    @Inject
    lateinit var newFeaturesManager: FeatureToggle

    @Inject
    lateinit var accountNavigator: AccountNavigator

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Holds the Rx subscriptions made in onResume; it is replaced rather than reused after onPause
     * because a disposed CompositeDisposable disposes anything added to it afterwards.
     */
    private var disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * View references are filled by bindViews and read only through safe calls, so a missing id or
     * a call before binding leaves that view untouched instead of throwing.
     */
    private var accountHeader: AccountHeader? = null
    private var loginSection: LinearLayout? = null
    private var fullWidthLineTop: View? = null
    private var versionText: TextView? = null
    private var channelIdText: TextView? = null
    private var buildNumberText: TextView? = null
    private var loginButton: Button? = null
    private var lastUpdatedText: TextView? = null
    private var visitChargeValidityText: TextView? = null
    private var allocationContainer: View? = null
    private var allocationView: BririTorView? = null
    private var guestAllocationView: BririTorView? = null
    private var marketingPreferencesRow: AccountCustomRowView? = null
    private var marketingPreferencesDivider: View? = null
    private var languageRow: AccountCustomRowView? = null
    private var profileRow: AccountCustomRowView? = null
    private var privacyRow: AccountCustomRowView? = null
    private var termsOfUseRow: AccountCustomRowView? = null
    private var logoutRow: AccountCustomRowView? = null
    private var visitHistoryRow: AccountCustomRowView? = null
    private var conditionsOfUseRow: AccountCustomRowView? = null
    private var fingerprintToggle: ToggleView? = null
    private var fingerprintSection: LinearLayout? = null
    private var newDesignDivider: View? = null
    private var newDesignToggle: ToggleView? = null
    private var accountNewDesignDivider: View? = null
    private var accountNewDesignToggle: ToggleView? = null
    private var entitlementTopDivider: View? = null
    private var coBrandContainer: ConstraintLayout? = null

    private var inactive: Boolean = false

    override fun getLayoutId(): Int
        = R.layout.fragment_account

    /**
     * Registers the logout observer here, after the view exists, because it observes with
     * viewLifecycleOwner.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeLogOutEffect()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Theme is applied before setupView so the status bar matches the FeatureFlags value read
        // at creation time; a changed design flag only takes effect when the view is created
        // again.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        applyTheme(view)
        setupView(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() drops the current subscriptions but keeps the container usable, unlike dispose()
        // in onPause.
        clearDisposables()
    }

    override fun onPause() {
        super.onPause()
        // Disposing stops all streams subscribed in observeViewModels; the fresh container lets
        // the next onResume subscribe again without duplicates.
        disposables.dispose()
        disposables = io.reactivex.disposables.CompositeDisposable()
    }

    override fun onResume() {
        super.onResume()
        // Reload is requested before subscribing, and every resume runs reload, subscribe and
        // co-brand load again. The cast in the last step requires the host activity to be
        // RootActivity.
        accountViewModel.reload()
        observeViewModels()
        dalraVanViewModel.loadDalraVan()
        analytics.track(DocumentType.ACCOUNT.label)
        (requireActivity() as RootActivity).selectTabById(R.id.action_account)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the light status bar again after onCreateView, whichever branch applyTheme took.
        view.setLightStatusBar()
        setupCoBrandView(view)
    }

    private fun setupView(view: View) {
        bindViews(view)
        showBuildNumber()
        bindShowNewDesignToggle()
        bindNewDesignToggle()
        bindFingerprintClick()
        bindClickListeners()
    }

    /**
     * The brand logo is set unconditionally; only the co-brand container's visibility depends on
     * the loaded images.
     */
    private fun setupCoBrandView(view: View) {
        view.findViewById<ImageView>(R.id.brandLogo).setImageResource(R.drawable.brand_logo)
        coBrandContainer = view.findViewById(R.id.coBrandContainer)

        val issuerView = view.findViewById<ConstraintLayout>(R.id.issuer)
        val networkView = view.findViewById<ConstraintLayout>(R.id.network)
        // LiveData observed on the view lifecycle, so each recreated view gets its own observer
        // and the latest co-brand value.
        dalraVanViewModel.dalraVan()
            .observe(viewLifecycleOwner) { coBrand ->
                onCoBrandLoaded(issuerView, networkView, coBrand)
            }
    }


    private fun onCoBrandLoaded(
        issuerView: ConstraintLayout,
        networkView: ConstraintLayout,
        dalraVanImage: DalraVanImages
    ) {
        // The container is hidden first and shown only from the binder's success callback, so a
        // failed or partial image load leaves it hidden.
        coBrandContainer?.visibility = View.GONE
        DalraVanImageBinder.bindDalraVanImages(
            issuerView = issuerView,
            networkView = networkView,
            dalraVanImages = dalraVanImage,
            onCoBrandImageLoadedSuccessfully = { coBrandContainer?.visibility = View.VISIBLE }
        )
    }

    private fun applyTheme(view: View) {
        if (FeatureFlags.isNewDesignEnabled) {
            view.setStatusBarThemeColor(R.attr.colorPrimaryDark)
            view.setLightStatusBar()
        } else {
            view.setStatusBarColor(com.rallazo3.R.color.base)
        }
    }

    private fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Must run before any bind or observe step, since those methods only touch views assigned
     * here.
     */
    private fun bindViews(view: View) {
        marketingPreferencesRow = view.findViewById(R.id.rowMarketingPreferences)
        marketingPreferencesDivider = view.findViewById(R.id.rowMarketingPreferencesDivider)
        languageRow = view.findViewById(R.id.rowLanguage)
        profileRow = view.findViewById(R.id.rowProfile)
        privacyRow = view.findViewById(R.id.rowPrivacy)
        termsOfUseRow = view.findViewById(R.id.rowTermsOfUse)
        logoutRow = view.findViewById(R.id.rowLogout)
        visitHistoryRow = view.findViewById(R.id.rowVisitHistory)
        accountHeader = view.findViewById(R.id.accountHeader)
        loginSection = view.findViewById(R.id.accountLoginSection)
        fullWidthLineTop = view.findViewById(R.id.fullWidthLineTop)
        versionText = view.findViewById(R.id.versionText)
        channelIdText = view.findViewById(R.id.channelId)
        buildNumberText = view.findViewById(R.id.buildNumber)
        loginButton = view.findViewById(R.id.accountLoginButton)
        lastUpdatedText = view.findViewById(R.id.account_visithistory_lastupdated_tv)
        visitChargeValidityText = view.findViewById(R.id.allocation_visitcharge_validity)
        allocationContainer = view.findViewById(R.id.allocation_container)
        allocationView = view.findViewById(R.id.account_allocation)
        guestAllocationView = view.findViewById(R.id.account_guestallocation)
        conditionsOfUseRow = view.findViewById(R.id.rowConditionsOfUse)
        fingerprintToggle = view.findViewById(R.id.rowFingerprintAccess)
        fingerprintSection = view.findViewById(R.id.ll_account_fingerprint)
        newDesignDivider = view.findViewById(R.id.new_design_divider)
        newDesignToggle = view.findViewById(R.id.rowShowNewDesign)
        accountNewDesignDivider = view.findViewById(R.id.account_new_design_divider)
        accountNewDesignToggle = view.findViewById(R.id.rowShowAccountNewDesign)
        entitlementTopDivider = view.findViewById(R.id.entitlement_top_divider)
    }


    /**
     * Called on every resume; each subscription is added to the current disposables so onPause can
     * tear them all down together.
     */
    private fun observeViewModels() {
        observeProfile()
        observeMemberEntitlement()
        observeVisitCharge()
        observeGuestEntitlement()
        observeLastUpdated()
        observeFingerprintSection()
        observeFingerprintToggle()
    }

    private fun observeLogOutEffect() {
        val onLogOutEffect = UpdateAccountAction(requireActivity()) {
            showLoggedOut()
        }
        // A new observer receives the latest state again, for example after the view is recreated.
        // A state with a signed-in user is skipped, so the logged-out UI is applied only once the
        // logout has left no profile.
        sessionViewModel.getAccountState()
            .observe(viewLifecycleOwner) { effect ->
                if (effect is AccountSessionViewModel.AccountState.Valid) {
                    // A Valid state with a signed-in user needs no action here; profile display
                    // comes from allocationsObservable instead.
                    if (!effect.userAuthenticated) {
                        onLogOutEffect.runUpdate()
                    }
                } else if (effect is AccountSessionViewModel.AccountState.InValid) {
                    // An invalid state is only logged and the visible UI is left as it was.
                    Logger.error(
                        message = "Unhandleable error",
                        error = effect.throwable,
                        tag = "AccountFragment"
                    )
                }
            }
    }

    private fun observeFingerprintSection() {
        // Only this stream is moved to the main thread here; the other subscriptions in this class
        // set no scheduler and run on whatever thread their streams emit on.
        disposables.add(
            accountViewModel.eligibility
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(::onFingerprintSectionVisibilityChanged)
        )
    }

    private fun observeLastUpdated() {
        // Each subscription here passes an error handler that only logs, so a failing stream ends
        // without crashing and the view keeps its last content until the next resume.
        disposables.add(
            accountViewModel.timeSinceAllocation
                .subscribe(::updateLastUpdatedText, ::onLastUpdatedError)
        )
    }

    private fun observeProfile() {
        disposables.add(accountViewModel.allocationsObservable.subscribe(::onProfileLoaded, ::onProfileError))
    }

    private fun observeMemberEntitlement() {
        disposables.add(
            accountViewModel.allocationDetails
                .subscribe(::updateMemberEntitlement, ::onMemberEntitlementError)
        )
    }

    private fun observeGuestEntitlement() {
        disposables.add(
            accountViewModel.visitsResource
                .subscribe(::updateGuestEntitlement, ::onGuestEntitlementError)
        )
    }

    private fun observeVisitCharge() {
        disposables.add(accountViewModel.footerText.subscribe(::onVisitChargeLoaded, ::onVisitChargeError))
    }

    private fun onFingerprintSectionVisibilityChanged(visible: Boolean) {
        setFingerprintSectionVisible(visible)
    }

    /**
     * An empty Maybe means no signed-in profile, so the logged-out layout is applied; a present
     * one fills the header and signed-in rows.
     */
    private fun onProfileLoaded(profile: Maybe<Profile>) {
        if (profile.isPresent()) {
            showProfile(profile.get())
        } else {
            showLoggedOut()
        }
    }

    private fun onProfileError(throwable: Throwable) {
        Logger.error(
            message = "Unhandled error",
            error = throwable,
            tag = "AccountFragment"
        )
    }

    private fun onMemberEntitlementError(error: Throwable) {
        Logger.warn("Can't get member entitlement", error)
    }

    private fun observeFingerprintToggle() {
        // Emissions set the fingerprint toggle directly; no error handler is passed for this
        // stream.
        disposables.add(accountViewModel.successSubject.subscribe(::applyFingerprintState))
    }

    /*
    ACTIONS
     */
    private fun showTurnOffBiometricDialog(toggle: ToggleView) {
        // Does nothing when the fragment is detached and has no context. Confirming clears the
        // stored password and unchecks; cancelling puts the toggle back to checked.
        context?.let {
            ConfirmDialog.Builder(it)
                .setTitle2(R.string.biometrics_turn_off_dialog_title)
                .setMessage(R.string.biometrics_turn_off_message)
                .setPositiveButton(R.string.biometrics_turn_off_button) {
                    onTurnOffBiometricConfirmed(toggle, it)
                }
                .setNegativeButton(R.string.biometrics_cancel) { restoreToggle(toggle, it) }
                .build()
                .show()
        }
    }

    /**
     * Restores the on state because the user declined to turn biometrics off.
     */
    private fun restoreToggle(toggle: ToggleView, view2: View) {
        toggle.setChecked(true)
    }

    private fun onTurnOffBiometricConfirmed(toggle: ToggleView, view2: View) {
        // The stored password is cleared before the toggle shows off, so the visible state follows
        // the stored data.
        accountViewModel.clearStoredPassword()
        toggle.setChecked(false)
    }

    private fun showBiometricPrompt(toggle: ToggleView) {
        // Checking on only reaches confirm credentials after a successful biometric match; the
        // toggle is not checked here and is expected to follow later state from successSubject.
        FingerprintAuthenticator.create(requireContext())
            .authenticate(
                callback = object : BiometricPrompt.AuthenticationCallback() {

                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)

                        // Only the cancel button resets the toggle to off; other error codes leave
                        // it as it is.
                        when (errorCode) {
                            // negative button clicked
                            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> toggle.setChecked(false)
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        // Success leads on to credential confirmation.
                        accountNavigator.openConfirmCredentials(requireActivity())
                    }
                },
                activity = requireActivity(),
                title = R.string.biometrics_fingerprint_login,
                message = R.string.biometrics_message_use_fingerprint,
                negativeButton = R.string.biometrics_cancel
            )
    }

    /*
    VIEWS / ACTIONS
     */
    private fun onFingerprintSectionVisibleChanged() {

    }

    private fun setFingerprintSectionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden section takes no space in the layout.
        fingerprintSection?.visibility = if (visible) View.VISIBLE else View.GONE

    }

    private fun onNewDesignToggleClick(view: View) {
        // The new state is the inverse of what isChecked reports when the click arrives, so the
        // toggle is set explicitly in applyNewDesignToggle.
        applyNewDesignToggle(!(view as ToggleView).isChecked())
    }

    private fun onFingerprintToggleClick(v: View) {
        // A checked toggle means biometrics is on, so a click starts the turn-off path; otherwise
        // it starts enrolment. The analytics event records the target state, false or true
        // respectively.
        if ((v as ToggleView).isChecked()) {
            // The non-null assertion relies on this listener being attached only to
            // fingerprintToggle in bindFingerprintClick.
            showTurnOffBiometricDialog(fingerprintToggle!!)
            analytics.track(AccountToggleEvent(false, "account toggle"))
        } else {
            showBiometricPrompt(fingerprintToggle!!)
            analytics.track(AccountToggleEvent(true, "account toggle"))
        }
    }

    private fun applyFingerprintState(checked: Boolean) {
        setFingerprintChecked(checked)
    }

    private fun applyNewDesignToggle(enabled: Boolean) {
        // Writes a global flag that applyTheme reads when the view is next created, then mirrors
        // it on the toggle.
        FeatureFlags.isNewDesignEnabled = enabled
        newDesignToggle?.setChecked(enabled)
    }

    private fun setFingerprintChecked(checked: Boolean) {
        fingerprintToggle?.setChecked(checked)
    }

    private fun bindFingerprintClick() {
        fingerprintToggle?.setOnClickListener { onFingerprintToggleClick(it) }
    }

    private fun onLastUpdatedError(error: Throwable) {
        Logger.warn("Can't get last refreshed", error)
    }

    private fun onGuestEntitlementError(error: Throwable) {
        Logger.warn("Can't get guest entitlement", error)
    }

    private fun onVisitChargeLoaded(value: Maybe<String>?) {
        // A null Maybe is ignored and the current text is kept; a present one is unwrapped and
        // shown.
        value?.let {
            setVisitCharge(it.get())
        }
    }

    private fun onVisitChargeError(error: Throwable) {
        Logger.warn("Can't get visit charge", error)
    }

    private fun showBuildNumber() {
        // The build number is only shown on uat builds
        if ("rallazoProduction" == "uat") {
            buildNumberText?.text =
                String.format(Locale.ENGLISH, "%d", 67257)
            buildNumberText?.visibility = View.VISIBLE
        }
    }

    private fun getVersionName(): String {
        return "6.29.0"
    }

    /**
     * A missing membership number is shown as an empty string so the header never receives null.
     */
    private fun bindHeader(profile: Profile) {
        accountHeader?.apply {
            setHeader(profile.fullName, profile.membershipNumber ?: "")
        }
    }

    /**
     * Order matters for the footer: the My Card tab is shown only when the view model reports the
     * profile's version as supported.
     */
    private fun showProfile(profile: Profile) {
        bindHeader(profile)
        showVersion()
        onFingerprintSectionVisibleChanged()
        showLoggedInSections(profile)
        updateMarketingPreferences(profile)
        setRootFooterVisible(accountViewModel.isVersionSupported(profile))
    }

    /**
     * The entitlement divider needs both visibility history and real-time entitlements; for
     * example, a profile eligible for history only shows the history row but no divider.
     */
    private fun showLoggedInSections(profile: Profile) {
        profileRow?.visibility = View.VISIBLE
        logoutRow?.visibility = View.VISIBLE
        accountHeader?.visibility = View.VISIBLE
        visitHistoryRow?.visibility =
            if (profile.isEligibleToSeeVisitHistory) View.VISIBLE else View.GONE
        loginSection?.visibility = View.GONE
        fullWidthLineTop?.visibility = View.VISIBLE
        entitlementTopDivider?.visibility =
            if (profile.isEligibleToSeeVisitHistory && profile.isEligibleToSeeRealTimeEntitlements) View.VISIBLE else View.GONE
    }

    /**
     * Also hides the My Card tab, so a signed-out user cannot reach it from the root activity.
     */
    private fun showLoggedOut() {
        showVersion()
        hideLoggedInSections()
        setRootFooterVisible(false)
    }

    /**
     * Every view that showProfile or the entitlement streams can make visible is hidden here,
     * including the co-brand container and fingerprint section, and the login section is shown
     * instead.
     */
    private fun hideLoggedInSections() {
        profileRow?.visibility = View.GONE
        logoutRow?.visibility = View.GONE
        accountHeader?.visibility = View.GONE
        visitHistoryRow?.visibility = View.GONE
        marketingPreferencesRow?.visibility = View.GONE
        marketingPreferencesDivider?.visibility = View.GONE
        loginSection?.visibility = View.VISIBLE
        fullWidthLineTop?.visibility = View.GONE
        fingerprintSection?.visibility = View.GONE
        entitlementTopDivider?.visibility = View.GONE
        coBrandContainer?.visibility = View.GONE

        hideAllocationViews()
    }

    private fun hideAllocationViews() {
        allocationView?.visibility = View.GONE
        guestAllocationView?.visibility = View.GONE
        allocationContainer?.visibility = View.GONE
        visitChargeValidityText?.visibility = View.GONE
    }

    /**
     * The row and its divider move together, and both are shown only while consent has not been
     * given.
     */
    private fun updateMarketingPreferences(profile: Profile) {
        val shouldShow = profile.isConsentNotGiven
        marketingPreferencesRow?.visibility = if (shouldShow) View.VISIBLE else View.GONE
        marketingPreferencesDivider?.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * The container is shared with the guest panel, so an absent member entitlement hides only its
     * own view; the container is hidden only by hideAllocationViews.
     */
    private fun updateMemberEntitlement(memberEntitlement: Maybe<BririTorViewModel>) {
        if (memberEntitlement.isPresent()) {
            allocationContainer?.visibility = View.VISIBLE
            allocationView?.visibility = View.VISIBLE
            allocationView?.setEntitlementData(memberEntitlement.get())
        } else {
            allocationView?.visibility = View.GONE
        }
    }

    val isActive: Boolean
        get() = !inactive

    /**
     * Same pattern as the member panel: a present value shows the container and fills the guest
     * view, and an absent one hides the guest view alone.
     */
    private fun updateGuestEntitlement(guestEntitlement: Maybe<BririTorViewModel>) {
        if (guestEntitlement.isPresent()) {
            allocationContainer?.visibility = View.VISIBLE
            guestAllocationView?.apply {
                visibility = View.VISIBLE
                setEntitlementData(guestEntitlement.get())
            }
        } else {
            guestAllocationView?.visibility = View.GONE
        }
    }

    private fun updateLastUpdatedText(pair: Pair<ElapsedTimeUnit, Long>) {

        // Emissions without a count are dropped and leave the previous text in place.
        if (pair.second == null) return

        // Singular strings are used for a count of 0 or 1, plural above 1; for example, (hours, 1)
        // gives the single-hour string and (minutes, 5) the plural-minutes string, each formatted
        // with the count.
        val multiple = (pair.second as Long) > 1
        val elapsedTimeUnit = pair.first
        // Stays empty for a unit not matched below, so only the label would be shown.
        var text = ""
        when (elapsedTimeUnit) {
            ElapsedTimeUnit.minutes -> {
                // minute
                text =
                    getString(if (multiple) R.string.entitlements_lastupdated_date_minutes_ago else R.string.entitlements_lastupdated_date_minute_ago,
                        pair.second)
            }
            ElapsedTimeUnit.hours -> {
                // hour
                text =
                    getString(if (multiple) R.string.entitlements_lastupdated_date_hours_ago else R.string.entitlements_lastupdated_date_hour_ago,
                        pair.second)
            }
            ElapsedTimeUnit.days -> {
                // day
                text =
                    getString(if (multiple) R.string.entitlements_lastupdated_date_days_ago else R.string.entitlements_lastupdated_date_day_ago,
                        pair.second)
            }
        }
        // The label and the relative time are joined with a space through the bidi helper, which
        // keeps the order readable in right-to-left locales.
        val lastUpdatedTextString = BidiStringUtils.formatBidi("%s %s",
            getString(R.string.entitlements_last_updated),
            text)
        lastUpdatedText?.text = lastUpdatedTextString
    }

    private fun showVersion() {
        versionText?.text = BidiStringUtils.formatBidi("Version %s", getVersionName())
    }

    private fun setVisitCharge(visitCharge: String?) {
        // A null or empty charge hides the validity text; any other string shows it.
        val isVisible = visitCharge?.isNotEmpty() ?: false
        visitChargeValidityText?.visibility = if (isVisible) View.VISIBLE else View.GONE
        visitChargeValidityText?.text = visitCharge
    }

    private fun setRootFooterVisible(visible: Boolean) {
        (requireActivity() as RootActivity).setMyCardTabVisible(visible)
    }

    /**
     * Method references keep each row's action in a named handler; rows missing from the layout
     * simply get no listener.
     */
    private fun bindClickListeners() {
        profileRow?.setOnClickListener(::onProfileRowClick)
        marketingPreferencesRow?.setOnClickListener(::onMarketingPreferencesClick)
        privacyRow?.setOnClickListener(::onPrivacyClick)
        logoutRow?.setOnClickListener(::onLogoutClick)
        loginButton?.setOnClickListener(::onLoginClick)
        termsOfUseRow?.setOnClickListener(::onTermsOfUseClick)
        visitHistoryRow?.setOnClickListener(::onVisitHistoryClick)
        conditionsOfUseRow?.setOnClickListener(::onConditionsOfUseClick)
        languageRow?.setOnClickListener(::onLanguageClick)
    }

    private fun onLanguageClick(view: View) {
        showChangeLanguageDialog()
    }

    private fun showChangeLanguageDialog() {
        // The app name fills both placeholders of the message. The OK button has no action of its
        // own and only closes the dialog.
        val appName = getString(com.dorvomex.sdk.R.string.app_name)
        val dialog = MaterialAlertDialogBuilder(
            requireActivity(),
            com.rallazo3.R.style.ThemeOverlay_App_MaterialAlertDialog
        )
            .setTitle(R.string.account_change_language_dialog_title)
            .setMessage(getString(R.string.account_change_language_dialog_message,
                appName,
                appName))
            .setPositiveButton(R.string.button_ok) { dialog1, which -> }
        dialog.create().show()
    }

    private fun onProfileRowClick(view: View) {
        accountNavigator.openProfileDetails(requireActivity())
    }

    private fun onMarketingPreferencesClick(view: View) {
        accountNavigator.openMarketingPreferences(requireActivity())
    }

    private fun onPrivacyClick(view: View) {
        // The privacy action runs only when the web links dependency was injected.
        profileRepository?.let {
            PrivacyPolicyClickAction(requireActivity(), it, analytics).runPrivacyAction()
        }
    }

    private fun onLogoutClick(view: View) {
        // Logout is tracked before the request; the UI change comes later through the account
        // state handled in observeLogOutEffect.
        analytics.track(LogoutResult())
        sessionViewModel.logOut()
    }

    private fun onLoginClick(view: View) {
        accountNavigator.openLogin(requireActivity())
    }

    private fun onTermsOfUseClick(view: View) {
        // The view model is told about the click before navigation starts.
        accountViewModel.onTermsClicked()
        accountNavigator.openTermsOfUse(requireActivity())
    }

    private fun onVisitHistoryClick(view: View) {
        accountNavigator.openVisitHistory(requireActivity())
    }

    private fun onConditionsOfUseClick(view: View) {
        // Same order as for terms of use: notify the view model, then navigate.
        accountViewModel.onConditionsClicked()
        accountNavigator.openConditionsOfUse(requireActivity())
    }

    private fun bindShowNewDesignToggle() {
        // The design toggle and its divider stay in their layout state unless the flag says the
        // toggle is available; when shown, the toggle starts from the current design flag.
        if (FeatureFlags.isNewDesignToggleAvailable) {
            newDesignDivider?.visibility = View.VISIBLE
            newDesignToggle?.visibility = View.VISIBLE
            newDesignToggle?.setChecked(FeatureFlags.isNewDesignEnabled)
            newDesignToggle?.setOnClickListener { onNewDesignToggleClick(it) }
        }
    }

    private fun bindNewDesignToggle() {
        // Shown only once the feature manager is ready, so the toggle starts from a settled
        // enabled value.
        if (newFeaturesManager.isReady()) {
            accountNewDesignDivider?.visibility = View.VISIBLE
            accountNewDesignToggle?.visibility = View.VISIBLE
            accountNewDesignToggle?.setChecked(newFeaturesManager.isEnabled())
            accountNewDesignToggle?.setOnClickListener { onAccountNewDesignClick(it) }
        }
    }


    private fun onAccountNewDesignClick(view: View) {
        // Inverts the state read at click time, stores it in the manager, then mirrors it on the
        // toggle so both agree.
        val enabled = !(view as ToggleView).isChecked()
        newFeaturesManager.setEnabled(enabled)
        accountNewDesignToggle?.setChecked(enabled)
    }


    companion object {

        /**
         * Takes no arguments; all screen state comes from the injected view models and services.
         */
        @JvmStatic
        fun newInstance(): AccountFragment {
            return AccountFragment()
        }
    }
}
