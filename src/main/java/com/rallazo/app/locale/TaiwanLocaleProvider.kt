/*
 * Locale provider that resolves Traditional Chinese locales in Taiwan, Hong Kong and Macau to
 * "zh-tw".
 */
package com.rallazo.app.locale

import android.content.Context

class TaiwanLocaleProvider(
        context: Context,
        supportedLanguages: Array<String>
) : BaseLocaleProvider(context, supportedLanguages) {
    override fun getRegionalChineseTag(): String = "zh-tw"
}
