/*
 * Global RxJava error consumer that sorts undeliverable errors by their cause. Interrupts are
 * logged as warnings and dropped, programming errors are handed to the current thread's uncaught
 * exception handler, and everything else is logged as an error.
 */
package com.rallazo.app;

import io.reactivex.exceptions.UndeliverableException;

import logging.Logger;

/**
 * Catch any error that got past onError via global rxJava error handler
 */
public class RxErrorHandler implements io.reactivex.functions.Consumer<Throwable> {

    @Override
    public void accept(final Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            Throwable exception = throwable.getCause();
            if (exception instanceof InterruptedException) {
                Logger.warn("Swallowed interrupted exception", exception, "RxErrorHandler");
                return;
            }
            // These causes go to the thread's uncaught handler instead of only being logged, so
            // the handler decides how they surface.
            if (exception instanceof NullPointerException || exception instanceof IllegalArgumentException) {
                rethrowUncaught(exception);
                return;
            }
            if (exception instanceof IllegalStateException) {
                rethrowUncaught(exception);
                return;
            }
        }
        // Reached for any throwable that is not an UndeliverableException, and for undeliverable
        // ones whose cause is null or of another type.
        Logger.error("Undeliverable exception received, not sure what to do", throwable, "RxErrorHandler");
    }

    private void rethrowUncaught(final Throwable throwable) {
        Thread.currentThread()
                .getUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), throwable);
    }
}
