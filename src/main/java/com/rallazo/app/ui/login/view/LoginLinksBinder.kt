/*
 * Turns two text views on the login screen into a description followed by a tappable action.
 * Tapping the action passes the matching web link and request code to showUrl and reports a screen
 * to trackScreen. Both views are looked up once, at construction, and bindLinks must be called
 * before either link shows text or takes clicks.
 */
package com.rallazo.app.ui.login.view

import analytics.ScreenName
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.rallazo3.R
import app.device.BidiStringUtils
import app.prompt.Screen
import app.weblinks.BaseWebLinks

/**
 * Builds and binds the clickable join and register links on the login screen.
 */
class LoginLinksBinder(
    private val containerView: View,
    private val webLinkProvider: BaseWebLinks,
    private val showUrl: (url: String, requestCode: Int, resultCode: Int) -> Unit,
    private val trackScreen: (Screen) -> Unit
) {

    /**
     * Both lookups may return null; a layout without one of the views skips that link in
     * bindLinks.
     */
    private val joinTextView: TextView? = containerView.findViewById(R.id.textview_join)
    private val registerTextView: TextView? = containerView.findViewById(R.id.register_button)

    fun bindLinks() {
        joinTextView?.applyLinkText(
            buildLinkText(
                R.string.login_join_description,
                R.string.login_join_action,
                webLinkProvider.join(),
                JOIN_REQUEST,
                ScreenName.JOIN
            )
        )
        registerTextView?.applyLinkText(
            buildLinkText(
                R.string.login_register_description,
                R.string.login_register_action,
                webLinkProvider.registration(),
                REGISTER_REQUEST,
                ScreenName.REGISTER
            )
        )
    }

    private fun TextView.applyLinkText(string: SpannableString) {
        this.text = string
        this.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod is what lets the span receive taps, and the transparent highlight
        // keeps the pressed action from being tinted.
        this.setHighlightColor(ContextCompat.getColor(this.context, android.R.color.transparent))
    }

    private fun buildLinkText(
        @StringRes descriptionText: Int,
        @StringRes actionText: Int,
        url: String,
        requestCode: Int,
        screenName: ScreenName
    ): SpannableString {
        val context = containerView.context
        val description = BidiStringUtils.wrapForBidi(context.getString(descriptionText))
        val action = BidiStringUtils.wrapForBidi(context.getString(actionText))
        // Description and action are joined by a single space, so the action is always the tail of
        // this string; the span range below depends on that.
        val text = String.format("%s %s", description, action)
        val actionButton = object : ClickableSpan() {
            override fun onClick(textView: View) {
                // The third argument, which showUrl's type calls resultCode, receives the action's
                // string resource ID.
                showUrl(url, requestCode, actionText)
                trackScreen(screenName.screen)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                // This keeps the default link colour set by super but removes the underline and
                // draws the action in the bold font.
                textPaint.isUnderlineText = false
                textPaint.typeface = ResourcesCompat.getFont(
                    containerView.context, R.font.proba_pro_bold
                )
            }
        }
        val ss = SpannableString(text)
        // The span covers only the action. For example, a 20-character text whose wrapped action
        // is 5 characters gets a span from 15 to 20, and the description stays unclickable.
        ss.setSpan(
            actionButton, text.length - action.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    companion object {
        /**
         * Request codes handed to showUrl, one for the join link and one for the registration
         * link.
         */
        private const val JOIN_REQUEST = 55
        private const val REGISTER_REQUEST = 56
    }
}
