/*
 * Shows a membership card with a front face and a back face that carries the holder's details, a
 * QR code and a message line. The header mode is read from the arguments in onCreate, and
 * getLayoutId picks the layout from it. Each profile emission from the view model rebinds the back
 * face, the language buttons and the QR code, checks the card for expiry and reports the screen to
 * analytics. The QR bitmap work and the one-second flip timer share one CompositeDisposable, which
 * is cleared when the view is destroyed. Screen brightness is kept at maximum only while the
 * fragment is resumed.
 */
package com.rallazo.app.ui.dmc

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import analytics.EventTracker
import analytics.ScreenName
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.text.HtmlStrings
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.config4.Brand
import app.config4.EnvironmentConfig
import app.device.selectLocalizedContext
import app.newfeatures.FeatureToggle
import app.profile4.Profile
import app.ui.extensions.resetScreenBrightness
import app.ui.extensions.setMaxScreenBrightness
import app.weblinks.BaseWebLinks
import com.rallazo.app.ResourceIds
import com.rallazo.app.isRallaZoBuild
import com.rallazo.app.ui.dmc.card_scanning.view.EditCardDetailsActivity
import com.rallazo.app.ui.dmc.expired_takeover.ExpiredDmcTakeoverActivity
import com.rallazo.widget.button.ChangeLanguageButtons
import com.rallazo.widget.button.ChangeLanguageListener
import com.rallazo3.R
import dagger.hilt.EntryPoints
import net.glxn.qrgen.android.QRCode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging.Logger
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import view.util.setLightStatusBar
import view.util.setStatusBarThemeColor
import viewmodel.ViewModelFactoryComponent

class DmcFragment : DmcBaseFragment(), CardFlipAnimator.FlipListener{

    /**
     * onViewCreated gives the controller both card faces and this fragment as its flip listener,
     * and then attaches its listeners.
     */
    private val cardFlipController = CardFlipAnimator()

    /**
     * Both view models come from the factory reached through the Hilt entry point, and both are
     * scoped to this fragment.
     */
    private val dmcViewModel by viewModels<DMCViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    private val changeLanguageViewModel by viewModels<ChangeLanguageButtons.ViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    /**
     * Stays STATIC when there is no argument or the stored value is not a HeaderMode.
     */
    private var headerMode: HeaderMode = HeaderMode.STATIC
    /**
     * Holds the QR subscription and the flip timer, so clearing it cancels whichever of them is
     * still running.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var dmcCardDataProvider: DmcTextFieldsFactory

    @Inject
    lateinit var webLinkProvider: BaseWebLinks

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var appDetails: EnvironmentConfig

    @Inject
    lateinit var newFeaturesManager: FeatureToggle

    /**
     * COLLAPSING gets the collapsing layout, while STATIC and NO_HEADER share the normal one.
     * NO_HEADER is told apart later, when onViewCreated hides the app bar.
     */
    override fun getLayoutId(): Int
        = if (headerMode == HeaderMode.COLLAPSING) {
            R.layout.dmc_fragment_collapsing
        } else {
            R.layout.dmc_fragment_normal
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast falls back to the current value, so a missing or mistyped argument leaves
        // STATIC in place.
        headerMode = arguments?.getSerializable(HEADER_MODE) as? HeaderMode ?: headerMode
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Reorders the date rows before any data arrives. This needs the view, which already
        // exists because onActivityCreated runs after onViewCreated.
        layoutDateFields()
        dmcViewModel.load()

        // Runs on every emission, including those after a language switch, so all of these
        // bindings must stay repeatable. setupLanguageButtons simply reassigns the same click
        // listeners each time.
        dmcViewModel.profileLiveData.observe(viewLifecycleOwner) { state ->
            bindCardBackDetails(state)
            setupLanguageButtons()
            requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons)
                .updateButtonLabels(state.isForceEnglish)
            loadQrCode(state.profile)
            // handleExpiredCard runs first because it shows the expiry message, and its result
            // picks the screen name that is tracked.
            trackCardType(handleExpiredCard(state))
        }

