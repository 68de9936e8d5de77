/*
 * Drives the lounge review screen: it loads a visit history record, then fetches the review
 * questions and publishes them, with a progress flag and a continue flag, through the state
 * LiveData, while one-off navigation and message effects go out through viewEvents.
 * loadVisitHistory has to run first, because the stored visitHistory feeds the question title, the
 * lounge fields of the analytics events and the review request itself. Answers, their change
 * actions, the star rating and the comment are held in private fields until the user skips or
 * submits. At that point they become analytics events and a posted review. After a successful post
 * with a lounge code, the visit history is saved again, marked as reviewed.
 */
package com.rallazo.app.ui.lounge_review

import analytics.EventName
import analytics.EventTracker
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rallazo.app.ui.lounge_review.RateMyVisitSubmittedEvent.QuestionAction
import com.rallazo.domain.ConnectionException
import com.rallazo3.R
import app.inventory.QuestionRating
import app.inventory.Review
import app.inventory.VisitHistory
import app.inventory.VisitHistoryDetail
import app.common.livedata.Event
import app.ui.extensions.updateValue
import app.list.BaseImagePageElement
import javax.inject.Inject
import logging.Logger
import io.reactivex.rxkotlin.subscribeBy
import app.review.Question
import app.review.ReviewQuestions
import analyticsevents.RateCommentDoneEvent
import app.login.GetReviewQuestionsUseCase
import app.login.PostReviewUseCase
import app.login.VisitHistoryItemUseCase
import app.login.VisitHistorySaver
import viewmodel.BaseViewModel

