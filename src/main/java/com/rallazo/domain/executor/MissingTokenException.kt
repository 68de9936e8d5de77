package com.rallazo.domain.executor

import com.rallazo.domain.AppException

/**
 * No token is stored for the request that needs one.
 */
class MissingTokenException : AppException()
