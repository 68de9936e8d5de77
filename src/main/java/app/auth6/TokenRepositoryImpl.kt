/*
 * Obtains access tokens from two APIs behind TokenService. requestToken asks the consumer
 * aggregate endpoint for the token belonging to an id, and requestAuthToken performs a token
 * exchange with client credentials. Both reduce the response DTO to its accessToken string. The
 * nested Dagger module binds this class as TokenService.
 */
package app.auth6

import api.service.TokenService
import app.network.ConsumerAggregateTokenApi
import app.network.TokenApi
import auth.token2.ConsumerAggregateTokenDto
import auth.token2.TokenDto
import auth.token2.TokenExchangeRequest
import dagger.Binds
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

class TokenRepositoryImpl @Inject constructor(
    private val retrofitTokenApi: TokenApi,
    private val retrofitConsumerAggregateTokenApi: ConsumerAggregateTokenApi
) : TokenService {

    override fun requestToken(currentToken: String, id: Long): Single<String> {
        // The id is sent as its decimal string, so 42 becomes "42".
        return retrofitConsumerAggregateTokenApi
            .getAggregateToken(id.toString())
            .map { mapConsumerAggregateTokenDto(it) }
    }

    override fun requestAuthToken(
        clientId: String,
        clientSecret: String,
        subjectToken: String,
        token: String?
    ): Single<String> {
        return retrofitTokenApi
            .exchangeToken(
                TokenExchangeRequest(
                    "token-exchange",
                    clientId,
                    clientSecret,
                    subjectToken,
                    "access_token",
                    token ?: "profile"
                )
            ).map { mapTokenDto(it) }
    }

    private fun mapConsumerAggregateTokenDto(dto: ConsumerAggregateTokenDto): String = dto.accessToken

    private fun mapTokenDto(dto: TokenDto): String = dto.accessToken

    @Module
    interface TokenModule {
        @Binds
        fun bindTokenService(repository: TokenRepositoryImpl): TokenService
    }

    companion object
}
