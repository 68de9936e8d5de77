package auth.token2

import com.google.gson.annotations.SerializedName

/**
 * The token that a token exchange returns.
 */
data class TokenDto(
    @SerializedName("access_token") val accessToken: String
)
