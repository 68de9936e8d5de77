package com.rallazo.domain.model.admc

import com.rallazo.domain.AppException

/**
 * A card field that the server refused when the card was submitted.
 */
sealed class CardSubmitException : AppException() {
    class InvalidExpiryDateException : CardSubmitException()
    class InvalidNameOnCardException : CardSubmitException()
    class InvalidCardNumberException : CardSubmitException()
}
