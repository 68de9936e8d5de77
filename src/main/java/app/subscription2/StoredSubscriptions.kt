package app.subscription2

import com.google.gson.annotations.SerializedName

/**
 * The member's subscriptions as kept in the secure store under one key.
 */
data class StoredSubscriptions(
    @SerializedName("subscriptions") val subscriptions: List<SubscriptionEntity> = emptyList()
)
