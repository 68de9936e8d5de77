/*
 * Exception type carrying an optional integer error code.
 */
package com.rallazo.domain

open class NonRecoverableException(val errorCode: Int? = null) : AppException()
