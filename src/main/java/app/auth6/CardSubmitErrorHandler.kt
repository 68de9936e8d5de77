/*
 * Turns an HTTP 400 from a card submission into a specific CardSubmitException by searching the
 * error body for known codes. Any other status, any other throwable, and a 400 whose body matches
 * no code are returned unchanged.
 */
package app.auth6

import com.rallazo.domain.model.admc.CardSubmitException
import java.net.HttpURLConnection
import retrofit2.HttpException

class CardSubmitErrorHandler : ErrorHandler {

    override fun handle(exception: Throwable): Throwable {
        if (exception is HttpException && exception.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
            // A missing response or body leaves this null, and every check then falls through to
            // the else branch.
            val errorBodyString = exception.response()?.errorBody()?.string()

            when {
                // When a body holds several codes, the order decides: expiry date beats name, and
                // name beats number.
                errorBodyString?.contains(INVALID_EXPIRY_DATE) == true -> {
                    return CardSubmitException.InvalidExpiryDateException()
                }

                errorBodyString?.contains(INVALID_CARD_NAME) == true -> {
                    return CardSubmitException.InvalidNameOnCardException()
                }

                errorBodyString?.contains(INVALID_CARD_NUMBER) == true -> {
                    return CardSubmitException.InvalidCardNumberException()
                }

                else -> return exception
            }
        }
        return exception
    }

    companion object {
        const val INVALID_EXPIRY_DATE = "invalid_expiry_date"
        const val INVALID_CARD_NAME = "invalid_name_on_card"
        const val INVALID_CARD_NUMBER = "invalid_card_number"
    }
}
