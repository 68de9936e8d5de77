/*
 * Shows the account screen: a header with the member's name and number, a horizontally paged
 * carousel of entitlement cards, and a vertical list of menu, header and switch rows. Once the
 * view exists, observers on two fragment-scoped view models drive all rendering. State picks the
 * logged-in or logged-out layout, cards fill the carousel and rebuild the header constraints,
 * content fills the list, and one-shot events open navigator screens, dialogs or the biometric
 * prompt. User taps go the other way, from list rows and switches into view-model calls. Every
 * helper that touches the binding must run between onCreateView and onDestroyView.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.biometric.BiometricPrompt
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.OnViewSnappedListener
import androidx.recyclerview.widget.SnapHelper

import com.rallazo.app.ui.account.view.UpdateAccountAction
import com.rallazo.app.views.MotionLayoutSystemUIController
import com.rallazo.feature.account.viewmodel.AccountSessionViewModel
import com.rallazo.feature.account.viewmodel.AccountViewModel

import analytics.EventTracker
import app.auth3.FingerprintAuthenticator
import app.ui2.ConfirmDialog
import redemption.ui.RedemptionScreenBinding
import app.version.Switchable
import viewmodel.ViewModelFactoryComponent
import app.entitlement.EntitlementCarouselItem
import app.resources4.FragmentVisibilityListener
import feature.R
import app.list.PageElement
import app.list.PageElementAdapter
import app.list.addLayoutItem
import app.list.addRowItem
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.list.registerSwitchRow
import app.list.registerTextPageType
import app.common.livedata.observeEvent
import dagger.hilt.EntryPoints
import logging.Logger
import app.dialog.materialDialog
import notice.model.NoticeMessageModel
import notice.model.NoticeActionModel
import app.newfeatures.FeatureToggle

import javax.inject.Inject

/**
 * It is created through newInstance with no arguments; all screen data comes from the view models,
 * not from fragment arguments.
 */
class AccountFragment : HiltAccountFragment() {

    /**
     * Opens login and the event destinations; each call gets the hosting activity, so it is only
     * used while the fragment is attached.
     */
    @Inject
    lateinit var accountNavigator: AccountNavigator

    /**
     * Receives the NewDesignState switch value directly, without going through a view model.
     */
    @Inject
    lateinit var newDesignStateSaver: Switchable

    /**
     * Told whether the card-related part is shown: the logged-in state's showDmcCard value, or
     * false when logged out.
     */
    @Inject
    lateinit var visibilityHandler: FragmentVisibilityListener

    @Inject
    lateinit var sessionTracker: EventTracker

    /**
     * Like newDesignStateSaver, it is written straight from the NewFeaturesState switch row.
     */
    @Inject
    lateinit var newFeaturesManager: FeatureToggle

    /**
     * Non-null only from onCreateView to onDestroyView; nulling it afterwards keeps the fragment
     * from holding destroyed views.
     */
    private var _binding: RedemptionScreenBinding? = null

    /**
     * Assigned in setupEntitlementsList and read by showEntitlements, so the carousel must be set
     * up before cards are observed; onViewCreated keeps that order.
     */
    private lateinit var onViewSnappedListener: OnViewSnappedListener

