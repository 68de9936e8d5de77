package com.rallazo.domain

/**
 * A response the app cannot read; the message says which one.
 */
class MalformedApiResponse(message: String) : AppException(message)
