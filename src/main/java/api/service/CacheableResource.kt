/*
 * Models a cacheable fetch result, either new content with body and optional eTag or an empty
 * result, built through two static factories.
 */
package api.service

abstract class CacheableResource<T> {
    /**
     * Runs the handler only for new content; any other subtype does nothing.
     */
    inline fun onNewContent(lambda: NewContentCacheableResource<T>.() -> Unit) {
        when (this) {
            is NewContentCacheableResource<T> -> try {
                lambda(this)
            } catch (e: Exception) {
                // Failures inside the handler propagate to the caller
                throw e
            }
        }
    }

    companion object {
        @JvmStatic
        fun <T> create(
            value: T,
            body: String,
            eTag: String?
        ): CacheableResource<T> {
            return NewContentCacheableResource(value, body, eTag)
        }

        @JvmStatic
        fun <T> empty(): CacheableResource<T> {
            return EmptyResult()
        }
    }
}
