package auth.token2

import s7.c_2

/**
 * Property names differ in case from the string key given to each c_2 annotation.
 */
data class TokenExchangeRequest(
    @c_2("GrantType") val grantType: String,
    @c_2("ClientId") val clientId: String,
    @c_2("ClientSecret") val clientSecret: String,
    @c_2("SubjectToken") val subjectToken: String,
    @c_2("SubjectTokenType") val subjectTokenType: String,
    @c_2("Scope") val scope: String
)
