/*
 * Turns an HTTP 401 failure into AuthenticationException and returns every other throwable
 * unchanged.
 */
package app.auth6

import com.rallazo.domain.AuthenticationException
import retrofit2.HttpException

internal class AuthErrorMapper : ErrorHandler {

    override fun handle(exception: Throwable) =
        if (exception is HttpException && exception.code() == 401) AuthenticationException() else exception
}
