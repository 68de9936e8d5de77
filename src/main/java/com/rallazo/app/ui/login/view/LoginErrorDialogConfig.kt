/*
 * Analytics event for the depersonalised-user error dialog; its action records either a dismissal
 * or a choice to create a new account.
 */
package com.rallazo.app.ui.login.view

import analytics.EventName
import app.prompt.AnalyticsEvent

class LoginErrorDialogConfig(private val dismiss: Boolean) : AnalyticsEvent() {

    override fun message() = EventName.DEPERSONALISED_USER_ERROR_MESSAGE.label

    override fun action() = if (dismiss) "dismiss" else "create_new_account"

    override fun extra(): String? = null

    private companion object
}
