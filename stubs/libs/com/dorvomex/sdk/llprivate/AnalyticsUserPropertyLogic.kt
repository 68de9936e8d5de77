// Stand-in for the indoor-maps SDK (com.dorvomex.sdk): the rules for the host app's analytics user properties: a key has
// 1 to 128 letters, digits or underscores and starts with a letter; a value is null or at most 128
// characters long.
package com.dorvomex.sdk.llprivate

private val analyticsUserPropertyKeyRegex = Regex("[A-Za-z][A-Za-z0-9_]{0,127}")

fun isValidAnalyticsUserPropertyKey(key: String): Boolean = analyticsUserPropertyKeyRegex.matches(key)

fun isValidAnalyticsUserPropertyValue(value: String?): Boolean = value == null || value.length <= 128
