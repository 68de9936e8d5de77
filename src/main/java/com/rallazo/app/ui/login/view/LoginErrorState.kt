/*
 * Maps a LoginError to analytics fields: each known type gives a fixed error code and any other
 * type gives "other". The detail is always null, and the category is the login-error event label.
 */
package com.rallazo.app.ui.login.view

import analytics.EventName
import com.rallazo.domain.model.LoginError
import app.prompt.AnalyticsEvent

class LoginErrorState(private val loginError: LoginError) : AnalyticsEvent() {

    override fun errorCode(): String {
        return when (loginError.type) {
            LoginError.Type.SUBSCRIPTIONS -> "subscriptions_failed"
            LoginError.Type.USER_INFO -> "user_info_failed"
            LoginError.Type.TOKEN -> "token_failed"
            LoginError.Type.PRODUCT_SEARCH -> "product_search_failed"
            LoginError.Type.DEPERSONALISED_USER -> "depersonalised_user"
            else -> "other"
        }
    }

    override fun errorDetail(): String? {
        return null
    }

    override fun errorCategory() = EventName.LOGIN_ERROR.label
}
