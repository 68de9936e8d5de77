package com.rallazo.domain

/**
 * The server refused the credentials or the token (HTTP 401).
 */
class AuthenticationException : AppException()
