/*
 * A predicate that passes only logout events not yet marked consumed.
 */
package com.rallazo.app.util;

import app.auth4.LogoutEventBus.LogoutEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class UnexpiredEventFilter<T> implements Predicate<LogoutEvent> {
    public static final UnexpiredEventFilter INSTANCE = new UnexpiredEventFilter();

    UnexpiredEventFilter() {
    }

    /**
     * XOR with true negates isConsumed, so a consumed event yields false and is dropped. A null
     * event throws before the check.
     */
    @Override
    public final boolean test(LogoutEvent tokenExpirationEvent) {
        Intrinsics.checkParameterIsNotNull(tokenExpirationEvent, "event");
        return tokenExpirationEvent.isConsumed() ^ true;
    }
}
