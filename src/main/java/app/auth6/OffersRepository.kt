/*
 * Fetches the device's offer tokens and reports redeemed offer codes to the offers API. Both calls
 * are authorised with the first stored access token as a bearer header and tagged with the
 * provider's device id. A nested Dagger module binds this repository as the ReviewService
 * implementation.
 */
package app.auth6

import api.service.ReviewService
import app.auth2.AuthHeaderFactory
import app.auth4.UserTokenStorage
import app.device.DeviceIdProvider
import app.network.OffersRetrofitApi
import app.offer.OfferCode
import app.offer.OfferToken
import app.profile4.AuthToken
import app.visit.OfferTokenDataMapper
import com.rallazo.api.dto.DeviceTransactionDto
import dagger.Binds
import dagger.Module
import javax.inject.Inject
import io.reactivex.Single

class OffersRepository @Inject constructor(
    private val tokenHeaderFactory: AuthHeaderFactory,
    private val userTokenStorage: UserTokenStorage,
    private val retrofitOffersApi: OffersRetrofitApi,
    private val deviceIdProvider: DeviceIdProvider,
    private val offerTokenDataMapper: OfferTokenDataMapper
) : ReviewService {

    override fun listReviews(): Single<List<OfferToken>> {
        // The device id is read when the method is called, not when the returned Single is
        // subscribed.
        val deviceId = deviceIdProvider.deviceId()

        return userTokenStorage.retrieveToken().take(1L).singleOrError()
            .flatMap { accessToken -> fetchOffers(accessToken, deviceId) }
    }

    override fun submitReview(offerCode: OfferCode): Single<OfferCode> {
        val deviceId = deviceIdProvider.deviceId()
        val deviceRequest = DeviceTransactionDto.builder()
            .offerCode(offerCode.code)
            .deviceId(deviceId)
            .build()

        return userTokenStorage.retrieveToken().take(1L).singleOrError()
            .flatMap { accessToken ->
                retrofitOffersApi.postDeviceTransaction(
                    tokenHeaderFactory.bearerAuth(accessToken.accessToken), deviceRequest
                )
            }
            .map { response -> offerCode.copy(isSyncSuccessful = response.code() == OK_CODE) }
    }

    private fun fetchOffers(accessToken: AuthToken, deviceId: String): Single<List<OfferToken>> {
        return retrofitOffersApi.getOfferTokens(
            tokenHeaderFactory.bearerAuth(accessToken.accessToken), deviceId
        )
            .map { response ->
                response.map { offerTokenDataMapper.map(it) }
            }
            .onErrorResumeNext { throwable ->
                Single.error(Exception("Error retrieving tokens from remote", throwable))
            }
    }

    companion object {
        private const val OK_CODE = 200
    }

    @Module
    interface OffersModule {
        @Binds
        fun bindReviewService(repository: OffersRepository): ReviewService
    }
}
