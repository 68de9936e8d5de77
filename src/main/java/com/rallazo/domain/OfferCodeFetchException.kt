package com.rallazo.domain

/**
 * An offer code could not be fetched.
 */
class OfferCodeFetchException : AppException()
