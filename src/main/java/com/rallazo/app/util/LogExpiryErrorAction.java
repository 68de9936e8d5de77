/*
 * The error callback for the token expiry chain: it logs the failure and returns Unit.
 */
package com.rallazo.app.util;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LogExpiryErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogExpiryErrorAction INSTANCE = new LogExpiryErrorAction();

    LogExpiryErrorAction() {
        super(1);
    }

    @Override
    public Unit invoke(Throwable th) {
        logError(th);
        return Unit.INSTANCE;
    }

    /**
     * Throws if th is null before logging. Every error from the expiry chain in onForeground ends
     * up here, tagged TokenExpiryHandler.
     */
    public final void logError(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        Log.e("TokenExpiryHandler", "token expiration failed", th);
    }
}
