package com.rallazo.domain

/**
 * The server has nothing newer than the copy held (HTTP 304).
 */
class NotModifiedException : AppException()
