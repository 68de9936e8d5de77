/*
 * Shows the first lounge review step: it loads a visit history named by the fragment's argument,
 * lists rating questions and a feedback preview, and reacts to one-shot effects. Everything is
 * driven by a view model shared across the activity, whose state flows into renderState, while
 * rating changes and button taps flow back as view model calls or as transactions that replace
 * fragmentContainer. The fragment must be built with newInstance, because onViewCreated reads that
 * argument before it wires up the list, observers and buttons.
 */
package com.rallazo.app.ui.lounge_review

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.replace
import analytics.EventTracker
import analytics.ScreenName
import app.common.livedata.observeEvent
import app.databinding.LoungeReviewBinding
import app.dialog.materialDialog
import app.list.bindImage
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.rallazo3.R
import imageloader.GlideImageLoader
import imageloader.ImageLoader
import javax.inject.Inject

class LoungeFeedbackFragment : LoungeReviewFragmentBaseAlt() {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment being replaced in
     * fragmentContainer.
     */
    private val viewModel: LoungeReviewViewModel by activityViewModels()
    private val adapter by lazy {
        QuestionAdapter(object : QuestionAdapter.OnQuestionRatingChangeListener {
            override fun onRatingChanged(questionCode: String, rating: Float) {
                // The rating arrives as a Float and is truncated toward zero, so 3.9 becomes 3.
                viewModel.selectAnswer(questionCode, rating.toInt())
            }
        })
    }
    private lateinit var binding: LoungeReviewBinding

    @Inject
    lateinit var analytics: EventTracker
    private val viewFactory: (context: Context) -> ImageLoader = { context -> GlideImageLoader(context) }

    private fun resolveFeedbackCta(state: LoungeReviewState?): String? {
        val userFeedback = state?.userFeedback
        // Any non-blank feedback switches the label to the edit wording; both branches return null
        // once the fragment has no activity.
        if (!userFeedback.isNullOrBlank()) {
            return activity?.getString(R.string.lounge_review_feedback_edit)
        }
        return activity?.getString(R.string.lounge_review_feedback_cta)
    }

    /**
     * Throws when the argument set by newInstance is missing; requireArguments also throws when
     * there is no bundle at all.
     */
    private fun requireVisitHistoryReference() = requireArguments().let { args ->
        args.getString("KEY_VISIT_HISTORY_REFERENCE")
            ?: throw IllegalStateException("Use newInstance method to instantiate this fragment")
    }

    private fun loadVisitHistory() {
        val visitHistoryReference = requireVisitHistoryReference()
        viewModel.loadVisitHistory(visitHistoryReference)
    }

    /**
     * Non-cancelable, so the user has to press OK, which calls dismissDialog; nothing is shown
     * while the fragment has no context.
     */
    private fun showUnavailableDialog() {
        context?.materialDialog {
            setTitle(null)
            setMessage(R.string.lounge_review_unavailable_message)
            setPositiveButton(R.string.button_ok) { _, _ -> viewModel.dismissDialog() }
            setCancelable(false)
        }?.show()
    }

    /**
     * Same as the unavailable dialog except that OK calls dismissEvent instead.
     */
    private fun showUnableToLoadDialog() {
        context?.materialDialog {
            setTitle(null)
            setMessage(R.string.lounge_review_unable_load_message)
            setPositiveButton(R.string.button_ok) { _, _ -> viewModel.dismissEvent() }
            setCancelable(false)
        }?.show()
    }

    private fun showCustomerSentimentFragment() {
        parentFragmentManager.beginTransaction().setReorderingAllowed(true)
            .addToBackStack("CustomerSentimentFragment")
            .replace<CustomerSentimentFragment>(R.id.fragmentContainer).commit()
    }

