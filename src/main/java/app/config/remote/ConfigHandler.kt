package app.config.remote

/**
 * Applies the loaded remote config to the part of the app it drives. Older handlers override
 * applyConfig, newer ones onConfigLoaded; RemoteConfigInitializer calls applyConfig.
 */
interface ConfigHandler {
    fun applyConfig(configData: ConfigData) = onConfigLoaded(configData)

    fun onConfigLoaded(configData: KeyValueStore) {}
}

typealias ConfigData = KeyValueStore
