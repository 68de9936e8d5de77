/*
 * Suspend-style data access for stored analytics events, callable from Java: each method takes a
 * Continuation and returns either its result or a suspension marker, and each write handles a
 * whole array.
 */
package com.dorvomex.sdk.llprivate.analyticsevents;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnalyticsEventDao {

    public Object insertAll(AnalyticsEvent[] analyticsEvents, Continuation<? super Unit> continuation);

    public Object updateAll(AnalyticsEvent[] analyticsEvents, Continuation<? super Unit> continuation);

    public Object deleteAll(AnalyticsEvent[] analyticsEvents, Continuation<? super Unit> continuation);

    public Object getAll(Continuation<? super List<AnalyticsEvent>> continuation);
}
