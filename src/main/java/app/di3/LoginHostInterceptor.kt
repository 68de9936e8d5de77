package app.di3

import app.inventory.LabeledText

/**
 * Sends login requests to the host of the login URL from remote config ("login_url"), read on
 * every request; with none set the request keeps its own host.
 */
class LoginHostInterceptor : HostInterceptor() {

    override fun getHostName(): String? = LabeledText.instance.getLoginUrl()
}
