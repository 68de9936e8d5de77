/*
 * Builds the home screen as one RecyclerView of page elements and keeps it in step with several
 * view models. onCreateView inflates the data binding, binds the home view model and builds a
 * PageElementAdapter whose holder factory registers one delegate per element type, each wired to
 * its own view model and to click callbacks that start other activities. Page state from the home
 * view model sets the login bar's visibility and replaces the adapter's items, while one-shot
 * welcome events drive navigation, greeting text, a snackbar, the notification permission prompt
 * and migration dialogs. The login bar views are found in onViewCreated, and state delivery waits
 * until the view lifecycle has started, so they are set before renderHomeState reads them.
 */
package app.homepage2

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import app.alert.di.HsbcAlertDialogFragment
import app.cyrivio.delegate.addCyriVioPageElement
import app.brandelement.registerAppBrandElement
import app.carousel.LoungeCarouselPageElement
import app.carousel.OfferCarouselPageElement
import app.carousel3.registerCarouselPage
import app.dalravan.registerDalraVan
import app.common.livedata.observeEvent
import app.homepage.ICAHomepageCarouselItemPageElement
import app.homepage.registerDelegate
import app.homepage.addTitleDelegate
import app.inventory.Identifiable
import app.list.PageElementAdapter
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.listener.EventListener
import app.nearby.NearbyPageItem
import app.nearby.addNearbyElementDelegate
import app.navigation.Destination
import dagger.hilt.EntryPoints
import app.dalnolin.addDalnoLinElement
import app.travel.details.Navigator
import app.quarovan.di.bindQuaroVanPage
import app.ui.extensions.showSnackBar
import app.workspaces.binding.bindWorkspacesElements
import analytics.EventTracker
import analytics.ScreenName
import com.rallazo.app.ui.cyrivio.carousel.CyriVioPageElementViewModel
import com.rallazo.app.ui.favourites.view.NewFavouriteActivity
import com.rallazo.app.ui.ica.solmerix.ICASolmeRixActivity
import com.rallazo.app.ui.lounge_details.view.LoungeDetailsActivity
import com.rallazo.app.ui.lounge_review.LoungeReviewActivity
import com.rallazo.app.ui.nearby.NearbyPageElementViewModel
import com.rallazo.app.ui.offer_details.view.OfferDetailsActivity
import com.rallazo.app.ui.dalnolin.DalnoLinPageElementViewModel
import com.rallazo.app.ui.rebranded_homepage.view.NewHomePageViewModel
import com.rallazo.app.ui.root.view.RootActivity
import com.rallazo.app.ui.search.view.LoadDataActivity
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity
import com.rallazo.app.ui.quarovan.carousel.QuaroVanPageElementViewModel
import com.rallazo.app.workspaces.ui.carousel.WorkspacesPageElementViewModel
import com.rallazo.feature.nearby.bindNearbyButton
import com.rallazo3.R
import javax.inject.Inject
import app.databinding.NewHomePageBinding
import app.homepage2.ViewState
import view.util.makeStatusBarTransparent
import viewmodel.ViewModelFactoryComponent

/**
 * The fragment which hosts the home page.
 *
 * The Home Page displays a recyclerview containing various page elements.
 */
class HomePageFragment : HiltBaseFragment() {
    /**
     * Applied to the inflated binding in onCreateView, before the view model is bound.
     */
    @Inject
    lateinit var heroImageAdjustment: ComponentInjector

    /**
     * Handed to the CyriVio delegate so its elements can open authenticated web views.
     */
    @Inject
    lateinit var authenticatedWebViewNavigation: EventListener

    /**
     * Handed to the QuaroVan page delegate for its web view navigation.
     */
    @Inject
    lateinit var webViewNavigation: Navigator

    /**
     * Tracker for screens and analytics events.
     */
    @Inject
    lateinit var analyticsTracker: EventTracker

