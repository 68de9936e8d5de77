package com.rallazo.app.util;

import com.rallazo.domain.events.tokenexpiration.TokenExpirationEvent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes only events that are not yet consumed, so an event handled once is skipped afterwards.
 */
final class UnexpiredEventFilter<T> implements Predicate<TokenExpirationEvent> {
    public static final UnexpiredEventFilter INSTANCE = new UnexpiredEventFilter();

    UnexpiredEventFilter() {
    }

    @Override
    public final boolean test(TokenExpirationEvent tokenExpirationEvent) {
        Intrinsics.checkParameterIsNotNull(tokenExpirationEvent, "event");
        // XOR with true negates isConsumed().
        return tokenExpirationEvent.isConsumed() ^ true;
    }
}
