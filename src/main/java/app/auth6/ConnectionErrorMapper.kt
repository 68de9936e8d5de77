/*
 * Maps any IOException to ConnectionException and returns every other throwable unchanged.
 */
package app.auth6

import com.rallazo.domain.ConnectionException
import java.io.IOException

internal class ConnectionErrorMapper : ErrorHandler {
    override fun handle(exception: Throwable) =
        if (exception is IOException) ConnectionException() else exception
}
