/*
 * Shows the details page for one lounge, identified by a code taken from the fragment arguments,
 * and sends user actions on to other screens. When the view is created it starts loading the
 * lounge and its photos and observes the detail view model's state, alert and navigation streams.
 * It also builds a paged list in which each element type is tied to a view model or a click
 * handler. Success states fill the page and footer, while loading and error states switch between
 * the content container and the progress bar. Views are looked up through a map cache that is
 * emptied when the view is destroyed.
 */
package app.inventory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.rallazo.app.ResourceIds
import com.rallazo.app.ui.login.view.LoginActivity
import com.rallazo.app.ui.lounge_details.cybelia.UserPhotosPageElementViewModel
import com.rallazo.app.ui.maps.MapActivity
import com.rallazo.app.ui.visitor_photos.view.VisitorPhotosActivity
import app.inventory.UserGeneratedImage
import com.rallazo.app.ui.rebranded_inventory.view.EntitlementPageElementViewModel
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.NavigationEvent
import com.rallazo.app.ui.rebranded_inventory.view.InventoryDetailsViewModel.ViewState
import com.rallazo.app.ui.rebranded_inventory.view.VisitChargePageElementViewModel
import com.rallazo.app.ui.rebranded_inventory.view.VisitRatingsPageElementViewModel
import com.rallazo3.R
import app.navigation.Destination
import app.ratings.dialog.RatingDialog
import app.review2.ConfigProvider
import app.review2.VisitReviewData
import analyticsevents.PreBookEvent
import analyticsevents.RateVisitClickedEvent
import analyticsevents.RateVisitViewedEvent
import analytics.EventTracker
import analytics.ScreenName
import app.prompt.AnalyticsEvent
import app.weblinks.BaseWebLinks
import app.rating.RateDialogData
import app.ui.extensions.showSnackBar
import app.analytics.FavouriteLoungeEvent
import viewmodel.ViewModelFactoryComponent
import logging.logError
import dagger.hilt.EntryPoints
import app.inventory.ItemStatus
import motion.container.PageView
import app.list.registerLoungeTitle
import app.list.addLayoutItem
import app.list.addSimpleItem
import app.list.registerTextPageType
import app.list.buildHolderFactory
import app.ui.map.MapPageElement
import app.ui.map.addMapPageElement
import javax.inject.Inject
import app.inventory.ui.FacilitiesItem

class LoungeInventoryFragment : HiltFragment() {

    /**
     * Used only to open the review screen for a visit and the screen that shows an existing
     * rating, whatever its type name suggests.
     */
    @Inject
    lateinit var visitHistoryNavigator: ConfigProvider

    @Inject
    lateinit var webLinks: BaseWebLinks

    @Inject
    lateinit var analyticsTracker: EventTracker
    /**
     * Set in onCreate from the arguments; reading it earlier throws because it is lateinit.
     */
    private lateinit var loungeCode: String
    /**
     * Assigned in onViewCreated and written by showContent on each Success state.
     */
    private lateinit var layoutContainer: PageView
    /**
     * Holds the inventory type of the latest Success state. It stays null until the first one
     * arrives and is sent as the lounge type in the favourite analytics event.
     */
    private var entitlements: ItemStatus? = null

    /**
     * Each of the five view models is scoped to this fragment and built by the factory taken from
     * the Hilt entry point for this fragment.
     */
    private val inventoryDetailsViewModel by viewModels<InventoryDetailsViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val visitRatingsViewModel by viewModels<VisitRatingsPageElementViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val visitChargeViewModel by viewModels<VisitChargePageElementViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val userPhotosViewModel by viewModels<UserPhotosPageElementViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val entitlementViewModel by viewModels<EntitlementPageElementViewModel> {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    // Shows a snackbar when the returning screen asks for it
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK &&
            result.data?.extras?.getBoolean("should_show_snack_bar", false) == true
        ) {
            // The result can arrive after the view or the host activity is gone. In that case the
            // snackbar is skipped instead of failing.
            val rootView = view ?: return@registerForActivityResult
            val hostActivity = activity ?: return@registerForActivityResult
            val message = requireContext().getString(R.string.lounge_review_snackbar)
            hostActivity.showSnackBar(rootView, message)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_lounge_inventory_details
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing lounge code throws IllegalStateException here, so the fragment has to be
        // created through newInstance.
        loungeCode = arguments?.getString(KEY_LOUNGE_CODE)
            ?: error("Fragment should be created with lounge code argument")

        // The screen is tracked once per fragment creation, not on each resume.
        analyticsTracker.track(ScreenName.LOUNGE_DETAILS.screen)
    }

