/*
 * Fills the shared search parameters from three remote config keys.
 */
package app.config.remote

import app.inventory.SearchParams

class WinnerConfig : ConfigHandler {
    override fun applyConfig(configData: ConfigData) {
        SearchParams.instance.query = configData.getString("global_winner")
        SearchParams.instance.cityIds = parseCommaSeparated(configData.getString("regional_winner"))
        SearchParams.instance.airportIds = parseCommaSeparated(configData.getString("highly_commended"))
    }

    /**
     * Splits only on a comma followed by one space, then drops trailing empty pieces. For example,
     * "a, b, " gives [a, b], and null gives an empty list.
     */
    private fun parseCommaSeparated(stringRef: String?) = stringRef?.split(", ".toRegex())?.dropLastWhile { it.isEmpty() } ?: emptyList()
}