    /**
     * Both view models are owned by this fragment and built by the factory from the
     * ViewModelFactoryComponent entry point, so they outlive view recreation and can restore the
     * screen when a new view is made.
     */
    private val sessionViewModel: AccountSessionViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
        }
    )

    private val accountViewModel: AccountViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
        }
    )

    /**
     * Both adapters are fields created once per fragment, so they outlive each view; that is why
     * onDestroyView detaches them.
     */
    private val entitlementsAdapter = EntitlementCarouselAdapter()
    /**
     * Its holder factory registers menu rows that route to handleContentAction, a layout item,
     * header text rows that call onHeaderClick, and switch rows dispatched on the item type.
     */
    private val contentAdapter = PageElementAdapter(
        factory = buildHolderFactory {
            addRowItem(R.layout.item_account_menu) { action -> handleContentAction(action) }
            addLayoutItem()
            registerTextPageType(R.layout.item_account_header) { onHeaderClick() }
            // The biometrics toggle goes through accountViewModel, which may answer with an
            // AccountToggledOn or AccountToggledOff event; the other two switches are stored at
            // once.
            registerSwitchRow(R.layout.item_account_switch) { item ->
                when (item) {
                    is NoticeActionModel.BiometricsState -> accountViewModel.onAccountToggled(item.isChecked)
                    is NoticeActionModel.NewDesignState -> newDesignStateSaver.setEnabled(item.isChecked)
                    is NoticeActionModel.NewFeaturesState -> newFeaturesManager.setEnabled(item.isChecked)
                }
            }
        }
    )

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding: RedemptionScreenBinding
        get() = _binding!!

    override fun getLayoutId(): Int
        = R.layout.fragment_account

    /**
     * The adapter gets the list first, so the scroll target exists. With cards, the carousel
     * shows, scrolls to the view model's page index, gives that same index to the snap listener
     * and chains the header rows. With an empty list, the carousel hides and the rows sit at the
     * bottom. For example, index 2 with three cards opens on the third card.
     */
    private fun showEntitlements(entitlements: List<EntitlementCarouselItem>) {
        entitlementsAdapter.setEntitlements(entitlements)
        if (entitlements.isNotEmpty()) {
            binding.itemList.visibility = View.VISIBLE
            binding.itemList.layoutManager?.scrollToPosition(accountViewModel.getPageIndex())
            onViewSnappedListener.setSnappedPosition(accountViewModel.getPageIndex())
            applyHeaderConstraints()
        } else {
            binding.itemList.visibility = View.GONE
            resetHeaderConstraints()
        }
    }

    /**
     * The name goes into priceText and the membership number into subtitleText; loadingGroup hides
     * and detailsGroup shows.
     */
    private fun showAccountDetails(state: AccountViewModel.AccountState.LoggedInState) {
        binding.loadingGroup.visibility = View.GONE
        binding.detailsGroup.visibility = View.VISIBLE
        binding.priceText.text = state.name
        binding.subtitleText.text = state.membershipNumber
        updateVisibility(state.showDmcCard)
    }

    private fun renderState(state: AccountViewModel.AccountState) {
        when (state) {
            is AccountViewModel.AccountState.LoggedOutState -> showLoggedOut()
            is AccountViewModel.AccountState.LoggedInState -> showAccountDetails(state)
        }
        // The motion transition runs for both states, after the views for that state are set.
        binding.motionLayout.transitionToState(R.id.account_content_state)
    }

    /**
     * Shows the loading group with an action button that opens login, and hides the carousel and
     * card-related part whatever cards were loaded before.
     */
    private fun showLoggedOut() {
        binding.loadingGroup.visibility = View.VISIBLE
        binding.detailsGroup.visibility = View.GONE
        binding.actionButton.setOnClickListener {
            accountNavigator.openLogin(requireActivity())
        }
        binding.itemList.visibility = View.GONE
        updateVisibility(false)
    }

    /**
     * The whole list is replaced and every row is rebound; there is no item-level diffing.
     */
    private fun updateContent(entitlements: List<PageElement>) {
        contentAdapter.items = entitlements
        contentAdapter.notifyDataSetChanged()
    }

    /**
     * PagerSnapHelper makes each swipe stop on a single card. The snapped position is passed to
     * accountViewModel.onPageChanged through the scroll listener kept in onViewSnappedListener.
     */
    private fun setupEntitlementsList() {
        binding.itemList.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = entitlementsAdapter
            setHasFixedSize(false)
            // With nested scrolling off, drags on the carousel are not sent as nested scroll to
            // the enclosing layout.
            isNestedScrollingEnabled = false
            val helper: SnapHelper = PagerSnapHelper()
            helper.attachToRecyclerView(binding.itemList)
            onViewSnappedListener = OnViewSnappedListener(helper) { pos -> accountViewModel.onPageChanged(pos) }
            binding.itemList.addOnScrollListener(onViewSnappedListener)
        }
    }

    private fun setupContentList() {
        binding.secondaryList.run {
            adapter = contentAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The decoration reads contentAdapter.items through a lambda, so it sees the list set
            // by the latest updateContent.
            addItemDecoration(createListDecoration(context) { contentAdapter.items })
        }
    }

    /**
     * Each time insets are applied, the title's top padding becomes the system window top inset,
     * and the other paddings stay. For example, a 72px status bar gives a top padding of 72px
     * whatever it was before. The insets are returned unconsumed, so later views still receive
     * them.
     */
    private fun setupHeaderTitle() {
        val headerTitle = binding.titleText
        ViewCompat.setOnApplyWindowInsetsListener(headerTitle) { v, windowInsets ->
            val top = windowInsets.systemWindowInsetTop
            v.setPadding(v.getPaddingLeft(),
                top, v.getPaddingRight(), v.getPaddingBottom())
            windowInsets
        }
    }

    private fun showAppNameDialog() {
        val appName = getString(R.string.app_name)
        // If the fragment has no context, no dialog is built. The app name fills both format
        // arguments of the message, and the OK button only closes the dialog.
        context?.materialDialog {
            setTitle(R.string.app_info_dialog_title)
            setMessage(getString(R.string.app_info_dialog_message, appName, appName))
            setPositiveButton(R.string.ok) { _, _ -> }
        }?.show()
    }

    /**
     * On success, accountViewModel.onContactClicked is called. An error from the negative button
     * calls onRetry. Any other error code only reaches the superclass handler.
     */
    private fun showBiometricPrompt() {
        FingerprintAuthenticator.create(requireContext())
            .authenticate(
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            accountViewModel.onRetry()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        accountViewModel.onContactClicked()
                    }
                },
                requireActivity(),
                R.string.biometric_prompt_title,
                R.string.biometric_prompt_description,
                R.string.cancel
            )
    }

    // Without entitlements the header rows drop their top anchors and sit at the bottom of the header.
    private fun resetHeaderConstraints() {
        val accountHeader = binding.contentLayout
        ConstraintSet().apply {
            clone(accountHeader)
            // The top anchors of all three header lines are cleared and the third line is pinned
            // to the parent bottom; the first two keep whatever bottom constraints the clone
            // copied.
            clear(R.id.header_third_line, ConstraintSet.TOP)
            connect(R.id.header_third_line, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM)
            clear(R.id.header_second_line, ConstraintSet.TOP)
            clear(R.id.header_first_line, ConstraintSet.TOP)
        }.applyTo(accountHeader)

        // The margin is reset to 0 when the fragment has no context. Assigning layoutParams again
        // makes the view lay out with the new margin.
        val membershipNumber = binding.subtitleText
        with(membershipNumber.layoutParams as ViewGroup.MarginLayoutParams) {
            bottomMargin = context?.resources
                ?.getDimensionPixelOffset(R.dimen.membership_number_bottom_margin_no_entitlements) ?: 0
            membershipNumber.layoutParams = this
        }
    }

    // With entitlements the header rows are chained between the top and bottom guides.
    private fun applyHeaderConstraints() {
        // Each neighbouring pair is connected both ways, which forms a vertical chain from the top
        // guide down to the bottom guide.
        val accountHeader = binding.contentLayout
        ConstraintSet().apply {
            clone(accountHeader)
            connect(R.id.header_third_line, ConstraintSet.BOTTOM, R.id.header_bottom_guide,
                ConstraintSet.TOP)
            connect(R.id.header_third_line, ConstraintSet.TOP, R.id.header_second_line,
                ConstraintSet.BOTTOM)
            connect(R.id.header_second_line, ConstraintSet.BOTTOM, R.id.header_third_line,
                ConstraintSet.TOP)
            connect(R.id.header_second_line, ConstraintSet.TOP, R.id.header_first_line,
                ConstraintSet.BOTTOM)
            connect(R.id.header_first_line, ConstraintSet.BOTTOM, R.id.header_second_line,
                ConstraintSet.TOP)
            connect(R.id.header_first_line, ConstraintSet.TOP, R.id.header_top_guide,
                ConstraintSet.BOTTOM)
        }.applyTo(accountHeader)

        // The same margin handling as in resetHeaderConstraints, using the margin for when cards
        // are present.
        val membershipNumber = binding.subtitleText
        with(membershipNumber.layoutParams as ViewGroup.MarginLayoutParams) {
            bottomMargin = context?.resources
                ?.getDimensionPixelOffset(R.dimen.membership_number_bottom_margin) ?: 0
            membershipNumber.layoutParams = this
        }
    }

    /**
     * A Valid state whose userAuthenticated is anything but true runs the update action, which
     * calls accountViewModel.onLogout; true does nothing. InValid is only logged.
     */
    private fun observeLogOut() {
        val logoutEffect = UpdateAccountAction(requireActivity()) {
            accountViewModel.onLogout()
        }
        sessionViewModel.getAccountState().observe(viewLifecycleOwner) { state ->
            when (state) {
                is AccountSessionViewModel.AccountState.Valid -> {
                    when (state.userAuthenticated) {
                        true -> {
                        }
                        else -> logoutEffect.runUpdate()
                    }
                }
                is AccountSessionViewModel.AccountState.InValid -> {
                    Logger.logError("Unhandleable error", state.throwable)
                }
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops at onDestroyView and is registered
     * again with the next view without duplicates. Events go through observeEvent rather than
     * observe.
     */
    private fun observeViewModel() {
        accountViewModel.getStateLiveData().observe(viewLifecycleOwner) { state -> renderState(state) }
        accountViewModel.getEntitlementsLiveData().observe(viewLifecycleOwner) { entitlements ->
            updateContent(
                entitlements)
        }
        accountViewModel.getEventsLiveData().observeEvent(viewLifecycleOwner) { event ->
            handleAccountEvent(event)
        }
        accountViewModel.getCardsLiveData().observe(viewLifecycleOwner) { entitlements ->
            showEntitlements(entitlements)
        }
    }

    /**
     * Reached from AccountToggledOff. Confirming calls onLogout and cancelling calls onRetry;
     * without a context nothing is shown.
     */
    private fun showLogOutDialog() {
        context?.let {
            ConfirmDialog.Builder(it)
                .setTitle2(R.string.log_out_dialog_title)
                .setMessage(R.string.log_out_dialog_message)
                .setPositiveButton(R.string.log_out) { onLogOutConfirmed() }
                .setNegativeButton(R.string.cancel) { onLogOutCancelled() }
                .build()
                .show()
        }
    }

    private fun onLogOutConfirmed() {
        accountViewModel.onLogout()
    }

    private fun onLogOutCancelled() {
        accountViewModel.onRetry()
    }

    /**
     * Each navigation event opens its navigator screen with the hosting activity; SettingsClicked
     * shows a dialog instead, and the two toggle events start the biometric prompt or the logout
     * dialog.
     */
    private fun handleAccountEvent(event: AccountViewModel.AccountEvent) {
        when (event) {
            is AccountViewModel.AccountEvent.ProfileClicked -> accountNavigator.openProfileDetails(requireActivity())
            is AccountViewModel.AccountEvent.SupportClicked -> accountNavigator.openMarketingPreferences(requireActivity())
            is AccountViewModel.AccountEvent.SettingsClicked -> showAppNameDialog()
            is AccountViewModel.AccountEvent.TermsOfUseClicked -> accountNavigator.openTermsOfUse(requireActivity())
            is AccountViewModel.AccountEvent.ConditionsOfUseClicked -> accountNavigator.openConditionsOfUse(requireActivity())
            is AccountViewModel.AccountEvent.PrivacyClicked -> accountNavigator.openPrivacyPolicy(requireActivity())
            is AccountViewModel.AccountEvent.FaqClicked -> accountNavigator.openVisitHistory(requireActivity())
            is AccountViewModel.AccountEvent.ContactClicked -> accountNavigator.openConfirmCredentials(requireActivity())
            is AccountViewModel.AccountEvent.AccountToggledOn -> showBiometricPrompt()
            is AccountViewModel.AccountEvent.AccountToggledOff -> showLogOutDialog()
        }
    }

    /**
     * MemberFooter logs out through sessionViewModel rather than accountViewModel. Any PageElement
     * type not listed here causes no action.
     */
    private fun handleContentAction(action: PageElement) {
        when (action) {
            is NoticeMessageModel.GeneralMiddle -> accountViewModel.onConditionsOfUseClicked()
            is NoticeMessageModel.MemberTrailing -> accountViewModel.onSupportClicked()
            is NoticeMessageModel.ProfileStatus -> accountViewModel.onSettingsClicked()
            is NoticeMessageModel.GeneralLeading -> accountViewModel.onTermsOfUseClicked()
            is NoticeMessageModel.VisitHistory -> accountViewModel.onFaqClicked()
            is NoticeMessageModel.GeneralTrailing -> accountViewModel.onPrivacyClicked()
            is NoticeMessageModel.MemberLeading -> accountViewModel.onProfileClicked()
            is NoticeMessageModel.MemberFooter -> sessionViewModel.logOut()
        }
    }

    /**
     * A header tap reloads the cards; the result arrives through the cards observer.
     */
    private fun onHeaderClick() {
        accountViewModel.refreshCards()
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, which the fragment system does itself.
        _binding = RedemptionScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached before the binding is dropped.
        binding.itemList.adapter = null
        binding.secondaryList.adapter = null
        // Cleared only after both adapters are detached, because the binding getter throws once
        // this is null.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, not just on first creation.
        accountViewModel.onAccountClicked()
    }

    /**
     * The lists are configured before any observer is registered, so showEntitlements and
     * updateContent always find adapters and the snap listener in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeaderTitle()
        setupContentList()
        setupEntitlementsList()
        observeLogOut()
        observeViewModel()
        // Started once per created view with the motion layout, app bar and toolbar.
        MotionLayoutSystemUIController(
            binding.motionLayout,
            binding.appBar,
            binding.toolbar,
        ).start()
    }

    private fun updateVisibility(visible: Boolean) {
        // Passes this fragment along with the flag, so the listener knows which fragment changed.
        visibilityHandler.onVisibilityChanged(this, visible)
    }

    companion object {
        @JvmStatic
        fun newInstance(): AccountFragment =
            AccountFragment()
    }
}
