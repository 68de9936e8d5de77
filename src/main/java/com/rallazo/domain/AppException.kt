package com.rallazo.domain

/**
 * Base of the errors the app raises itself, as opposed to those passed on from libraries.
 */
open class AppException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
