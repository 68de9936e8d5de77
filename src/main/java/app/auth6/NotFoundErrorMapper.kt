/*
 * Turns an HTTP 404 failure into NotFoundException and returns every other throwable unchanged.
 */
package app.auth6

import com.rallazo.domain.NotFoundException
import retrofit2.HttpException

internal class NotFoundErrorMapper : ErrorHandler {

    override fun handle(exception: Throwable): Throwable =
        if (exception is HttpException && exception.code() == 404) NotFoundException() else exception
}
