// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): hears every analytics event the SDK logs, as its JSON text.
package com.dorvomex.sdk.llpublic;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface OnAnalyticsEventListener {
    Object onAnalyticsEvent(String analyticsEvent, Continuation<? super Unit> continuation);
}
