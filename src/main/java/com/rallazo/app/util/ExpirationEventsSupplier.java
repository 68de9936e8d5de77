package com.rallazo.app.util;

import app.auth4.LogoutEventBus.LogoutEvent;
import app.auth4.LogoutEventBus;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the stream from LogoutEventBus.INSTANCE.getEvents(). It is invoked on every onForeground, so
 * each foreground cycle subscribes again.
 */
final class ExpirationEventsSupplier extends Lambda<Observable<LogoutEvent>> implements Function0<Observable<LogoutEvent>> {
    public static final ExpirationEventsSupplier INSTANCE = new ExpirationEventsSupplier();

    ExpirationEventsSupplier() {
        super(0);
    }

    @Override
    public final Observable<LogoutEvent> invoke() {
        return LogoutEventBus.INSTANCE.getEvents();
    }
}
