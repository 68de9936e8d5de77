/*
 * Shows a free-text feedback screen that shares the activity-scoped review view model with the
 * rest of the review flow. On creation it wires the close, text box and submit controls, then
 * fills the box from the view model's stored userFeedback. A text watcher keeps feedbackText in
 * step with the box and enables submit only while the text is not blank. Submit writes
 * feedbackText back to the view model and pops the back stack, while close pops it without saving.
 */
package com.rallazo.app.ui.lounge_review

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import com.rallazo.app.ResourceIds
import com.rallazo3.R
import app.device.KeyboardUtils
import app.device.ScrollInterceptTouchListener

class UserFeedbackFragment : LoungeReviewFragmentBaseSecond() {

    private val viewModel: LoungeReviewViewModel by activityViewModels()
    /**
     * Updated only by the text watcher, so it holds whatever onSubmitClicked sends.
     */
    private var feedbackText: String = ""

    private fun closeOnClick(view: View) {
        parentFragmentManager.popBackStack()
    }

    private fun onFeedbackFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(activity)
        }
    }

    private fun onSubmitClicked(view: View) {
        viewModel.setUserFeedback(feedbackText)

        parentFragmentManager.popBackStack()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_feedback
    }

    override fun onResume() {
        super.onResume()
        val submitButton = requireView().findViewById<Button>(ResourceIds.submit_button)
        val feedback = requireView().findViewById<EditText>(ResourceIds.feedback_box)
        // Re-derives the enabled state from the box itself on every resume, independent of
        // feedbackText.
        val hasFeedback = !feedback.text.isBlank()
        submitButton.isEnabled = hasFeedback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
        setupFeedbackBox()
        setupSubmitButton()

        // Runs after setupFeedbackBox, so the watcher is already attached and setText fires it,
        // syncing feedbackText and the submit button with the restored text.
        val feedbackEditText = requireView().findViewById<EditText>(ResourceIds.feedback_box)
        val vmText = (viewModel.state.value as LoungeReviewState?)?.userFeedback
        // A null stored feedback leaves the box empty, which the watcher turns into a disabled
        // submit button.
        feedbackEditText.setText(vmText)
    }

    private fun setupCloseButton() {
        val closeIcon = requireView().findViewById<ImageView>(ResourceIds.close_button)
        closeIcon.setOnClickListener(this::closeOnClick)
    }

    private fun setupFeedbackBox() {
        val feedbackEditText = requireView().findViewById<EditText>(ResourceIds.feedback_box);
        
        feedbackEditText.setOnFocusChangeListener(this::onFeedbackFocusChanged)
        feedbackEditText.setOnTouchListener(ScrollInterceptTouchListener())
        feedbackEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null) {
                    val submitButton = requireView().findViewById<Button>(ResourceIds.submit_button)
                    submitButton.isEnabled = !editable.isBlank()
                    feedbackText = editable.toString()
                }
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
        })
    }

    private fun setupSubmitButton() {
        val submitButton = requireView().findViewById<Button>(ResourceIds.submit_button)
        submitButton.setOnClickListener(this::onSubmitClicked)
    }
}
