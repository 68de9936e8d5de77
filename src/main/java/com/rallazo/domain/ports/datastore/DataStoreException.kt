package com.rallazo.domain.ports.datastore

/**
 * Reading or writing the local store failed.
 */
class DataStoreException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