    private fun renderState(state: LoungeReviewState) {
        binding.loungeImage.bindImage(state.loungeImage, viewFactory, FitCenter())
        // While progress is true only the spinner shows; the scroll view and continue button
        // appear once loading ends.
        binding.progressIndicator.isVisible = state.progress
        binding.scrollView.isVisible = !state.progress
        binding.messageCenterCta.isVisible = !state.progress
        binding.messageCenterCta.isEnabled = state.canContinue
        binding.feedbackCta.isVisible = state.showComment
        binding.feedbackCta.text = resolveFeedbackCta(state)
        // The preview needs both the comment section enabled and non-blank feedback.
        binding.userFeedback.isVisible = !state.userFeedback.isNullOrBlank() && state.showComment
        // The counter always reads step 1 of 2.
        binding.stepCounter.text = getString(R.string.lounge_review_step_counter, 1, 2)
        trimUserFeedback(state.userFeedback)
    }

    private fun handleCloseClick(view: View) {
        // Notifies the view model before closing the whole activity.
        finishReview()
        activity?.finish()
    }

    private fun handleFeedbackClick(view: View) {
        // Skips navigation when the fragment is no longer attached to its manager.
        if (isAdded) {
            parentFragmentManager.beginTransaction().setReorderingAllowed(true)
                .addToBackStack("LoungeReviewFragment")
                .replace<UserFeedbackFragment>(R.id.fragmentContainer).commit()
        }
    }

    private fun setupRecyclerView() {
        binding.reviewList.adapter = adapter
        // Lets the list scroll together with the enclosing scroll view.
        binding.reviewList.isNestedScrollingEnabled = false
    }

    // Shortens the feedback preview to the characters that fit the view's width
    private fun trimUserFeedback(feedback: String?) {
        with(binding.userFeedback) {
            // Runs once before the next draw, after layout, so width holds the measured size; null
            // feedback leaves the text as it is.
            doOnPreDraw {
                if (feedback != null) {
                    // Counts characters forward from index 0 that fit in width pixels; a 300 px
                    // view at about 10 px per character gives 30, which the view model turns into
                    // the preview.
                    val visibleCharCount = paint.breakText(
                        feedback,
                        0,
                        feedback.length,
                        true,
                        width.toFloat(),
                        null
                    )
                    text = viewModel.formatFeedbackPreview(feedback, visibleCharCount)
                }
            }
        }
    }

    private fun renderStateObserver(state: LoungeReviewState) {
        renderState(state)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoungeReviewBinding.inflate(inflater, container, false)
        // Lets binding expressions that read LiveData from the view model update with this
        // fragment's view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        analytics.track(ScreenName.VISITED_LOUNGE_REVIEW.screen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts before the observers attach; LiveData still hands the latest state to the
        // observer when it subscribes.
        loadVisitHistory()
        setupRecyclerView()
        observeEvents()
        observeState()
        setupCloseButton()
        setupFeedbackButton()
    }

    private fun setupCloseButton() {
        binding.closeIcon.setOnClickListener { view ->
            handleCloseClick(view)
        }
    }

    private fun setupFeedbackButton() {
        binding.feedbackCta.setOnClickListener { view ->
            handleFeedbackClick(view)
        }
    }

    private fun observeEvents() {
        // Maps effects to screen actions; any effect not listed is ignored.
        viewModel.viewEvents.observeEvent(viewLifecycleOwner) { event ->
            when (event) {
                is LoungeReviewEffect.NavigateBack -> activity?.finish()
                is LoungeReviewEffect.NavigateUp -> showUnavailableDialog()
                is LoungeReviewEffect.ShowError -> showUnableToLoadDialog()
                is LoungeReviewEffect.ShowLoading -> showCustomerSentimentFragment()
                else -> {}
            }
        }
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner, ::renderStateObserver)
    }

    fun finishReview() {
        viewModel.trackFeedbackStarted()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Stores the reference under the key that requireVisitHistoryReference reads back.
         */
        fun newInstance(visitHistoryReference: String) = LoungeFeedbackFragment().apply {
            arguments = bundleOf("KEY_VISIT_HISTORY_REFERENCE" to visitHistoryReference)
        }
    }
}
