package app.clock

/**
 * The back-office and payment settings that come with a [Product].
 */
data class FeatureFlags(
    val sourceCode: String?,
    val subscriptionLevelId: String?,
    val businessUnitId: String?,
    val cardOnFileStoreReasons: String?,
    val scaEnabled: Boolean?
)
