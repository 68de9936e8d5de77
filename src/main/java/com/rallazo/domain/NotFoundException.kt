package com.rallazo.domain

/**
 * The server does not know the requested resource (HTTP 404).
 */
class NotFoundException : AppException()
