/*
 * Provides shared remote user operations for the repositories built on it. Each public operation
 * reads the first stored access token, turns it into a bearer header, and calls a member or user
 * endpoint with it. Profile loading runs through fetchProfile, which rejects profiles without a
 * consumer type, passes the contact subscriber key to the notification listener, and turns any
 * failure into a USER_INFO LoginError. getUserProfile then maps the resulting DTO to a Profile.
 * Subclasses also get helpers that build AuthToken values from token DTOs or from the header
 * authorization provider, and a helper that hashes passwords.
 */
package app.auth6

import api.service.ProductService
import app.auth.TokenDto
import app.auth2.AuthHeaderFactory
import app.auth2.HashUtil
import app.auth4.UserTokenStorage
import app.config4.EnvironmentConfig
import app.inventory.Listener
import app.inventory.MarketingPreference
import app.network.MemberRetrofitApi
import app.network.RetrofitUserApi
import app.network.TokenApi
import app.profile4.AuthToken
import app.profile4.Profile
import app.usecase.KeyedActionUseCase
import app.version.DateUtils
import app.visit.ProfileMapper
import com.rallazo.domain.NonRecoverableException
import com.rallazo.domain.model.LoginError
import consumer.dto.ProfileDto
import consumer.dto.UserCommunicationConsentDto
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal abstract class AbstractUserRepository(
    protected val tokenApi: TokenApi,
    private val retrofitUserApi: RetrofitUserApi,
    private val retrofitMemberApi: MemberRetrofitApi,
    protected val tokenHeaderFactory: AuthHeaderFactory,
    protected val userTokenStorage: UserTokenStorage,
    private val appGlobalVariables: AppGlobalVariables,
    private val headerAuthorizationProvider: TokenProvider,
    private val profileDataMapper: ProfileMapper,
    private val appDetails: EnvironmentConfig,
    private val notificationService: Listener
) : ProductService, KeyedActionUseCase {

    override fun deleteProduct(consumerNumber: String): Completable {
        // Only the first emitted token is used; if the storage stream completes without one,
        // singleOrError makes the Completable fail instead of deleting anything.
        return userTokenStorage.retrieveToken().take(1L).singleOrError()
            .flatMapCompletable { accessToken ->
                val header = tokenHeaderFactory.bearerAuth(accessToken.accessToken)
                retrofitMemberApi.deleteMember(header, consumerNumber)
            }
    }

    override fun fetchAll(): Single<Profile> {
        return userTokenStorage.retrieveToken().take(1L).singleOrError()
            .flatMap { accessToken ->
                getUserProfile(accessToken)
            }
    }

    override fun saveProduct(marketingPreference: MarketingPreference): Completable {
        // The token is read here for the profile fetch and again inside updateMarketingPreference;
        // the consent response string is dropped, so callers see only completion or the LoginError
        // from fetchProfile.
        return userTokenStorage.retrieveToken().take(1L)
            .singleOrError()
            .flatMap { accessToken -> fetchProfile(accessToken) }
            .flatMapMaybe { profile -> updateMarketingPreference(profile, marketingPreference) }
            .ignoreElement()
    }

    private fun updateMarketingPreference(profileDto: ProfileDto, marketingPreference: MarketingPreference): Maybe<String> {
        return userTokenStorage.retrieveToken().take(1L).singleOrError()
            .flatMapMaybe { accessToken -> retrofitUserApi
                .updateCommunicationConsent(tokenHeaderFactory.bearerAuth(accessToken.accessToken),
                    UserCommunicationConsentDto.fromProfile(profileDto, marketingPreference)) }
    }

    // Token authorised by the header authorization provider, with the largest expiry value
    protected fun createDefaultToken(): AuthToken {
        return AuthToken.builder()
            .accessToken(headerAuthorizationProvider.token)
            .expiresIn(Integer.MAX_VALUE.toLong())
            .build()
    }

    private fun fetchProfile(token: AuthToken): Single<ProfileDto> {
        return retrofitUserApi.getProfile(tokenHeaderFactory.bearerAuth(token.accessToken))
            .map( ::requireProfileKey)
            .map( ::registerProfileNotifications )
            .onErrorResumeNext( {this.toLoginError(it)})
    }

    /**
     * A null consumerType marks the profile as unusable; throwing inside map turns this into a
     * stream error.
     */
    private fun requireProfileKey(response: ProfileDto): ProfileDto {
        if (response.consumerType == null){
            throw NonRecoverableException()
        } else {
            return response
        }
    }

    private fun registerProfileNotifications(response: ProfileDto): ProfileDto {
        notificationService.onMessage(response.contactSubscriberKey)
        return response
    }

    private fun toLoginError(throwable: Throwable) = Single.error<ProfileDto>(LoginError(LoginError.Type.USER_INFO, throwable))

    /**
     * Copies the DTO fields unchanged, so expiresIn keeps the unit the server sent and no absolute
     * expiry date is set, unlike toAccessTokenWithExpiry.
     */
    protected fun toAccessToken(tokenDto: TokenDto): AuthToken = AuthToken.builder()
        .accessToken(tokenDto.accessToken)
        .expiresIn(tokenDto.expiresIn)
        .consumerNumber(tokenDto.consumerNumber)
        .tokenType(tokenDto.tokenType).build()

    // expiresIn arrives in seconds; the token stores it in milliseconds together with the absolute expiry date
    protected fun toAccessTokenWithExpiry(tokenDto: TokenDto): AuthToken {
        // For example, expiresIn 3600 gives 3,600,000 ms and an expiry one hour from now,
        // formatted as an HTTP date.
        val expiresInMilliseconds: Long = tokenDto.expiresIn * 1000
        val expiryDate = System.currentTimeMillis() + expiresInMilliseconds

        return AuthToken.builder()
            .expires(DateUtils.formatHttpDate(expiryDate))
            .accessToken(tokenDto.accessToken)
            .expiresIn(tokenDto.expiresIn * 1000)
            .consumerNumber(tokenDto.consumerNumber)
            .tokenType(tokenDto.tokenType).build()
    }

    protected fun hashPassword(password: String): String {
        return HashUtil.sha256Hex(password).uppercase()
    }

    /**
     * Errors from fetchProfile arrive already converted to LoginError; only successful profiles
     * reach the mapper that produces the domain Profile.
     */
    protected fun getUserProfile(token: AuthToken): Single<Profile> {
        return fetchProfile(token)
            .map( ::requireProfileKey)
            .map { profileDataMapper.map(it) }
    }

}
