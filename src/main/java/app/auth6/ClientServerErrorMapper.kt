/*
 * Converts HTTP 400 and 500 failures into NonRecoverableException carrying that code; any other
 * status or throwable is returned as given.
 */
package app.auth6

import com.rallazo.domain.NonRecoverableException
import retrofit2.HttpException

internal class ClientServerErrorMapper : ErrorHandler {

    override fun handle(exception: Throwable): Throwable {
        if (exception is HttpException && (exception.code() == 400 || exception.code() == 500)) {
            return NonRecoverableException(exception.code())
        }

        return exception
    }
}
