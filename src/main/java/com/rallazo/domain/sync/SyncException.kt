package com.rallazo.domain.sync

/**
 * A sync step that failed; the cause, where there is one, is the error that stopped it.
 */
class SyncException(message: String, cause: Throwable? = null) : Exception(message, cause)
