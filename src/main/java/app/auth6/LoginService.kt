/*
 * Handles member sign-in, token deletion and client-token requests against the OAuth token
 * endpoint, using the token API, header factory and token storage it passes to
 * AbstractUserRepository. Each flow starts from createDefaultToken, whose access token becomes the
 * basic-auth header for the token call. Sign-in trades the login and hashed password for a user
 * token, stores it, then loads the profile and checks subscriptions. Failures are wrapped in
 * LoginError by stage, TOKEN or SUBSCRIPTIONS, while AuthenticationException and an existing
 * LoginError pass through as they are.
 */
package app.auth6

import app.auth.TokenDto
import app.auth2.AuthHeaderFactory
import app.auth4.UserTokenStorage
import app.config4.EnvironmentConfig
import app.inventory.Listener
import app.network.MemberRetrofitApi
import app.network.RetrofitUserApi
import app.network.TokenApi
import app.products.ProductsSearchRepository
import app.profile4.AuthToken
import app.profile4.Profile
import app.visit.ProfileMapper
import com.rallazo.domain.AuthenticationException
import com.rallazo.domain.model.LoginError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import network.ExecutableListRequest
import javax.inject.Inject

internal class LoginService @Inject constructor(
    tokenApi: TokenApi,
    retrofitUserApi: RetrofitUserApi,
    retrofitMemberApi: MemberRetrofitApi,
    tokenHeaderFactory: AuthHeaderFactory,
    userTokenStorage: UserTokenStorage,
    appGlobalVariables: AppGlobalVariables,
    headerAuthorizationProvider: TokenProvider,
    profileDataMapper: ProfileMapper,
    getSubscriptions: ExecutableListRequest,
    productsSearchUseCase: ProductsSearchRepository,
    notificationService: Listener,
    appDetails: EnvironmentConfig
) : AbstractUserRepository(tokenApi, retrofitUserApi, retrofitMemberApi, tokenHeaderFactory,
    userTokenStorage, appGlobalVariables, headerAuthorizationProvider, profileDataMapper, appDetails, notificationService) {

    /**
     * Neither dependency is passed to the superclass, so this class keeps its own references for
     * the subscription check.
     */
    private val subscriptionsUseCase = getSubscriptions
    private val productSearchUseCase = productsSearchUseCase

    /**
     * Order matters. Steps: get a user token from the default token, save it, then load the
     * profile and check subscriptions. Failures before the profile fetch become LoginError TOKEN,
     * except AuthenticationException, which passes through. A failure after the token is saved
     * clears it again; a refused password leaves the stored token (a signed-in member's) alone.
     */
    override fun findProducts(login: String, password: String): Single<Profile> {
        // createDefaultToken runs inside fromCallable, so if it throws, the error travels down the
        // chain and becomes LoginError TOKEN instead of escaping findProducts directly.
        return Single.fromCallable { readBasicTokenForStore() }
            .map { extractAccessTokenForStore(it) }
            .flatMap(buildLoginCredentials(login, password))
            .doOnSuccess { storeToken(it) }
            .onErrorResumeNext { mapTokenError(it) }
            .flatMap { token -> fetchProfileWithToken(token).flatMap { loadSubscriptions(it) }.doOnError { clearTokenOnError(it) } }
    }

    /**
     * Deletes the given token on the server, authorising with basic auth built from the default
     * token; local token storage is not touched here.
     */
    override fun performKeyed(token: String): Completable {
        fun readBasicTokenForDelete(): AuthToken = createDefaultToken()

        fun deleteTokenWithRetry(token: String, basicToken: AuthToken): Completable {
            val headers = tokenHeaderFactory.basicAuth(basicToken.accessToken)
            // retry(2) resubscribes up to twice, so the delete is attempted at most three times
            // before the error reaches the caller.
            return tokenApi.deleteToken(headers, token).retry(2)
        }

        return Observable.fromCallable { readBasicTokenForDelete() }.flatMapCompletable { deleteTokenWithRetry(token, it) }
    }

    /**
     * Requests an application token with the client-credentials grant; the result is neither
     * stored nor error-mapped here.
     */
    override fun watchProducts(): Observable<AuthToken> {
        return Observable.fromCallable { readBasicToken() }.map { accessToken ->
            extractAccessToken(accessToken)
        }.flatMap { accessToken ->
            requestClientToken(accessToken)
        }
    }

    private fun readBasicToken(): AuthToken = createDefaultToken()

    private fun extractAccessToken(token: AuthToken): String = token.accessToken

    private fun requestClientToken(accessToken: String): Observable<AuthToken> {
        val headers = tokenHeaderFactory.basicAuth(accessToken)
        // The form carries only the grant type; the only credential sent is the basic-auth header
        // built from the default token.
        val form: Map<String, String> = mapOf(GRANT_TYPE to CLIENT_CREDENTIALS)

        return tokenApi.getClientToken(headers, API_SUFFIX, form).map(this::toAppToken)
    }

    private fun toAppToken(tokenDto: TokenDto): AuthToken = toAccessToken(tokenDto)

    /**
     * Wraps requestUserToken as an RxJava Function so flatMap can feed in the default access
     * token, with login and password captured.
     */
    private fun buildLoginCredentials(login: String, password: String): Function<String, Single<out AuthToken>> =
        Function { accessToken -> requestUserToken(password, login, accessToken) }

    private fun requestUserToken(password: String, login: String, accessToken: String): Single<AuthToken> {
        val headers = tokenHeaderFactory.basicAuth(accessToken)
        // The password is run through hashPassword first, so the form never carries the raw value.
        val encodedPassword = hashPassword(password)
        val form: Map<String, String> = mapOf(
            GRANT_TYPE to "password",
            "username" to login,
            "password" to encodedPassword
        )

        // User tokens map through toAccessTokenWithExpiry, whereas client tokens in toAppToken use
        // toAccessToken.
        return tokenApi.getUserToken(headers, API_SUFFIX, form).map { tokenDto -> toAccessTokenWithExpiry(tokenDto) }
    }

    /**
     * A non-empty subscription list returns the profile at once; an empty one first runs a product
     * search on the profile's source code. Errors from the subscription call go through
     * mapSubscriptionError.
     */
    private fun loadSubscriptions(it: Profile): Single<Profile> {
        return subscriptionsUseCase.execute()
            .flatMap { list ->
                if (list.isEmpty()) {
                    fetchProfileIfNoSubscriptions(it)
                } else {
                    Single.just(it)
                }
            }
            .onErrorResumeNext { subscriptionExceptions ->
                mapSubscriptionError(subscriptionExceptions)
            }
    }

    // Search failures are ignored; the profile is returned either way.
    private fun fetchProfileIfNoSubscriptions(it: Profile) =
        productSearchUseCase.searchProducts(it.sourceCode)
            .flatMap { result ->
                returnProfile(it, result) }
            .onErrorReturn { _ ->
                returnProfileOnError(it)
            }

    /**
     * An existing LoginError keeps its own type; anything else becomes LoginError SUBSCRIPTIONS
     * with the original as cause.
     */
    private fun mapSubscriptionError(subscriptionExceptions: Throwable): Single<Profile> =
        if (subscriptionExceptions is LoginError) Single.error(
            subscriptionExceptions
        ) else Single.error(
            LoginError(LoginError.Type.SUBSCRIPTIONS, subscriptionExceptions)
        )

    /**
     * The search result is ignored; only the profile is passed on.
     */
    private fun returnProfile(
        it: Profile,
        @Suppress("UNUSED_PARAMETER") it1: List<*>
    ): Single<Profile> = Single.just(it)

    private fun returnProfileOnError(it: Profile): Profile = it

    /**
     * Attached with doOnError, so the token is cleared but the error still reaches the caller.
     */
    private fun clearTokenOnError(it: Throwable) = userTokenStorage.clearToken()

    private fun readBasicTokenForStore(): AuthToken = createDefaultToken()

    private fun extractAccessTokenForStore(token: AuthToken): String = token.accessToken

    private fun storeToken(accessToken: AuthToken) = userTokenStorage.saveToken(accessToken)

    /**
     * Sits after doOnSuccess(storeToken) in findProducts, so a failure mapped here never reaches
     * clearTokenOnError, which guards only the profile stage.
     */
    private fun mapTokenError(cause: Throwable): Single<AuthToken> = if (cause is AuthenticationException) Single.error(
        cause
    ) else Single.error(
        LoginError(
            LoginError.Type.TOKEN, cause
        )
    )

    /**
     * Takes the token from the sign-in step directly rather than reading it back from storage.
     */
    private fun fetchProfileWithToken(it: AuthToken) = getUserProfile(it)

    companion object {
        private const val GRANT_TYPE = "grant_type"
        private const val CLIENT_CREDENTIALS = "client_credentials"
        private const val API_SUFFIX = "oauth/v1/token"
    }
}
