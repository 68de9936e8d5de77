/*
 * Shows the profile details screen as a RecyclerView of page elements from
 * ProfileDetailsViewModel, and turns row taps into ViewModel calls. The ViewModel answers through
 * LiveData streams that onViewCreated observes. One stream builds the list, one swaps in refreshed
 * items, and the rest become launches of the authenticated web view, plain web view or account
 * deletion activities. onCreateView must bind the views before onViewCreated registers those
 * observers. onResume asks the ViewModel to refresh every time the screen comes back.
 */
package com.rallazo.app.ui.profile_details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.ScreenName
import app.accountdetails.addAccountDetailsElement
import app.carddetails.registerCardDetails
import app.deliverydetails.registerDeliveryDetails
import app.list.ActionPageElement
import app.list.PageElement
import app.list.PageElementAdapter
import app.list.addLayoutItem
import app.list.addRowItem
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.personaldetails.registerPersonalDetails
import app.profile3.BillingRoute
import app.ui.account.ActionRowItem
import com.rallazo.app.ui.account_deletion.AccountDeletionActivity
import com.rallazo.app.ui.profile_details.viewmodel.ProfileDetailsViewModel
import com.rallazo.app.ui.webview.AuthenticatedWebViewActivity
import com.rallazo.app.ui.webview.AuthenticatedWebViewParams
import com.rallazo.app.ui.webview.WebViewActivity
import app.weblinks.BaseWebLinks
import com.rallazo.widget.toolbar.ConsolidationAppBarLayout
import com.rallazo3.R
import viewmodel.ViewModelFactoryComponent
import dagger.hilt.EntryPoints
import javax.inject.Inject

class ProfileDetailsFragment : InjectableProfileDetailsFragment() {

    /**
     * The factory lambda runs lazily on first access of viewModel, fetching the factory from the
     * Hilt entry point for this fragment.
     */
    private val viewModel by viewModels<ProfileDetailsViewModel>(
        factoryProducer = {
            val component: ViewModelFactoryComponent =
                EntryPoints.get(this, ViewModelFactoryComponent::class.java)
            component.viewModelFactory()
        }
    )

    /**
     * Supplies every fixed edit URL used below; being lateinit, reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var webLinkProvider: BaseWebLinks

    /**
     * Both view fields are assigned in onCreateView, and any access before that throws.
     */
    private lateinit var appBarLayout: ConsolidationAppBarLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView.
     */
    private val adapter = PageElementAdapter()

