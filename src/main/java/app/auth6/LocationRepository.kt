/*
 * Provides the location list through NetworkBoundResource by filling in its hooks: which token to
 * authorise with, how to call the inventory API, which cache key to use and how to turn the stored
 * body into LocationData. fetchList just returns the base class's fetchResult. The class keeps no
 * state beyond its injected dependencies; the header factory, locale provider and key-value store
 * are only handed to the superclass.
 */
package app.auth6

import app.auth2.AuthHeaderFactory
import app.auth2.SessionProvider
import app.auth4.UserTokenStorage
import app.inventory.LocationData
import app.network.RetrofitInventoryApi
import app.profile4.AuthToken
import app.time.JsonParser
import app.time.LabeledItem
import app.visit.LoungeMapper
import app.clock.TimestampSource
import app.location3.LocationListDeserializer
import app.location3.ResponseMapper
import com.rallazo.domain.executor.MissingTokenException
import api.service.CacheableResource
import api.service.ListSource
import storage.KeyValueStore
import dagger.Module
import dagger.Reusable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import javax.inject.Inject

@Reusable
class LocationRepository @Inject constructor(
    tokenHeaderFactory: AuthHeaderFactory,
    localeProvider: LabeledItem,
    keyValueStore: KeyValueStore,
    private val userTokenStorage: UserTokenStorage,
    private val applicationTokenRepository: SessionProvider,
    private val retrofitInventoryApi: RetrofitInventoryApi,
    private val jsonDeserializer: JsonParser,
    private val locationDataMapper: LoungeMapper,
    private val productIdProvider: TimestampSource
) : NetworkBoundResource<LocationData>(
    tokenHeaderFactory, localeProvider, keyValueStore
), ListSource {

    /**
     * The timestamp Single must succeed before getLocations runs; its value becomes the second
     * argument, and a failed timestamp fails the whole call.
     */
    override fun callApi(
        headers: Map<String, String>,
        currentLocale: String
    ): Single<Response<ResponseBody>> {
        return productIdProvider.getTimestamp().flatMap {
            retrofitInventoryApi.getLocations(headers, it, currentLocale)
        }
    }

    override fun createRequest(): Observable<AuthToken> {
        // The stored user token is preferred. The application token is used only when storage
        // emits nothing, as when no member is signed in (MissingTokenException).
        return userTokenStorage.retrieveToken()
            .onErrorResumeNext { e: Throwable -> if (e is MissingTokenException) Observable.empty<AuthToken>() else Observable.error(e) }
            .switchIfEmpty(applicationTokenRepository.observeSession())
    }

    override fun fetchList(): Single<CacheableResource<LocationData>> {
        return fetchResult()
    }

    /**
     * A constant key, so every LocationRepository instance reads and writes under the same name.
     */
    override fun getCacheKey(): String = LOCATIONS_CACHE_KEY

    /**
     * A new LocationListDeserializer is built on each call, pairing the JSON parser with the
     * lounge mapper.
     */
    override fun getCachePolicy(): ResponseMapper<LocationData> =
        LocationListDeserializer(jsonDeserializer, locationDataMapper)

    companion object {
        private const val LOCATIONS_CACHE_KEY = "locations"
    }

    @Module
    interface LocationsModule
}
