package com.rallazo.domain

/**
 * The member has no subscription.
 */
class MissingSubscriptionsException : AppException()
