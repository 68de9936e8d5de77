/*
 * Opens a web view titled by a string resource, asking the provider for the URL on each invocation
 * rather than at construction.
 */
package com.rallazo.app.ui.account.view

import androidx.fragment.app.FragmentActivity
import com.rallazo.app.ui.webview.startWebView

class OpenPrivacyPolicyAction(
    private val activity: FragmentActivity,
    private val titleResId: Int,
    private val urlProvider: () -> String
) : () -> Unit {

  fun openWebView() {
    activity.startWebView(
        activity.getString(titleResId),
        urlProvider.invoke()
    )
  }

  override fun invoke() {
    openWebView()
  }
}
