// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the default analytics event listener: queues each event in the
// analytics database for the configured server, from where the synchronizer sends it.
package com.dorvomex.sdk.llprivate;

import com.dorvomex.sdk.llpublic.OnAnalyticsEventListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class OnAnalyticsEventDispatcher implements OnAnalyticsEventListener {
    @Override
    public Object onAnalyticsEvent(String analyticsEvent, Continuation<? super Unit> continuation) {
        return AnalyticsEventQueueKt.queueAnalyticsEvent(analyticsEvent, continuation);
    }
}
