/*
 * Cache record: keyed data tagged with app version, SDK version and expiry time.
 */
package cache

import cache.model.CacheData

data class CacheEntity(
    val key: String,
    val appVersion: String,
    val sdkVersion: String,
    val expireOn: Long,
    val data: CacheData
) {
}
