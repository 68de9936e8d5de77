package com.rallazo.app.ui.dmc.congratulations_takeover

import analytics.EventTracker
import javax.inject.Inject

/**
 * View model for a Congratulations admc takeover
 */
class CongratulationsTakeoverViewModel @Inject constructor(
    noticeModelProvider: CongratulationsNoticeProvider,
    analytics: EventTracker
) : NoticeViewModel2(noticeModelProvider, analytics)
