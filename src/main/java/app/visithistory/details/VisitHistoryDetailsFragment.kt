/*
 * Shows the details of one past lounge visit. Arguments carrying the visit reference and lounge
 * identifiers come from the fragment's bundle, the view model loads details on every resume, and
 * each observed state is pushed into a motion-layout page container. Review taps go to the view
 * model, whose events the fragment turns into navigation either to a review screen or to a "review
 * not available" screen launched for a result. A successful result from that screen may show a
 * snackbar.
 */
package app.visithistory.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import app.analytics.FavouriteLoungeEvent
import app.common.livedata.observeEvent
import app.inventory.ItemStatus
import app.list.PageElementAdapter
import app.list.addLayoutItem
import app.list.buildHolderFactory
import app.list.createListDecoration
import app.list.registerLoungeTitle
import app.evverel.EvveRelEvent
import app.review2.ConfigProvider
import app.review2.toVisitReview
import app.ui.extensions.showSnackBar
import analytics.EventTracker
import com.rallazo.feature.visithistory.ui.details.HistoryDetailsViewModel
import dagger.hilt.EntryPoints
import javax.inject.Inject
import kotlinx.android.parcel.Parcelize
import motion.container.MotionLayoutContainers
import motion.container.PageView
import resids.R
import viewmodel.ViewModelFactoryComponent

class VisitHistoryDetailsFragment : HiltBaseFragment() {

    @Inject
    lateinit var analytics: EventTracker

    @Inject
    lateinit var visitHistoryNavigator: ConfigProvider
    private lateinit var layoutContainer: PageView
    private var uiModel: ItemStatus? = null

    private val viewModel: HistoryDetailsViewModel by createViewModelLazy(
        HistoryDetailsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
        })

    /**
     * Created as a field initializer so that registration happens before the fragment is started,
     * which the Activity Result API requires.
     */
    private val detailsLauncher =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ::onShareResult
        )

    /**
     * Reads the bundle again on each access. It yields null when no arguments were attached,
     * because requireArguments throws, or when the key holds nothing. Each of the four getters
     * below calls it, so each one unpacks the bundle again.
     */
    private val detailsArgs: VisitDetailsArgs?
        get() {
            var args: VisitDetailsArgs? = null
            try {
                val bundle = requireArguments()
                args = bundle.getParcelable("visit_details_args")
            } catch (ignored: IllegalStateException) {
                // No arguments attached to this fragment
            }
            return args
        }

    private val airportCode: String?
        get() = if (detailsArgs == null) null else detailsArgs!!.airportCode

    private val loungeCode: String?
        get() = if (detailsArgs == null) null else detailsArgs!!.loungeCode

    private val loungeName: String?
        get() = if (detailsArgs == null) null else detailsArgs!!.loungeName

    private val visitReference: String?
        get() = if (detailsArgs == null) null else detailsArgs!!.visitReference

    override fun getLayoutId(): Int {
        return R.layout.visit_history_details
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onViewCreated refetches the details every time the screen
        // returns to the foreground, for example after the review screen closes. A null reference
        // is passed on unchanged.
        viewModel.loadLegacyDetails(visitReference)
        analytics.track(EvveRelEvent.VISITED_LOUNGE_DETAILS.toAnalyticsEvent())
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The decoration lambda reads pageAdapter.items only when it runs, so it sees the current
        // list. The trailing lambda receives the new favourite state.
        layoutContainer = MotionLayoutContainers.createContainer(this, view, {
            buildHolderFactory {
                registerRateMyVisit { viewModel.onReviewClicked() }
                registerRatingStars { viewModel.onReviewClicked() }
                registerLoungeTitle()
                addLayoutItem()
            }
        }, { pageAdapter : PageElementAdapter ->
            val context = view.context
            createListDecoration(context) { pageAdapter.items }
        }) { isFavourite ->
            analytics.track(
                FavouriteLoungeEvent(
                    loungeName,
                    loungeCode,
                    airportCode,
                    isFavourite,
                    uiModel
                )
            )
            // The analytics event is sent first, with uiModel still null until a non-null state
            // has been bound.
            viewModel.toggleBookmark(isFavourite)
        }

        // Observing with viewLifecycleOwner ties the subscription to the view, so it ends when the
        // view is destroyed even if the fragment lives on.
        viewModel.getState().observe(viewLifecycleOwner) { state: HistoryDetailsViewModel.State? ->
            bindState(
                state
            )
        }
        // Only the two event types below are handled; any other event is ignored. A ViewRating
        // event without a review opens the review screen with null.
        viewModel.getReviewEvents().observeEvent(
            viewLifecycleOwner
        ) { event: HistoryDetailsViewModel.HistoryDetailsEvent ->
            if (event is HistoryDetailsViewModel.HistoryDetailsEvent.ViewRating) {
                visitHistoryNavigator.openVisitReview(
                    visitReference, event.visitReview?.let {
                        it.toVisitReview()
                    }
                )
            } else if (event is HistoryDetailsViewModel.HistoryDetailsEvent.ReviewNotAvailableEvent) {
                visitHistoryNavigator.openReviewNotAvailable(
                    visitReference,
                    detailsLauncher
                )
            }
        }
    }

    /**
     * A null state leaves the container and uiModel as they were. uiModel keeps the last inventory
     * type for the favourite analytics event.
     */
    private fun bindState(state: HistoryDetailsViewModel.State?) {
        if (state != null) {
            layoutContainer.setTitle(state.title)
            layoutContainer.setElements(state.elements)
            layoutContainer.setItems(state.heroImages)
            layoutContainer.setEnabled(state.isBookmarked)
            uiModel = state.inventoryType
        }
    }

    /**
     * The snackbar shows only for RESULT_OK with the extra set to true. Missing data or extras
     * count as false. The snackbar is skipped if the view is already gone.
     */
    private fun onShareResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val showSnackBar = result.data?.extras?.getBoolean("should_show_snack_bar", false) ?: false
            if (showSnackBar) {
                view?.let { fragmentView ->
                    activity?.showSnackBar(
                        fragmentView,
                        requireContext().getString(R.string.lounge_review_snackbar)
                    )
                }
            }
        }
    }

    @Parcelize
    data class VisitDetailsArgs(
        val visitReference: String?,
        val loungeName: String?,
        val loungeCode: String?,
        val airportCode: String?
    ) : Parcelable

    companion object {
        fun newInstance(visitDetailsArgs: VisitDetailsArgs?): VisitHistoryDetailsFragment {
            val fragment = VisitHistoryDetailsFragment()
            // The key must match the one read in detailsArgs. Passing null stores null, so every
            // identifier getter then returns null.
            fragment.arguments = bundleOf("visit_details_args" to visitDetailsArgs)

            return fragment
        }
    }
}
