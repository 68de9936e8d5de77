package com.rallazo.domain

/**
 * The server could not be reached.
 */
class ConnectionException : AppException()