    /**
     * Each view model here is scoped to this fragment and built by the same factory, taken from
     * the Hilt entry point for ViewModelFactoryComponent.
     */
    private val homeViewModel: NewHomePageViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val nearbyViewModel: NearbyPageElementViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    private val quaroVanViewModel: QuaroVanPageElementViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val cyriVioViewModel: CyriVioPageElementViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    private val dalnoLinViewModel: DalnoLinPageElementViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }
    private val workspacesViewModel: WorkspacesPageElementViewModel by viewModels {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    }

    /**
     * Assigned in setupPageAdapter during onCreateView; every later use of the list goes through
     * this instance.
     */
    private lateinit var pageAdapter: PageElementAdapter
    private lateinit var binding: NewHomePageBinding
    /**
     * Set in onViewCreated; the login button's click is forwarded to the home view model.
     */
    private lateinit var loginButton: View
    private lateinit var loginBar: View
    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment reaches the started state; a denied result is passed to
     * onNotificationPermissionResult.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(RequestPermission()) { isGranted ->
            onNotificationPermissionResult(isGranted)
        }
    /**
     * Results from the lounge review screen come back here and go to the home view model, which
     * decides whether a snackbar follows.
     */
    private val reviewLauncher =
        registerForActivityResult(StartActivityForResult()) { result -> onHomeActivityResult(result) }

    /**
     * True only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission, and only
     * while it is not granted; on older versions it is always false.
     */
    private fun Context.needsNotificationPermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
    }

    private fun onHomeActivityResult(result: ActivityResult) {
        homeViewModel.handleSnackBarResult(result)
    }

    /**
     * The order of the branches matters: hidden greetings win over the login prompt, so
     * personalizedGreetingsVisible = false with isAskToLoginVisible = true still hides the bar.
     */
    private fun renderHomeState(pageState: ViewState) {
        when {
            !pageState.personalizedGreetingsVisible -> hideLoginBar()
            pageState.isAskToLoginVisible -> showLoginBar()
            else -> collapseLoginBar()
        }

        // The whole list is replaced and every row is rebound; there is no diffing between the old
        // and new element lists.
        pageAdapter.items = pageState.allPageElements
        pageAdapter.notifyDataSetChanged()
    }

    private fun openSelectTerminal(clicked: NearbyPageItem) {
        // Only airport items open the terminal picker, with the item's airport; any other nearby
        // item type is ignored.
        when (clicked) {
            is NearbyPageItem.NearbyAirportItemPage -> {
                val intent = SelectTerminalActivity.createIntent(requireActivity(), clicked.airport)
                requireActivity().startActivity(intent)
            }

            else -> {
                // nothing to do
            }
        }
    }

    private fun openLoungeDetails(clicked: LoungeCarouselPageElement) {
        val intent = LoungeDetailsActivity.createIntent(
            requireActivity(),
            clicked.model.loungeCode,
        )
        requireActivity().startActivity(intent)
    }

    private fun openOfferDetails(clicked: OfferCarouselPageElement) {
        // The offer's port location id is read from the outlet inside offerOutlet and passed next
        // to the outlet itself.
        val intent = OfferDetailsActivity.createIntentFromParams(
            requireActivity(),
            clicked.offerOutlet,
            clicked.offerOutlet.outlet.portLocationId
        )
        requireActivity().startActivity(intent)
    }

    /**
     * Open the Travel-hub referred by the [carouselItem] using the [context].
     */
    private fun openSolmeRix(carouselItem: ICAHomepageCarouselItemPageElement, context: Context) {
        // The item's locationId is passed as the location argument, and the image title is turned
        // into a plain String.
        val latLng = carouselItem.locationId
        val description = carouselItem.imageTitle.toString()
        val sourceName = carouselItem.sourceName
        val intent = ICASolmeRixActivity.createIntent(context, latLng, description, sourceName)
        startActivity(intent)
    }

    private fun onNotificationPermissionResult(isGranted: Boolean) {
        // Only a refusal is reported, so the view model can stop asking; a grant needs no further
        // action here.
        if (!isGranted) {
            homeViewModel.declineNotifications()
        }
    }

    private fun setupPageAdapter() {
        pageAdapter =
            PageElementAdapter(
                factory = buildHolderFactory {
                    // Each call below registers a delegate with the holder factory; the adapter
                    // uses the factory to create view holders for the element types those
                    // delegates handle.
                    registerAppBrandElement()
                    addNearbyElementDelegate(
                        nearbyViewModel = nearbyViewModel
                    ) {
                        openSelectTerminal(clicked = it)
                    }
                    addDalnoLinElement(
                        dalnoLinViewModel = dalnoLinViewModel
                    ) {
                        openLoungeReview(visitReference = it)
                    }
                    addCyriVioPageElement(
                        cyriVioViewModel = cyriVioViewModel,
                        authenticatedWebViewNavigation = authenticatedWebViewNavigation
                    )
                    bindWorkspacesElements(workspacesViewModel = workspacesViewModel)
                    // Item clicks only navigate for offer and lounge carousel elements; the when
                    // has no else, so other element types do nothing.
                    registerCarouselPage(
                        itemClickListener = { element, _ ->
                            when (element) {
                                is OfferCarouselPageElement -> openOfferDetails(element)
                                is LoungeCarouselPageElement -> openLoungeDetails(element)
                            }
                        },
                        callToActionListener = { NewFavouriteActivity.start(requireContext()) },
                        itemActionListener = { e, _, isFavourite ->
                            when (e) {
                                is Identifiable -> {
                                    // Only Identifiable elements can be toggled: the bookmark
                                    // change goes to the home view model, and an analytics event
                                    // built from the element and the new favourite flag is
                                    // tracked.
                                    onFavouriteToggled(e)
                                    analyticsTracker.track(e.toAnalyticsEvent(isFavourite))
                                }
                            }
                        }
                    )
                    addEmptyState()
                    bindQuaroVanPage(
                        viewModel = quaroVanViewModel,
                        webViewNavigation = webViewNavigation
                    )
                    registerDelegate()
                    // If the fragment is no longer attached to an activity the click is dropped,
                    // so neither the analytics event nor the navigation happens.
                    addTitleDelegate(
                        onClick = { carouselItem ->
                            activity?.let {
                                analyticsTracker.track(CardClickedEvent(carouselItem.locationId, carouselItem.sourceName))
                                openSolmeRix(carouselItem, it)
                            }
                        }
                    )
                    registerDalraVan()
                }
            )
    }

    private fun setupRecyclerView(binding: NewHomePageBinding) {
        with(binding.cardList) {
            // Called first because the adapter must exist before it is assigned to the list just
            // below.
            setupPageAdapter()

            layoutManager = LinearLayoutManager(context)
            adapter = this@HomePageFragment.pageAdapter
            // The decoration receives a lambda rather than the list, so it reads the adapter's
            // current items each time instead of a snapshot taken at setup.
            addItemDecoration(
                createListDecoration(context) {
                    pageAdapter.items
                }
            )
        }
    }

    private fun showLoungeReviewSnackbar() {
        // Does nothing when the view or the host activity is already gone, for example when the
        // event arrives during teardown.
        view?.let { currentView ->
            activity?.let { hostActivity ->
                hostActivity.showSnackBar(
                    currentView,
                    requireContext().getString(R.string.lounge_review_snackbar),
                    withMargin = true
                )
            }
        }
    }

    private fun bindViewModel() {
        // Layout expressions that read LiveData from the view model only update when the binding
        // has a lifecycle owner.
        binding.lifecycleOwner = this
        binding.setViewModel(homeViewModel)
        observeNavigationEvents()
        observeHomeState()
    }

    private fun requestNotificationPermissionIfNeeded() {
        if (requireContext().needsNotificationPermission()) {
            requestNotificationPermission()
        }
    }

    private fun showMigrationDialog(migrationView: HsbcAlertDialogFragment.Companion.MigrationView) {
        // The three migration views share one dialog and tag; each is tracked under its own screen
        // name.
        val dialog = HsbcAlertDialogFragment.newInstance(migrationView)
        dialog.show(childFragmentManager, "HSBCLKUsersMigrationToPPDialog")
        when (migrationView) {
            HsbcAlertDialogFragment.Companion.MigrationView.PRE_MIGRATION -> analyticsTracker.track(
                ScreenName.HSBC_PRE_MIGRATION_ALERT.getScreen()
            )

            HsbcAlertDialogFragment.Companion.MigrationView.POST_MIGRATION -> analyticsTracker.track(
                ScreenName.HSBC_POST_MIGRATION_ALERT.getScreen()
            )

            HsbcAlertDialogFragment.Companion.MigrationView.WELCOME_ALERT -> analyticsTracker.track(
                ScreenName.HSBC_MIGRATION_WELCOME_ALERT.getScreen()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked once per fragment creation rather than on every resume.
        analyticsTracker.track(ScreenName.HOME.getScreen())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_home_page,
            container,
            false
        )
        heroImageAdjustment.inject(binding)
        binding.root.makeStatusBarTransparent()

        // Observers are registered before the adapter exists, which works because LiveData holds
        // delivery back until the view lifecycle is started.
        bindViewModel()
        setupRecyclerView(binding)

        val nearbyButton = binding.headerBar.subheading
        // The subheading text view and its parent are both passed, the parent serving as the
        // tappable area.
        bindNearbyButton(
            nearbyText = nearbyButton,
            nearbyButton = binding.headerBar.subheading.parent as android.view.View
        )

        return binding.root
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_new_home_page

    override fun onResume() {
        // Asks the home view model for fresh data on every resume, including a return from any
        // activity started here.
        homeViewModel.refresh()
        super.onResume()
        (requireActivity() as RootActivity).selectTabById(R.id.action_home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for window insets to be dispatched again to the root view once it is in place.
        binding.root.requestApplyInsets()

        loginBar = view.findViewById(R.id.login_bar_component)
        loginButton = view.findViewById(R.id.login_button)
        loginButton.setOnClickListener { onLoginClicked(it) }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeNavigationEvents() {
        // Each event is handled once through observeEvent, observed against the fragment's own
        // lifecycle.
        homeViewModel.getEvents().observeEvent(this) { event ->
            val context = requireContext()
            when (event) {
                // Loading opens the data-loading screen, and dismissal launches the login
                // destination.
                WelcomeState.LoadingState -> {
                    context.startActivity(LoadDataActivity.createIntent(context))
                }

                WelcomeState.DismissedState -> {
                    Destination.login().launch(requireContext())
                }

                WelcomeState.ErrorState -> {
                    // On error the greeting falls back to the title set by GreetingBinder.
                    GreetingBinder.setGreetingTitle(binding)
                }

                is WelcomeState.ShowLocalisedWelcome -> {
                    // The application context is passed rather than the fragment's context.
                    GreetingBinder.bindLocalisedWelcome(
                        binding,
                        event,
                        context.applicationContext
                    )
                }

                is WelcomeState.HiddenState -> {
                    // Once the welcome is hidden, the DalnoLin element is asked to load its data.
                    dalnoLinViewModel.fetchData()
                }

                is WelcomeState.ShownState -> {
                    showLoungeReviewSnackbar()
                }

                is WelcomeState.CompletedState -> {
                    // Both completion and the explicit prompt go through the same API-level and
                    // grant check, so an already granted permission is never requested again.
                    requestNotificationPermissionIfNeeded()
                }

                WelcomeState.NotificationPromptState -> {
                    // The view model asks for the prompt only while notifications were not
                    // declined.
                    requestNotificationPermissionIfNeeded()
                }

                is WelcomeState.EmptyState -> {
                    // Empty, pending and retrying states map to the pre-migration, post-migration
                    // and welcome alerts in that order.
                    showMigrationDialog(HsbcAlertDialogFragment.Companion.MigrationView.PRE_MIGRATION)
                }

                is WelcomeState.PendingState -> {
                    showMigrationDialog(HsbcAlertDialogFragment.Companion.MigrationView.POST_MIGRATION)
                }

                is WelcomeState.RetryingState -> {
                    showMigrationDialog(HsbcAlertDialogFragment.Companion.MigrationView.WELCOME_ALERT)
                }
            }
        }
    }

    private fun observeHomeState() {
        // Uses viewLifecycleOwner, so the observer is dropped when the view is destroyed while the
        // fragment stays alive.
        homeViewModel.getPageState().observe(viewLifecycleOwner) { state ->
            renderHomeState(state)
        }
    }

    private fun openLoungeReview(visitReference: String) {
        // Started through reviewLauncher so the result returns to onHomeActivityResult.
        reviewLauncher.launch(
            LoungeReviewActivity.createIntent(requireActivity(), visitReference)
        )
    }

    private fun hideLoginBar() {
        // Both this and collapseLoginBar set the bar to GONE, which also removes its space from
        // the layout.
        loginBar.visibility = View.GONE
    }

    private fun collapseLoginBar() {
        loginBar.visibility = View.GONE
    }

    private fun showLoginBar() {
        loginBar.visibility = View.VISIBLE
    }

    private fun requestNotificationPermission() {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun onFavouriteToggled(element: Identifiable) {
        // The new bookmark state is worked out by the home view model, not here.
        homeViewModel.toggleBookmark(element)
    }

    private fun onLoginClicked(view: View) {
        // The click is handed to the home view model as a prompt event.
        homeViewModel.emitPromptEvent()
    }

    companion object {
    }
}
