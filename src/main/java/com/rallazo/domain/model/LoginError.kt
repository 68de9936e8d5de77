package com.rallazo.domain.model

import com.rallazo.domain.AppException

/**
 * Why a sign-in failed; cause is the error it came from, where there is one.
 */
class LoginError @JvmOverloads constructor(val type: Type, cause: Throwable? = null) : AppException(null, cause) {

    enum class Type {
        CREDENTIALS,
        LOCKED_OUT,
        WRONG_APP,
        USER_INFO,
        TOKEN,
        SUBSCRIPTIONS,
        PRODUCT_SEARCH,
        DEPERSONALISED_USER,
        OTHER
    }
}