        observeLanguageButtons()
        observeDalraVan()
    }

    private fun bindCardBackDetails(state: DMCViewModel.DmcViewState) {
        val profile = state.profile
        val back = requireView().findViewById<View>(ResourceIds.card_back)
        back.findViewById<TextView>(ResourceIds.card_holder_name).text = profile.fullName
        // Each field is a caption and value pair, or null when that row should not show.
        // isForceEnglish is passed so the text follows the chosen language.
        val fields = dmcCardDataProvider.createTextFields(profile, state.isForceEnglish)
        bindCardDetailRow(
            back.findViewById(ResourceIds.membership_number_caption),
            back.findViewById(ResourceIds.membership_number),
            fields.membershipNumber
        )
        bindCardDetailRow(
            back.findViewById(ResourceIds.card_on_file_caption),
            back.findViewById(ResourceIds.card_on_file),
            fields.cardOnFile
        )
        bindCardDetailRow(
            back.findViewById(ResourceIds.membership_expiry_date_caption),
            back.findViewById(ResourceIds.membership_expiry_date),
            fields.membershipExpiryDate
        )
        bindCardDetailRow(
            back.findViewById(ResourceIds.membership_creation_date_caption),
            back.findViewById(ResourceIds.membership_creation_date),
            fields.membershipCreationDate
        )
    }

    /**
     * Sets visibility in both branches, so a row that held data on an earlier emission is hidden
     * again once its field turns null.
     */
    private fun bindCardDetailRow(captionView: TextView, valueView: TextView, field: Pair<String, String>?) {
        if (field == null) {
            captionView.visibility = View.GONE
            valueView.visibility = View.GONE
        } else {
            captionView.visibility = View.VISIBLE
            valueView.visibility = View.VISIBLE
            captionView.text = field.first
            valueView.text = field.second
        }
    }

    private fun trackCardType(isExpired: Boolean) {
        val screen = if (isExpired) {
            ScreenName.EXPIRED_DMC.screen
        } else {
            ScreenName.DMC.screen
        }
        analytics.track(screen)
    }

    private fun loadQrCode(profile: Profile) {
        val barcode = profile.dmcBarcode
        // A null or blank barcode skips bitmap generation and shows the error icon straight away.
        if (barcode == null || barcode.isBlank()) {
            showQrError()
            return
        }

        // The bitmap is built on the io scheduler and applied on the main thread. The subscription
        // is held in disposables so onDestroyView can cancel it.
        val payload = Single.fromCallable { generateQrBitmap(profile) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        payload
            .subscribeBy(
                onError = { error ->
                    showQrError()
                    Logger.error("Failed to generate QR code", error)
                },
                onSuccess = { bitmap ->
                    requireView().findViewById<View>(ResourceIds.card_back)
                        .findViewById<ImageView>(ResourceIds.qr_code)
                        .setImageBitmap(bitmap)
                }
            )
            .addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with onResume, so the raised brightness never lasts past the time the fragment is
        // in the foreground.
        resetScreenBrightness()
    }

    override fun onResume() {
        super.onResume()
        setMaxScreenBrightness()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DmcViewSetup().setUp(view)
        setupCardDetailsClick()
        cardFlipController.setUp(context, view.findViewById(ResourceIds.card_front), view.findViewById(ResourceIds.card_back), this)
        cardFlipController.attachListeners()

        // FLIP_DELAY_SECONDS is 1, so flipIfNeeded runs one second after the view is created. The
        // result is observed on the main thread because the timer fires on an Rx background
        // scheduler, and a view destroyed within that second cancels the flip.
        Completable.timer(FLIP_DELAY_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                cardFlipController.flipIfNeeded()
            }
            .addTo(disposables)

        // Sends each language change to analytics as a LanguageSwitchEvent that carries both
        // language codes.
        changeLanguageViewModel.languageChangeListener = object : ChangeLanguageListener {
            override fun onLanguageChanged(fromCode: String, toCode: String) {
                analytics.track(LanguageSwitchEvent(fromCode, toCode))
            }
        }
        view.setStatusBarThemeColor(com.dorvomex.sdk.R.attr.colorPrimaryDark)
        view.setLightStatusBar()

        // The safe call keeps this from failing when a layout has no appBarLayout.
        if(headerMode == HeaderMode.NO_HEADER) {
            view.findViewById<View>(R.id.appBarLayout)?.visibility = View.GONE
        }
    }

    private fun setupCardDetailsClick() {
        requireView()
            .findViewById<View>(ResourceIds.card_back)
            .findViewById<TextView>(ResourceIds.card_message)
            .setOnClickListener {
                // The PP brand with the feature toggle on opens the in-app card editor. Every
                // other case opens the dashboard web link with ACTION_VIEW.
                if (appDetails.brand == Brand.PP && newFeaturesManager.isEnabled) {
                    requireContext().startActivity(EditCardDetailsActivity.createIntent(requireContext()))

                } else {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(webLinkProvider.dashboard())
                    requireActivity().startActivity(intent)
                }
            }
    }

    override fun onDestroyView() {
        // The view-bound work restarts with the next view: the flip timer in onViewCreated and
        // the QR code on the next profile emission.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * clear, unlike dispose, leaves the container usable, so calling it again here is harmless
     * even after onDestroyView has already cleared it.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    /**
     * Puts the error icon in the QR slot and makes the card message view visible, replacing any
     * earlier message text.
     */
    private fun showQrError() {
        val back = requireView().findViewById<View>(ResourceIds.card_back)
        back.findViewById<ImageView>(ResourceIds.qr_code).setImageResource(R.drawable.dmc_exclamation)
        showErrorMessage(SpannedString(""))
    }

    private fun showErrorMessage(error: Spanned) {
        val back = requireView().findViewById<View>(ResourceIds.card_back)
        back.findViewById<TextView>(ResourceIds.card_message).visibility = View.VISIBLE
        back.findViewById<TextView>(ResourceIds.card_message).text = error
    }

    /**
     * Chains the date rows under card_on_file. In a RallaZo build the order is card_on_file,
     * creation caption and date, expiry caption and date, then space. Other builds put the expiry
     * row first and the creation row second. Only the top constraints change, and applyTo writes
     * them back to the same container.
     */
    private fun layoutDateFields() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(ResourceIds.card_details_container))

        val left = Pair(
            R.id.membership_creation_date_caption,
            R.id.membership_creation_date
        )
        val right = Pair(
            R.id.membership_expiry_date_caption,
            R.id.membership_expiry_date
        )

        val (leftCaptionTop, rightCaptionTop) = if (isRallaZoBuild()) {
            left to right
        } else {
            right to left
        }

        with(constraintSet) {
            connect(leftCaptionTop.first, ConstraintSet.TOP, R.id.card_on_file, ConstraintSet.BOTTOM)
            connect(
                rightCaptionTop.first,
                ConstraintSet.TOP,
                leftCaptionTop.second,
                ConstraintSet.BOTTOM
            )
            connect(R.id.space, ConstraintSet.TOP, rightCaptionTop.second, ConstraintSet.BOTTOM)
            applyTo(requireView().findViewById(ResourceIds.card_details_container))
        }
    }

    /**
     * Neither flip callback does anything here.
     */
    override fun onFlipStart() {

    }

    override fun onFlipEnd() {

    }

    /**
     * @return true if expired dmc
     */
    private fun handleExpiredCard(state: DMCViewModel.DmcViewState): Boolean {
        val profile = state.profile
        // The expiry message is localized with the same language flag as the card fields. The
        // takeover screen opens only for the PP brand, with the feature toggle on, for an
        // associate profile.
        if (profile.hasInvalidExpiryDate()) {
            showErrorMessage(
                HtmlStrings.fromHtml(
                    requireContext().selectLocalizedContext(state.isForceEnglish),
                    R.string.dmc_card_expired
                )
            )
            if (appDetails.brand == Brand.PP && newFeaturesManager.isEnabled && profile.isAssociate) {
                ExpiredDmcTakeoverActivity.start(requireContext())
            }
            return true
        }
        return false
    }

    private fun observeLanguageButtons() {
        // Refreshes the language state before the two observers are attached, so they receive
        // current values.
        changeLanguageViewModel.refresh()
        changeLanguageViewModel.systemLanguageEnabled.observe(viewLifecycleOwner) { isVisible ->
            requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons).setButtonsVisible(isVisible)
        }
        changeLanguageViewModel.englishSelected.observe(viewLifecycleOwner) { isEnglishSelected ->
            requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons).updateSelection(isEnglishSelected)
        }
    }

    private fun setupLanguageButtons() {
        val languageButtons = requireView().findViewById<ChangeLanguageButtons>(ResourceIds.change_language_buttons)
        // Device language refreshes the card normally, while English calls refreshForceEnglish. In
        // both cases a new profile emission rebinds the card with the matching isForceEnglish.
        languageButtons.onDeviceLanguageButtonClicked = View.OnClickListener {
            changeLanguageViewModel.selectLanguage(englishSelected = false)
            dmcViewModel.refresh()
        }
        languageButtons.onEnglishLanguageButtonClicked = View.OnClickListener {
            changeLanguageViewModel.selectLanguage(englishSelected = true)
            dmcViewModel.refreshForceEnglish()
        }
    }

    private fun observeDalraVan() {
        val front = requireView().findViewById<View>(ResourceIds.co_brand_issuer)
        val back = requireView().findViewById<View>(ResourceIds.co_brand_network)

        // Both co-brand images stay hidden until productLiveData emits and DalraVanImageBinder
        // decides what to show.
        front.isVisible = false
        back.isVisible = false

        dmcViewModel.productLiveData.observe(viewLifecycleOwner) { dalraVanImages ->
            DalraVanImageBinder.bindDalraVanImages(front, back, dalraVanImages)
        }
    }

    enum class HeaderMode {
        COLLAPSING,
        STATIC,
        NO_HEADER
    }
    companion object {

        private const val HEADER_MODE = "header_mode"
        private const val FLIP_DELAY_SECONDS = 1L

        /**
         * The mode goes into the arguments rather than a field, so it survives when the system
         * recreates the fragment and onCreate reads it back.
         */
        @JvmStatic
        fun newInstance(headerMode: HeaderMode): DmcFragment {
            return DmcFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(HEADER_MODE, headerMode)
                }
            }
        }

        /**
         * Encodes dmcBarcode on the io thread. Any exception thrown here reaches the onError
         * branch in loadQrCode, which shows the error icon.
         */
        private fun generateQrBitmap(profile: Profile): Bitmap {
            return QRCode.from(profile.dmcBarcode).bitmap()
        }
    }
}
