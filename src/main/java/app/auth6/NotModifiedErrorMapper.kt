/*
 * Turns an HTTP 304 response error into NotModifiedException and returns every other throwable
 * unchanged.
 */
package app.auth6

import com.rallazo.domain.NotModifiedException
import retrofit2.HttpException

internal class NotModifiedErrorMapper : ErrorHandler {

    override fun handle(exception: Throwable): Throwable =
        if (exception is HttpException && exception.code() == 304) NotModifiedException() else exception
}
