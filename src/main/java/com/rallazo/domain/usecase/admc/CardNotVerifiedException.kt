package com.rallazo.domain.usecase.admc

import com.rallazo.domain.AppException

/**
 * The card details were refused when submitted (HTTP 400).
 */
class CardNotVerifiedException : AppException()