    /**
     * Sets the factory, then the items, then attaches the adapter, so the first layout pass
     * already has both the item builders and the data.
     */
    private fun showProfileElements(list: List<PageElement>) {
        // Each registration binds one element kind to its click callback; most only forward to the
        // ViewModel, which replies later through editRequests.
        adapter.factory = buildHolderFactory {
            addLayoutItem { onExpiredCardLinkClick() }
            registerPersonalDetails { viewModel.editMemberDetails() }
            addAccountDetailsElement(
                { viewModel.editAccountDetails() },
                { viewModel.editPassword() },
                { viewModel.editEmail() }
            )
            registerCardDetails { viewModel.editCardDetails() }
            registerDeliveryDetails { viewModel.editDeliveryDetails() }
            // Generic medium rows hand the tapped ActionPageElement to onElementClicked, which
            // dispatches on its subtype.
            addRowItem(R.layout.page_element_row_item_medium) { onElementClicked(it) }
        }
        adapter.items = list
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Keeps the existing left, top and right padding and replaces only the bottom with
        // margin_32dp.
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            recyclerView.resources.getDimensionPixelOffset(R.dimen.margin_32dp)
        )
        // The decoration reads the adapter's current items, so later updates through
        // updateProfileElements are reflected in what it sees.
        recyclerView.addItemDecoration(createListDecoration(recyclerView.context) { adapter.items })
    }

    /**
     * Relies on showProfileElements having already attached the adapter and factory;
     * notifyDataSetChanged rebinds every row because no diff is computed.
     */
    private fun updateProfileElements(list: List<PageElement>) {
        adapter.items = list
        adapter.notifyDataSetChanged()
    }

    private fun openEditDeliveryAddress(
        token: String,
        consumerNumber: String
    ) {
        viewModel.trackScreen(ScreenName.EDIT_DELIVERY_ADDRESS.screen)
        openWebView(webLinkProvider.editDelivery(), token, consumerNumber)
    }

    private fun openEditAccountDetails(token: String, consumerNumber: String) {
        viewModel.trackScreen(ScreenName.EDIT_ACCOUNT_DETAILS.screen)
        openWebView(webLinkProvider.editAccount(), token, consumerNumber)
    }

    /**
     * Card editing passes storageEnabled as true, while the other edit screens keep openWebView's
     * default of false.
     */
    private fun openEditCardDetails(token: String, consumerNumber: String) {
        val storageEnabled = true
        viewModel.trackScreen(ScreenName.EDIT_CARD_DETAILS.screen)
        openWebView(webLinkProvider.editCard(), token, consumerNumber, storageEnabled)
    }

    private fun openEditAccountEmail(token: String, consumerNumber: String) {
        viewModel.trackScreen(ScreenName.EDIT_ACCOUNT_EMAIL.screen)
        openWebView(webLinkProvider.editEmail(), token, consumerNumber)
    }

    private fun openEditAccountPassword(token: String, consumerNumber: String) {
        viewModel.trackScreen(ScreenName.EDIT_ACCOUNT_PASSWORD.screen)
        openWebView(webLinkProvider.editPassword(), token, consumerNumber)
    }

    private fun openEditMemberDetails(token: String, consumerNumber: String) {
        viewModel.trackScreen(ScreenName.EDIT_MEMBER_DETAILS.screen)
        openWebView(webLinkProvider.editPersonal(), token, consumerNumber)
    }

    /**
     * Opens the plain WebViewActivity with no token or consumer number, and tracks the screen
     * after launching rather than before.
     */
    private fun openExpiredCardLink() {
        val storageEnabled = true
        openWebViewLink(webLinkProvider.profileDetails(), storageEnabled)
        viewModel.trackScreen(ScreenName.EXPIRED_CARD_LINK.screen)
    }

    /**
     * Only these two subtypes lead to a ViewModel call; their results come back through
     * profileEvent and billingRoute.
     */
    private fun handleElementAction(pageElement: ActionPageElement) {
        when (pageElement) {
            is ActionRowItem.DeleteAccountItem -> viewModel.onDeleteAccountClicked()
            is ActionRowItem.AccountBillingItem -> viewModel.onBillingClicked()
        }
    }

    /**
     * These one-line handlers exist so they can be passed as method references to the observers
     * and click callbacks.
     */
    private fun onProfileElementsLoaded(profileElements: List<PageElement>) {
        showProfileElements(profileElements)
    }

    private fun onProfileElementsUpdated(profileElements: List<PageElement>) {
        updateProfileElements(profileElements)
    }

    private fun onProfileDetailsEdit(profileDetailsEditEvent: ProfileDetailsViewModel.ProfileEditRequest) {
        handleEditEvent(profileDetailsEditEvent)
    }

    private fun onAccountDeletionEvent(accountDeletionEvent: ProfileDetailsViewModel.ProfileSnapshot) {
        openAccountDeletion(accountDeletionEvent)
    }

    private fun onPaymentCardUpdate(paymentCardDetailsUpdateEvent: BillingRoute) {
        openPaymentCardWebView(paymentCardDetailsUpdateEvent)
    }

    private fun onExpiredCardLinkClick() {
        openExpiredCardLink()
    }

    private fun onElementClicked(pageElement: ActionPageElement) {
        handleElementAction(pageElement)
    }

    /**
     * requireContext throws IllegalStateException if the fragment is detached, while the safe call
     * on activity skips the launch without error when activity is null.
     */
    private fun openWebView(url: String, token: String, consumerNumber: String, storageEnabled: Boolean = false) {
        val context = requireContext()
        val webViewParams = AuthenticatedWebViewParams(
            url = url,
            token = token,
            consumerNumber = consumerNumber,
            storageEnabled = storageEnabled
        )
        val intent = AuthenticatedWebViewActivity.getStartIntent(context, webViewParams)
        activity?.startActivity(intent)
    }

    /**
     * The URL comes first and the storage flag last, with the same fixed arguments in between on
     * every call.
     */
    private fun openWebViewLink(url: String, storageEnabled: Boolean) {
        val intent = WebViewActivity.createIntent(
            requireContext(),
            url,
            "",
            true,
            "",
            true,
            storageEnabled
        )
        activity?.startActivity(intent)
    }

    /**
     * Only the snapshot's username and email are passed to the deletion screen.
     */
    private fun openAccountDeletion(accountDeletionEvent: ProfileDetailsViewModel.ProfileSnapshot) {
        val profile = accountDeletionEvent.profile

        val context = requireContext()
        val intent = AccountDeletionActivity.createIntent(context, profile.username, profile.email)
        activity?.startActivity(intent)
    }

    /**
     * Each request subtype carries the same token and consumer number; the chosen helper adds the
     * matching URL and screen name, e.g. Email leads to webLinkProvider.editEmail() tracked as
     * EDIT_ACCOUNT_EMAIL.
     */
    private fun handleEditEvent(event: ProfileDetailsViewModel.ProfileEditRequest) {
        when (event) {
            is ProfileDetailsViewModel.ProfileEditRequest.MemberDetails -> openEditMemberDetails(
                event.token,
                event.consumerNumber
            )
            is ProfileDetailsViewModel.ProfileEditRequest.AccountDetails -> openEditAccountDetails(
                event.token,
                event.consumerNumber
            )
            is ProfileDetailsViewModel.ProfileEditRequest.CardDetails -> openEditCardDetails(
                event.token,
                event.consumerNumber
            )
            is ProfileDetailsViewModel.ProfileEditRequest.Password -> openEditAccountPassword(
                event.token,
                event.consumerNumber
            )
            is ProfileDetailsViewModel.ProfileEditRequest.Email -> openEditAccountEmail(
                event.token,
                event.consumerNumber
            )
            is ProfileDetailsViewModel.ProfileEditRequest.DeliveryDetails -> openEditDeliveryAddress(
                event.token,
                event.consumerNumber
            )
        }
    }

    /**
     * Unlike the edit helpers, the URL comes from the event itself, storage is always enabled and
     * no screen is tracked.
     */
    private fun openPaymentCardWebView(event: BillingRoute) {
        val context = requireContext()
        val webViewParams = AuthenticatedWebViewParams(
            url = event.url,
            token = event.token,
            consumerNumber = event.consumerNumber,
            storageEnabled = true
        )
        val intent = AuthenticatedWebViewActivity.getStartIntent(context, webViewParams)
        activity?.startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The non-null assertion throws NullPointerException if the base class returns no view.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Both IDs must exist in the inflated layout, since the results go into non-null lateinit
        // fields.
        appBarLayout = view.findViewById(R.id.appBarLayout)
        recyclerView = view.findViewById(R.id.recyclerView)
        return view
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume means returning from a web view or deletion screen reloads the
        // profile, and the results reach the observers set up in onViewCreated.
        viewModel.refreshProfile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appBarLayout.title = getString(R.string.profile_details_profile)

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again with each new view. profileElements must deliver before
        // refreshedElements is useful, because only the former attaches the adapter.
        viewModel.profileElements.observe(viewLifecycleOwner, ::onProfileElementsLoaded)
        viewModel.refreshedElements.observe(viewLifecycleOwner, ::onProfileElementsUpdated)
        viewModel.editRequests.observe(viewLifecycleOwner, ::onProfileDetailsEdit)
        viewModel.profileEvent.observe(viewLifecycleOwner, ::onAccountDeletionEvent)
        viewModel.billingRoute.observe(viewLifecycleOwner, ::onPaymentCardUpdate)
    }

    /**
     * Supplies the layout that the base class inflates in onCreateView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_consolidation_toolbar_and_rv
    }

    override fun onDestroyView() {
        // Clearing the adapter before super lets the destroyed RecyclerView let go of the adapter,
        // which this fragment keeps past its view.
        recyclerView.adapter = null
        super.onDestroyView()
    }
}
