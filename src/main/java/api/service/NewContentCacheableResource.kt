/*
 * Carries newly received content with its raw body and nullable eTag.
 */
package api.service

data class NewContentCacheableResource<T>(
    val newContent: T,
    val body: String,
    val eTag: String?
) : CacheableResource<T>()
