package com.rallazo.domain

/**
 * The credentials belong to a member of another app.
 */
class AuthenticationWrongAppException : AppException()
