package auth.token2

import com.google.gson.annotations.SerializedName

/**
 * Property names differ in case from the string key given to each SerializedName annotation.
 */
data class TokenExchangeRequest(
    @SerializedName("GrantType") val grantType: String,
    @SerializedName("ClientId") val clientId: String,
    @SerializedName("ClientSecret") val clientSecret: String,
    @SerializedName("SubjectToken") val subjectToken: String,
    @SerializedName("SubjectTokenType") val subjectTokenType: String,
    @SerializedName("Scope") val scope: String
)
