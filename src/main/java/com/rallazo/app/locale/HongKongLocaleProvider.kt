/*
 * Locale provider that resolves Traditional Chinese locales in Taiwan, Hong Kong and Macau to
 * "zh-hk".
 */
package com.rallazo.app.locale

import android.content.Context

class HongKongLocaleProvider : BaseLocaleProvider {

    constructor(context: Context, supportedLanguages: Array<String>) : super(context, supportedLanguages)

    override fun getRegionalChineseTag(): String = "zh-hk"
}