class LoungeReviewViewModel @Inject constructor(
    private val context: Application,
    private val reviewQuestionsUseCase: GetReviewQuestionsUseCase,
    private val visitHistoryUseCase: VisitHistoryItemUseCase,
    private val sendReviewUseCase: PostReviewUseCase,
    private val updateVisitHistoryUseCase: VisitHistorySaver,
    private val analytics: EventTracker,
) : BaseViewModel() {
    private val _state = MutableLiveData<LoungeReviewState>()
    private val _viewEvents = MutableLiveData<Event<LoungeReviewEffect?>>()
    private val _rating = MutableLiveData<Int>()
    /**
     * Stays null until loadVisitHistory succeeds; while it is null, submitReview sends nothing and
     * analytics events carry null lounge fields.
     */
    private var visitHistory: VisitHistoryDetail? = null
    /**
     * Kept apart from the state copy; buildReviewRequest reads this field for the comment text.
     */
    private var userFeedback = ""
    /**
     * Holds only non-zero ratings, because a rating of 0 removes the key, so its keys are exactly
     * the answered questions that hasAllRequiredAnswers and buildReviewRequest rely on.
     */
    private val selectedAnswers = mutableMapOf<String, Int>()
    /**
     * Question code to the action of its latest change, worked out before selectedAnswers is
     * updated.
     */
    private val answerActions = mutableMapOf<String, QuestionAction>()

    init {
        // Gives state a value before any load finishes.
        _state.value = LoungeReviewState()
    }

    val rating: LiveData<Int>
        get() = _rating

    val state: LiveData<LoungeReviewState>
        get() = _state

    val viewEvents: LiveData<Event<LoungeReviewEffect?>>
        get() = _viewEvents

    private fun trackRatingEvent() {
        val lounge = visitHistory?.lounge
        // -1 is sent when setRating was never called.
        val rating = _rating.value ?: -1
        analytics.track(
            LoungeReviewEvent.RatingSubmitted(
                lounge?.name,
                lounge?.loungeCode,
                rating
            )
        )
    }

    private fun trackFeedbackEvent() {
        val lounge = visitHistory?.lounge
        analytics.track(
            LoungeReviewEvent.Skip(
                lounge?.name,
                lounge?.loungeCode,
            )
        )
    }

    fun trackScreenViewed() {
        val lounge = visitHistory?.lounge
        analytics.track(
            LoungeReviewEvent.RatingScaleShown(
                lounge?.name,
                lounge?.loungeCode,
            )
        )
    }

    fun onSkipClicked() {
        // Skip and submit both post the same review built from the answers given so far; they
        // differ only in this first analytics event.
        trackFeedbackEvent()
        trackAnswers()
        submitReview()
    }

    fun onSubmitClicked() {
        trackRatingEvent()
        trackAnswers()
        submitReview()
    }

    /**
     * postValue hands the effect to the main thread, so both dismiss calls may come from any
     * thread; they post the same NavigateBack effect.
     */
    fun dismissEvent() {
        _viewEvents.postValue(Event(LoungeReviewEffect.NavigateBack))
    }

    fun dismissDialog() {
        _viewEvents.postValue(Event(LoungeReviewEffect.NavigateBack))
    }

    fun showRetryEvent() {
        _viewEvents.postValue(Event(LoungeReviewEffect.ShowLoading))
    }

    fun submitReview() {
        // buildReviewRequest is null before the visit history loads, so nothing is posted and
        // progress stays unchanged.
        buildReviewRequest()?.let { review ->
            val sendReview = sendReviewUseCase.postReview(review)
                .doOnSubscribe {
                    // Set when the post is subscribed, that is when the request starts, and
                    // cleared in both the completion and error paths through showLoadError.
                    _state.updateValue { currentState ->
                        currentState.copy(progress = true)
                    }
                }
            addDisposable(
                sendReview.subscribeBy(
                    onError = {
                        Logger.error("Sending review error", it)
                        showLoadError()
                    },
                    onComplete = {
                        _state.updateValue { currentState ->
                            currentState.copy(progress = false)
                        }
                        if (!visitHistory?.visitHistory?.loungeCode.isNullOrEmpty()) {
                            // Runs only when the loaded record has a non-empty lounge code; a
                            // completed post without one goes to showLoadError and its snackbar
                            // instead.
                            _viewEvents.postValue(Event(LoungeReviewEffect.HideKeyboard))
                            visitHistory?.visitHistory?.run {
                                // The record is saved as a copy with status REVIEWED; a failed
                                // save is only logged and leaves the screen state unchanged.
                                val updatedVisitHistory =
                                    copy(loungeReviewStatus = VisitHistory.LoungeReviewStatus.REVIEWED)
                                val saveVisitHistory =
                                    updateVisitHistoryUseCase.saveVisitHistory(updatedVisitHistory)
                                addDisposable(
                                    saveVisitHistory.subscribeBy(
                                        onError = {
                                            Logger.error("Can't save updated history details", it)
                                        },
                                        onComplete = {
                                            Logger.info("Saved reviewed visit history")
                                        }
                                    )
                                )
                            }
                        } else {
                            showLoadError()
                        }
                    }
                )
            )
        }
    }

    fun setRating(rating: Int) {
        _rating.value = rating
    }

    fun selectAnswer(questionCode: String, rating: Int) {
        answerActions[questionCode] = answerStateFor(questionCode, rating)
        // A 0 clears the answer: for example, rating 4 then 0 records DESELECTED and removes the
        // code from selectedAnswers.
        if (rating == 0) {
            selectedAnswers.remove(questionCode)
        } else {
            selectedAnswers[questionCode] = rating
        }
        _state.updateValue { currentState ->
            val items = currentState.items
            // updateAnswer sets the rating on the item object inside the current list; canContinue
            // is then computed from selectedAnswers, which was already changed above.
            updateAnswer(items, questionCode, rating)
            currentState.copy(
                items = items,
                canContinue = hasAllRequiredAnswers(items)
            )
        }
    }

    fun trackAnswers() {
        answerActions.forEach { answer ->
            val rating = selectedAnswers[answer.key] ?: 0
            // Example: a code first picked with 0 has action SELECTED and no stored rating, so it
            // is skipped; one changed from 3 to 0 is DESELECTED and is tracked with rating 0.
            if (rating > 0 || answer.value == QuestionAction.DESELECTED) {
                // The action was worked out in selectAnswer against the rating stored before it.
                val answerState = answer.value
                analytics.track(
                    RateMyVisitSubmittedEvent(
                        questionId = answer.key,
                        rating = rating,
                        action = answerState,
                        visitReference = visitHistory?.visitHistory?.visitReference
                            ?: "",
                    )
                )
            }
        }
    }

    fun setUserFeedback(userFeedback: String) {
        _state.updateValue { currentState ->
            currentState.copy(userFeedback = userFeedback)
        }
        this.userFeedback = userFeedback
        // RateCommentDoneEvent fires on every call, not once per screen.
        trackCommentDone()
    }

    fun trackFeedbackStarted() {
        // Falls back to the literal text "null", while trackCommentDone falls back to an empty
        // string.
        val loungeCode = visitHistory?.visitHistory?.loungeCode ?: "null"
        analytics.track(RateMyVisitCloseEvent(loungeId = loungeCode))
    }

    private fun trackCommentDone() {
        val loungeCode = visitHistory?.visitHistory?.loungeCode ?: ""
        analytics.track(RateCommentDoneEvent(loungeId = loungeCode))
    }

    fun formatFeedbackPreview(feedback: String, numberOfWordsToDisplay: Int): CharSequence {
        // Whitespace runs collapse to single spaces. With numberOfWordsToDisplay 10 the limit is
        // 10 × 1.5 = 15 characters, so a 20-character comment becomes its first 15 characters plus
        // "..." inside quotes.
        val trimmedFeedback = feedback.trim().replace("\\s+".toRegex(), " ")
        return if (trimmedFeedback.length > numberOfWordsToDisplay * AVG_CHARS_PER_WORD) {
            // trimIndent strips the raw string's blank first and last lines and its indent, which
            // leaves only the quoted text.
            val trimmedWords = trimmedFeedback.substring(
                0,
                (numberOfWordsToDisplay * AVG_CHARS_PER_WORD).toInt()
            )
            """
                "$trimmedWords..."
            """.trimIndent()
        } else {
            """
                "$trimmedFeedback"
            """.trimIndent()
        }
    }

    fun loadVisitHistory(visitHistoryReference: String) {
        val fetchVisitHistory =
            visitHistoryUseCase.getVisitHistoryItems(visitHistoryReference)
                .doOnSuccess {
                    // doOnSuccess runs before the subscriber's onSuccess, so visitHistory and the
                    // lounge image are set before questions are fetched and before showQuestions
                    // reads the lounge code.
                    visitHistory = it
                    _state.updateValue { currentState ->
                        currentState.copy(loungeImage = BaseImagePageElement(it.loungeName))
                    }
                }
        addDisposable(
            fetchVisitHistory.subscribeBy(
                onError = {
                    Logger.error("Fetching visit history error", it)
                },
                onSuccess = {
                    fetchReviewQuestions(it.lounge?.name)
                }
            )
        )
    }

    private fun fetchReviewQuestions(loungeName: String?) {
        val fetchQuestions = reviewQuestionsUseCase.getReviewQuestions()
            .doOnError {
                // Tracked for any fetch error, before the subscriber's onError.
                analytics.track(NoMandatoryQuestionsEvent(EventName.LOUNGE_REVIEW.label))
            }
        // A ConnectionException navigates up; any other error shows the error effect.
        addDisposable(
            fetchQuestions.subscribeBy(
                onError = {
                    Logger.error("Fetching review questions error", it)
                    if (it is ConnectionException) _viewEvents.postValue(Event(LoungeReviewEffect.NavigateUp))
                    else _viewEvents.postValue(Event(LoungeReviewEffect.ShowError))
                },
                onSuccess = {
                    showQuestions(it, loungeName)
                }
            )
        )
    }

    private fun showQuestions(reviewQuestions: ReviewQuestions, loungeName: String?) {
        // Questions are sorted by displayOrder before the split, so each group keeps that order.
        val questions = mapQuestions(reviewQuestions.questions)
        val mandatoryList = filterSelectedItems(questions)
        val optionalList = filterUnselectedItems(questions)
        // The list reads: the title label, then the mandatory questions, then the optional ones.
        // The title appears only when at least one question is mandatory.
        val items = mutableListOf<ListItem>().apply {
            if (mandatoryList.isNotEmpty()) {
                val mainTitle = String.format(
                    context.getString(R.string.lounge_review_main_title),
                    loungeName ?: ""
                )
                val label = ListItem.Label(mainTitle)
                add(label)
                addAll(mandatoryList)
            }
            if (optionalList.isNotEmpty()) {
                addAll(optionalList)
            }
        }
        // Ratings already held in selectedAnswers are written onto the new items, so answers
        // survive a reload of the questions.
        applySelectedAnswers(items)
        _state.updateValue { current ->
            current.copy(
                progress = false,
                items = items,
                showComment = reviewQuestions.commentLabelActive,
                canContinue = hasAllRequiredAnswers(items),
            )
        }
        // Reports the mandatory count, the total question count, whether the comment field is
        // shown, and the lounge code.
        analytics.track(
            RateMyVisitViewEvent(
                mandatoryList.size,
                questions.size,
                reviewQuestions.commentLabelActive,
                visitHistory?.visitHistory?.loungeCode ?: "null",
            )
        )
    }

    private fun showLoadError() {
        _state.updateValue { currentState ->
            currentState.copy(progress = false)
        }
        _viewEvents.postValue(
            Event(
                LoungeReviewEffect.ShowSnackbar(
                    context.getString(R.string.lounge_review_unable_load_message)
                )
            )
        )
    }

    private fun List<ListItem>.filterQuestionItems() = filterIsInstance<ListItem.Question>()

    /**
     * Compares against the stored rating. For example, a stored 3 followed by a new 5 gives
     * INCREASED, 2 gives DECREASED, 3 gives SELECTED and 0 gives DESELECTED. A question with no
     * stored rating always gives SELECTED.
     */
    private fun answerStateFor(questionCode: String, rating: Int) = when {
        selectedAnswers.containsKey(questionCode) -> {
            val previousRating = selectedAnswers.getValue(questionCode)
            when {
                rating == 0 -> QuestionAction.DESELECTED
                rating > previousRating -> QuestionAction.INCREASED
                rating < previousRating -> QuestionAction.DECREASED
                else -> QuestionAction.SELECTED
            }
        }
        else -> QuestionAction.SELECTED
    }

    private fun mapQuestions(questions: List<Question>) =
        questions.sortedBy { it.displayOrder }.map { question ->
            ListItem.Question(
                code = question.code,
                text = question.text,
                ratingMinValue = question.ratingMinValue,
                ratingMaxValue = question.ratingMaxValue,
                mandatory = question.mandatory,
            )
        }

    // The matching question item is updated in place; the list itself is only copied.
    private fun updateAnswer(items: List<ListItem>, code: String, rating: Int) {
        val updatedItems = items.toMutableList()
        // Only the first question item with this code is changed.
        updatedItems.firstOrNull {
            it is ListItem.Question && it.code == code
        }?.let {
            with(it as ListItem.Question) {
                this.rating = rating
                val index = updatedItems.indexOf(it)
                if (index != -1) {
                    updatedItems[index] = this
                }
            }
        }
    }

    private fun applySelectedAnswers(items: List<ListItem>) {
        if (selectedAnswers.isNotEmpty()) {
            selectedAnswers.forEach { answer ->
                updateAnswer(items, answer.key, answer.value)
            }
        }
    }

    private fun filterUnselectedItems(list: List<ListItem.Question>) =
        list.filter { question -> !question.mandatory }

    private fun filterSelectedItems(list: List<ListItem.Question>) =
        list.filter { question -> question.mandatory }

    /**
     * Checks selectedAnswers rather than item ratings. For example, with mandatory A and B, {A:3}
     * gives false, adding B:2 gives true, and setting A to 0 gives false again.
     */
    private fun hasAllRequiredAnswers(list: List<ListItem>): Boolean {
        val mandatory = list
            .filterQuestionItems()
            .filter { it.mandatory }
            .map { it.code }
        //no required answers defined
        if (mandatory.isEmpty()) return true

        //required answers must be selected
        return selectedAnswers.keys.containsAll(mandatory)
    }

    private fun buildReviewRequest() = visitHistory?.let { history ->
        val feedback = userFeedback
        val questionRating = mutableListOf<QuestionRating>()
        // One QuestionRating is sent per stored answer, so deselected questions are left out of
        // the review.
        selectedAnswers.forEach { answer ->
            questionRating.add(
                QuestionRating(
                    code = answer.key,
                    rating = answer.value,
                )
            )
        }
        Review(
            visitHistoryDetail = history,
            commentText = feedback,
            questionsRating = questionRating,
        )
    }

    companion object {
        /**
         * Used only to convert a word count into a character limit in formatFeedbackPreview.
         */
        private const val AVG_CHARS_PER_WORD = 1.5
    }
}
