/*
 * Passes a throwable through a fixed, ordered list of error handlers, so the list order sets their
 * priority.
 */
package app.auth6

class ErrorHandlerChain {

    private val handlers = arrayOf<ErrorHandler>(
        NotModifiedErrorMapper(),
        AuthErrorMapper(),
        NotFoundErrorMapper(),
        CardSubmitErrorHandler(),
        ClientServerErrorMapper(),
        ConnectionErrorMapper()
    )

    // The first handler that maps the throwable to something else wins.
    fun handle(throwable: Throwable): Throwable {
        var handled = throwable

        for (handler in handlers) {
            // Every handler gets the original throwable, not an earlier handler's result. If no
            // handler changes it, the input comes back.
            handled = handler.handle(throwable)
            if (handled != throwable) return handled
        }

        return handled
    }
}
