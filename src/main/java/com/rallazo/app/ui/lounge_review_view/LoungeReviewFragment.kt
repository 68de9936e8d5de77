package com.rallazo.app.ui.lounge_review_view

import analytics.EventTracker
import analytics.ScreenName
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.livedata.observeEvent
import app.databinding.FragmentViewRatingBinding
import app.list.bindImage
import app.review2.VisitReviewData
import app.review2.toDfVisitReview
import app.ui.extensions.buildConfirmDialog
import app.ui.extensions.exhaustive
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.rallazo3.R
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import javax.inject.Inject
import dagger.hilt.EntryPoints
import viewmodel.ViewModelFactoryComponent

/**
 * Displays the user’s rating for the lounge.
 *
 * To use this fragment, call the [LoungeReviewFragment.newInstance] factory method.
 */
class LoungeReviewFragment : ViewRatingFragmentBase() {

    /**
     * Argument keys are shared by newInstance and loadReviewArguments, so both must change
     * together.
     */
    companion object {

        private const val KEY_VISIT_HISTORY_REFERENCE = "KEY_VISIT_HISTORY_REFERENCE"
        private const val KEY_VISIT_REVIEW = "KEY_VISIT_REVIEW"

        /**
         * Creates a new instance of Lounge Review Fragment.
         *
         * This fragment must be provided with the visit reference and, optionally, the visit review data.
         *
         * @param visitHistoryReference the reference of the Visit History
         * @param review the visit review data
         */
        fun newInstance(visitHistoryReference: String, review: VisitReviewData?): LoungeReviewFragment {
            val fragment = LoungeReviewFragment()
            val args = bundleOf(
                KEY_VISIT_HISTORY_REFERENCE to visitHistoryReference,
                KEY_VISIT_REVIEW to review
            )

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The data binding of the current fragment.
     */
    private lateinit var binding: FragmentViewRatingBinding

    private var dialog: AlertDialog? = null

    /**
     * Tracks analytics screen events.
     */
    @Inject
    lateinit var analytics: EventTracker

    private val viewModel: ViewRatingViewModel by viewModels(factoryProducer = {
        EntryPoints.get(this, ViewModelFactoryComponent::class.java).viewModelFactory()
    })

    private val adapter = RatingAdapter()

    private val imageLoaderFactory: (Context) -> ImageLoader = { GlideImageLoader(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewRatingBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onDestroy() {
        // Cancels any open error dialog so it does not outlive the fragment.
        dialog?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the visit is reloaded and the screen tracked again each time
        // the fragment returns to the foreground.
        loadReviewArguments()
        analytics.track(ScreenName.VISITED_LOUNGE_REVIEW.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupAdapter()
        observeEvents()
        observeState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Loads the visit history reference and visit review data from the arguments.
     */
    private fun loadReviewArguments() {
        // Throws if the fragment has no arguments or no reference, which happens when newInstance
        // was not used.
        val visitHistoryReference = requireArguments().getString(KEY_VISIT_HISTORY_REFERENCE)
            ?: throw IllegalStateException("Use newInstance method to instantiate this fragment")

        // The review is optional; when it is absent the view model gets null.
        val review = arguments?.getParcelable<VisitReviewData>(KEY_VISIT_REVIEW)?.toDfVisitReview()
        viewModel.loadVisit(visitHistoryReference, review)
    }

    /**
     * Setups click listeners for the current fragment.
     */
    private fun setupClickListeners() {
        binding.closeIcon.setOnClickListener { activity?.finish() }
    }

    /**
     * Setups the adapter for the recycler view list.
     */
    private fun setupAdapter() {
        binding.reviewsList.run {
            adapter = this@LoungeReviewFragment.adapter
            // The list does not take part in nested scrolling, so the whole list scrolls as one
            // with its parent.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Show a dialog box with the provided [message].
     */
    private fun showErrorDialog(message: String) {
        // Only the most recent dialog is kept, and that is the one onDestroy cancels.
        dialog = requireContext().buildConfirmDialog(
            title = null,
            message = message,
            positive = getString(R.string.button_ok),
            positiveAction = {
                viewModel.clearResult()
            }
        )
    }

    /**
     * Observe events live data and trigger specific events' related functions.
     */
    private fun observeEvents() {
        viewModel.getResult().observeEvent(this) { event ->
            when (event) {
                is ViewRatingEvent.ShowError -> {
                    showErrorDialog(event.message)
                }
                is ViewRatingEvent.Idle -> {
                    // An Idle result closes the whole screen, not just this fragment.
                    requireActivity().finish()
                }
            }.exhaustive
        }
    }

    /**
     * Observe the view model state and update the UI accordingly.
     */
    private fun observeState() {
        viewModel.getState().observe(viewLifecycleOwner) { state ->
            binding.loungeImage.bindImage(
                element = state.loungeImage,
                imageLoader = imageLoaderFactory,
                transformation = FitCenter()
            )
            // The comment is shown only when the state allows it and the text has non-whitespace
            // content.
            binding.root.findViewById<TextView>(R.id.comment).text = state.commentText
            binding.root.findViewById<View>(R.id.comment).isVisible = !state.commentText.isNullOrBlank() && state.showComment
        }
    }
}