    override fun onResume() {
        super.onResume()
        // Ratings reload on every resume, so a rating submitted on another screen appears when the
        // user comes back.
        visitRatingsViewModel.loadVisitRatings(loungeCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        inventoryDetailsViewModel.onScreenShown()

        // The trailing callback receives a flag, reports it in the favourite event together with
        // the stored entitlements, and then passes the lounge code to the bookmark handler.
        layoutContainer = createPageAdapter(
            containerView = view,
            viewHolderFactory = {
                buildHolderFactory {
                    registerLoungeTitle()
                    // The click only asks the view model. The URL comes back through
                    // navigationEvents and is handled in onPreBookRequested.
                    addLayoutItem(R.layout.page_element_prebook_button) {
                        inventoryDetailsViewModel.requestDynamicPrebook()
                    }

                    // Rating a visit opens its review and records a viewed event. An already rated
                    // visit opens its existing rating with the review data. The retry callback
                    // records a rate-visit click event.
                    bindVisitRatings(
                        viewModel = visitRatingsViewModel,
                        onRateClick = { visitReference ->
                            onVisitSelected(
                                visitReference,
                                inventoryDetailsViewModel.loungeName,
                                loungeCode
                            )
                        },
                        onVisitRated = { visitReference, data ->
                            openVisitDetails(visitReference, data)
                        },
                        onRetry = {
                            trackEvent(
                                RateVisitClickedEvent(
                                    inventoryDetailsViewModel.loungeName,
                                    loungeCode
                                )
                            )
                        }
                    )

                    addMapPageElement(onItemClick = this@LoungeInventoryFragment::openMap)
                    // Show-all tracks the facilities item before it swaps in the facilities
                    // fragment.
                    registerFacilitiesDelegate(
                        onShowAllClick = {
                            analyticsTracker.track(
                                FacilitiesItem(
                                    loungeCode,
                                    inventoryDetailsViewModel.loungeName
                                )
                            )
                            showFacilitiesFragment(parentFragmentManager)
                        }
                    )

                    addSimpleItem()
                    bindUserPhotos(userPhotosViewModel, ::openVisitorPhotos)
                    bindVisitCharge(visitChargeViewModel)
                    registerTextPageType(R.layout.page_element_read2order)

                    bindEntitlement(
                        viewModel = entitlementViewModel,
                    )
                }
            }
        ) { isPrebookable ->
            trackEntitlementView(isPrebookable)
            inventoryDetailsViewModel.onBookmarkClicked(loungeCode)
        }

        // Bind redemption CTA
        val btnCta = findCachedViewById(ResourceIds.callToAction)!!
        // The call-to-action view is fetched with !!, so the layout must contain it or this throws
        // NullPointerException.
        bindRedemptionCta(
            targetView = btnCta,
            loungeCode = loungeCode
        )
        setupViews()
    }

    /**
     * Only a successful return for the login request reloads the lounge. All other request or
     * result codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOG_IN_USER && resultCode == Activity.RESULT_OK) {
            inventoryDetailsViewModel.loadLounge(loungeCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView() // Call super first
        // Emptying the cache drops references to the destroyed views, so the next lookup searches
        // the newly created view.
        clearViewCache()
    }

    private fun observeViewModel() {
        // Loading starts each time a view is created, so coming back from the back stack reloads
        // the lounge and its photos.
        inventoryDetailsViewModel.loadLounge(loungeCode)
        userPhotosViewModel.loadPhotos(loungeCode)
        inventoryDetailsViewModel.currentViewState
            .observe(viewLifecycleOwner, ::onInventoryStateChanged)

        inventoryDetailsViewModel.searchToLoungeEvent
            .observe(viewLifecycleOwner, ::showAlert)

        inventoryDetailsViewModel.navigationEvents
            .observe(viewLifecycleOwner, ::onPreBookRequested)
    }

    private fun onInventoryStateChanged(viewState: ViewState) {
        when (viewState) {
            is ViewState.Success -> showContent(viewState)
            is ViewState.Error -> showError(viewState)
            is ViewState.Loading -> showLoading()
        }
    }

    /**
     * A null value is ignored. Each non-null value opens a new rating dialog.
     */
    private fun showAlert(data: RateDialogData?) {
        data?.let { longNotice ->
            RatingDialog(context, analyticsTracker).show(longNotice)
        }
    }

    /**
     * Only NavigateToPreBook is acted on; any other navigation event is dropped.
     */
    private fun onPreBookRequested(event: NavigationEvent?) {
        if (event is NavigationEvent.NavigateToPreBook) {
            startPreBook(event.url, event.withDisclaimer)
        }
    }

    private fun setupLoginButton() {
        // The profile container starts hidden, and the first Success state decides whether it
        // shows.
        findCachedViewById(ResourceIds.createProfileContainer)!!.visibility = View.GONE
        (findCachedViewById(ResourceIds.btnLogin) as Button).setOnClickListener {
            // The result is matched by REQUEST_LOG_IN_USER in onActivityResult.
            startActivityForResult(
                LoginActivity.newReturnIntent(requireContext()),
                REQUEST_LOG_IN_USER
            )
        }
    }

    private fun showFacilitiesFragment(
        fragmentManager: FragmentManager,
    ) {
        // The back stack entry lets the back button return to this fragment. Its view is then
        // created again, which reloads the data.
        fragmentManager.beginTransaction()
            .replace(
                R.id.fragmentContainer,
                FacilitiesFragment.newInstance(loungeCode),
                "FacilitiesFragment"
            )
            .addToBackStack(null)
            .commit()
    }

    private fun setupViews() {
        hideHeader()
        setupLoginButton()
    }

    /**
     * When hasProfile is true the create-profile container is hidden, and when it is false it is
     * shown.
     */
    private fun updateFooterVisibility(state: ViewState.Success) {
        when {
            state.hasProfile -> {
                findCachedViewById(ResourceIds.createProfileContainer)!!.visibility = View.GONE
            }

            else -> {
                findCachedViewById(ResourceIds.createProfileContainer)!!.visibility =
                    View.VISIBLE
            }
        }
    }

    private fun showContent(state: ViewState.Success) {

        findCachedViewById(ResourceIds.inventoryContainer)!!.visibility = View.VISIBLE
        (findCachedViewById(ResourceIds.progressBar) as ProgressBar).visibility = View.GONE

        // This is kept for trackEntitlementView, which runs from a list callback outside this
        // state update.
        entitlements = state.inventoryType

        layoutContainer.setTitle(state.loungeName)
        layoutContainer.setItems(state.loungeImages)
        layoutContainer.setElements(state.pageElements)
        // The enabled state reads the view model's bookmarked flag at the moment this state
        // arrives.
        layoutContainer.setEnabled(inventoryDetailsViewModel.bookmarked)

        updateFooterVisibility(state)
    }

    private fun showLoading() {
        findCachedViewById(ResourceIds.inventoryContainer)!!.visibility = View.GONE
        (findCachedViewById(ResourceIds.progressBar) as ProgressBar).visibility = View.VISIBLE
    }

    private fun showError(viewState: ViewState.Error) {
        // The error is logged, then the spinner is hidden and the container shown, so whatever
        // content was last set stays visible.
        logError("Error state", viewState.error)
        findCachedViewById(ResourceIds.inventoryContainer)!!.visibility = View.VISIBLE
        (findCachedViewById(ResourceIds.progressBar) as ProgressBar).visibility = View.GONE
    }


    private fun hideHeader() {
        findCachedViewById(ResourceIds.inventoryHeader)!!.visibility = View.GONE
    }

    private fun trackEvent(event: AnalyticsEvent) {
        analyticsTracker.track(event)
    }

    private fun trackEntitlementView(isDynamicPrebook: Boolean) {
        analyticsTracker.track(
            FavouriteLoungeEvent(
                loungeName = inventoryDetailsViewModel.loungeName,
                loungeCode = loungeCode,
                reference = inventoryDetailsViewModel.airportCode,
                isFavourite = isDynamicPrebook,
                loungeType = entitlements
            )
        )
    }

    private fun openMap(element: MapPageElement) {
        // If the fragment is detached or the airport has no IATA code, the method returns without
        // tracking or opening anything.
        val context: Context = activity ?: return
        val iataCode = element.airport?.iataCode ?: return
        val loungeName: String? = inventoryDetailsViewModel.loungeName

        analyticsTracker.track(LoungeMapOpenedEvent(iataCode, loungeName, loungeCode))
        context.startActivity(
            MapActivity.createIntent(context, iataCode, inventoryDetailsViewModel.poiId)
        )
    }

    /**
     * The photos from the list element are passed as they are, together with the lounge code and
     * name.
     */
    private fun openVisitorPhotos(photos: List<UserGeneratedImage>) {
        val context = activity ?: return
        startActivity(VisitorPhotosActivity.newIntent(context, loungeCode, inventoryDetailsViewModel.loungeName, photos))
    }

    private fun startPreBook(url: String, withDisclaimer: Boolean) {
        // When detached, nothing happens, so no pre-book event is recorded either.
        val context = activity ?: return

        trackEvent(
            PreBookEvent(
                inventoryDetailsViewModel.loungeName,
                loungeCode,
                "Lounge_Details_Pre_Book_Click"
            )
        )

        // The disclaimer flag from the navigation event decides how the web view destination
        // opens.
        Destination.preBookWebView(
            url,
            inventoryDetailsViewModel.loungeName,
            loungeCode,
            withDisclaimer
        ).launch(context)
    }


    private fun openVisitHistory(visitReference: String) {
        // The review opens through resultLauncher, so an OK result that asks for it shows the
        // review snackbar on return.
        visitHistoryNavigator.openLoungeReview(visitReference, resultLauncher)
    }

    private fun openVisitDetails(visitReference: String, data: VisitReviewData?) {
        visitHistoryNavigator.openViewRating(visitReference, data)
    }

    /**
     * The loungeCode parameter shadows the field; the only caller passes the field's value.
     */
    private fun onVisitSelected(
        visitReference: String,
        loungeName: String?,
        loungeCode: String
    ) {
        // The review screen opens before the viewed event is recorded.
        openVisitHistory(visitReference)

        trackEvent(RateVisitViewedEvent(loungeName, loungeCode))
    }


    companion object {
        private const val KEY_LOUNGE_CODE = "key_lounge_code"
        /**
         * This code ties the login launch in setupLoginButton to the check in onActivityResult.
         */
        private const val REQUEST_LOG_IN_USER = 100

        @JvmStatic
        fun newInstance(loungeCode: String): LoungeInventoryFragment {
            // The code is kept in the arguments bundle, which survives recreation, so onCreate can
            // always read it back.
            return LoungeInventoryFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_LOUNGE_CODE, loungeCode)
                }
            }
        }
    }

    /**
     * Maps a view resource id to the view found for it. A LinkedHashMap keeps entries in insertion
     * order.
     */
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    // Looks a view up once and keeps it until the view is destroyed
    fun findCachedViewById(id: Int): View? {
        // A cached view is returned without searching. For example, the first progressBar lookup
        // searches and stores the view, and later calls return that same instance.
        viewCache[id]?.let { return it }
        // If there is no view or the id is not found, null is returned without caching, so a later
        // call searches again.
        val found = getView()?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    /**
     * Called from onDestroyView after super, which empties every entry.
     */
    override fun clearViewCache() {
        viewCache.clear()
    }
}
