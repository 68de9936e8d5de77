/*
 * Invokable action that records the privacy screen name with the event tracker each time it runs.
 */
package com.rallazo.app.ui.account.view

import analytics.EventTracker
import analytics.ScreenName

class TrackPrivacyClickAction(
    private val analytics: EventTracker
) : () -> Unit {

  fun trackPrivacyClick() {
    analytics.track(ScreenName.PRIVACY.screen)
  }

  override fun invoke() {
    trackPrivacyClick()
  }

}
