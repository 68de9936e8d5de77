package cache.model

/**
 * The data a [cache.CacheEntity] holds.
 */
class CacheData
