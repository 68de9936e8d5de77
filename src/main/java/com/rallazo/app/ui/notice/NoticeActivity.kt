/*
 * Hosts the notice screen. launch starts the activity, and onCreate inflates a container that, on
 * first creation, gets NoticeFragment after the display event and screen name are tracked.
 */
package com.rallazo.app.ui.notice

import analytics.EventTracker
import analytics.ScreenName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.rallazo3.R
import javax.inject.Inject

class NoticeActivity : HiltNoticeActivityBase() {

    private val fragmentTag = "NoticeFragment"

    @Inject
    lateinit var analytics: EventTracker

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, NoticeActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // This runs only on first creation. After a recreation the fragment manager restores the
        // fragment itself, and the analytics are not tracked a second time.
        if (savedInstanceState == null) {
            analytics.track(NoticeAnalyticsEvent(NoticeAnalyticsEvent.NoticeAction.DISPLAY_MESSAGE))
            analytics.track(ScreenName.AMEX_NOTICE.screen)

            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, NoticeFragment(), fragmentTag)
                .commit()
        }
    }

    /**
     * The screen is closed by the fragment's dismissal, which finishes the activity, rather than
     * by the back button.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed() {
        // Back navigation is ignored on this screen.
    }
}
