package com.rallazo.app.util;

import com.rallazo.domain.events.tokenexpiration.TokenExpirationEvent;
import com.rallazo.domain.events.tokenexpiration.TokenExpirationEvents;

import io.reactivex.n;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the stream from TokenExpirationEvents.events(). It is invoked on every onForeground, so
 * each foreground cycle subscribes again.
 */
final class ExpirationEventsSupplier extends Lambda implements Function0<n<TokenExpirationEvent>> {
    public static final ExpirationEventsSupplier INSTANCE = new ExpirationEventsSupplier();

    ExpirationEventsSupplier() {
        super(0);
    }

    @Override
    public final n<TokenExpirationEvent> invoke() {
        return TokenExpirationEvents.events();
    }
}
