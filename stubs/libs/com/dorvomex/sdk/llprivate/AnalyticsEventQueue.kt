// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): queues an analytics event in the analytics
// database, for the configured server and account, until the synchronizer sends it. Nothing is
// queued when analytics are off (server type NONE) or there is no event.
package com.dorvomex.sdk.llprivate

import androidx.room.Room
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsDatabase
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsEvent
import com.dorvomex.sdk.llprivate.analyticsevents.AnalyticsServerType

suspend fun queueAnalyticsEvent(analyticsEvent: String?) {
    val configuration = llConfig()
    val serverType = configuration.analyticsServerType
    if (analyticsEvent == null || serverType == AnalyticsServerType.NONE) {
        return
    }
    val event = AnalyticsEvent(serverType, configuration.requireAccountID(), analyticsEvent, 0)
    val database = Room.databaseBuilder(configuration.requireApplicationContext(), AnalyticsDatabase::class.java, "events").build()
    try {
        database.analyticsEventDao().insertAll(arrayOf(event))
    } finally {
        database.close()
    }
}
