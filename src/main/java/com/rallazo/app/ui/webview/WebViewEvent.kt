/*
 * Analytics event for WebView outcomes, reported under the webview category, with the EventType
 * value as its name and the page URL attached.
 */
package com.rallazo.app.ui.webview

import app.prompt.AnalyticsEvent

class WebViewEvent(private val type: EventType, private val url: String): AnalyticsEvent() {

    override val eventName: String get() {
        return type.value
    }

    override fun getUrl(): String {
        return url
    }

    override val category: String get() {
        return "webview"
    }

    enum class EventType(val value: String) {
        SUCCESSFUL("successful"),
        ERROR("error"),
        CLOSED("closed")
    }
}
