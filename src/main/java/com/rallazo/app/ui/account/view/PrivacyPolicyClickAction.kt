/*
 * Builds one click handler for the privacy policy. The constructor chains a tracking action and a
 * web-view action, so each invocation records the privacy screen first and then opens the privacy
 * notice page.
 */
package com.rallazo.app.ui.account.view

import androidx.fragment.app.FragmentActivity
import analytics.EventTracker
import app.weblinks.BaseWebLinks
import com.rallazo3.R

class PrivacyPolicyClickAction(
    private val activity: FragmentActivity,
    private val webLinkProvider: BaseWebLinks,
    private val analytics: EventTracker
) : () -> Unit {

  // Runs the first action, then the second one.
  class SequentialAction(
      private val first: () -> Unit,
      private val second: () -> Unit
  ) : () -> Unit {

    /**
     * If the first action throws, the second never runs, so the page opens only after tracking
     * returns normally.
     */
    fun runAll() {
      first.invoke()
      second.invoke()
    }

    override fun invoke() {
      runAll()
    }
  }

  class PrivacyUrlProvider(private val webLinkProvider: BaseWebLinks) : () -> String {

    /**
     * Reads the link on every call, so the URL is resolved at the moment the page opens.
     */
    override fun invoke(): String {
      return webLinkProvider.privacyNotice()
    }
  }

  private val privacyAction: () -> Unit

  init {
    val trackPrivacyClickAction = TrackPrivacyClickAction(analytics)
    val openPrivacyPolicyAction = OpenPrivacyPolicyAction(
        activity,
        R.string.webview_privacy_policy,
        PrivacyUrlProvider(webLinkProvider)
    )

    privacyAction = SequentialAction(
        trackPrivacyClickAction,
        openPrivacyPolicyAction
    )
  }

  fun runPrivacyAction() {
    privacyAction.invoke()
  }

  override fun invoke() {
    runPrivacyAction()
  }

}
