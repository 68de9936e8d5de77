package auth.token2

import com.google.gson.annotations.SerializedName

/**
 * The consumer-aggregate access token of a consumer.
 */
data class ConsumerAggregateTokenDto(
    @SerializedName("accessToken") val accessToken: String
)
