/*
 * Fetches product details from the remote DetailService for the id emitted by
 * productIdProvider.getTimestamp(), and on each successful fetch writes the co-branding images to
 * the key-value store as JSON along with a set of feature flags. getProductDetails emits the
 * fetched details, or logs and passes on any error. getCachedProductDetails first emits the images
 * cached for that id and then the freshly fetched ones; a remote failure is logged and dropped, so
 * that stream still completes after the cached value. Both paths share the store entries written
 * by storeProductDetails.
 */
package app.productdetails

import api.service.DetailService
import app.clock.TimestampSource
import app.inventory.DalraVanImages
import app.inventory.ProductDetails
import app.time.JsonParser
import app.time.JsonSerializer
import logging.Logger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import storage.KeyValueStore
import javax.inject.Inject

/**
 * Repository class for all operations associated with ProductDetails
 */
class ProductDetailsRepository @Inject internal constructor(
    private val productDetailsService: DetailService,
    private val keyValueStore: KeyValueStore,
    private val jsonSerializer: JsonSerializer,
    private val jsonDeserializer: JsonParser,
    private val productIdProvider: TimestampSource
) {
    /**
     * Fetches the remote product details for the current product and caches them.
     */
    fun getProductDetails(): Observable<ProductDetails> =
        productIdProvider.getTimestamp().flatMapObservable { productId ->
            fetchAndCacheDetailsForId(productId)
        }

    /**
     * Emits the locally cached co-branding images, followed by the remote ones, which also update the cache.
     */
    fun getCachedProductDetails(): Observable<DalraVanImages> =
        productIdProvider.getTimestamp().flatMapObservable { productId ->
            fetchCachedOrRemote(productId)
        }

    /**
     * The error is logged and then passed on, so subscribers get either one ProductDetails or the
     * error.
     */
    private fun fetchAndCacheDetailsForId(id: Long): ObservableSource<ProductDetails> =
        fetchAndCacheProductDetails(id)
            .doOnError {
                Logger.error(
                    "Failed to retrieve ProductDetails",
                    it
                )
            }
            .toObservable()

    /**
     * The store writes run inside map, so they happen only after a successful fetch and before the
     * item reaches downstream; if a write throws, the Single fails instead.
     */
    private fun fetchAndCacheProductDetails(id: Long): Single<ProductDetails> =
        productDetailsService.fetchDetail(id)
            .map { productDetails ->
                storeProductDetails(id, productDetails)
            }

    /**
     * A success is reduced to its image set, while any failure is logged and then turned into an
     * empty completion by toMaybe().onErrorComplete(). The concatenation in fetchCachedOrRemote
     * therefore never ends with an error from the remote side.
     */
    private fun fetchDetailsCompletable(id: Long): Maybe<DalraVanImages> =
        fetchAndCacheProductDetails(id)
            .map(::extractTravelDetails)
            .doOnError {
                Logger.error(
                    "Failed to retrieve ProductDetails",
                    it
                )
            }
            .toMaybe()
            .onErrorComplete()

    private fun extractTravelDetails(productDetails: ProductDetails): DalraVanImages =
        productDetails.dalraVanImages


    /**
     * Returns the same instance so it can sit inside map. migrationDate is written only when it is
     * non-null, so a null leaves any previously stored date unchanged.
     */
    private fun storeProductDetails(
        productId: Long,
        productDetails: ProductDetails
    ): ProductDetails {
        cacheProductDetails(productDetails.dalraVanImages, productId)
        setTakeout(productDetails.takeout)
        setCyriVioServicesAvailable(productDetails.cyriVioAvailable)
        setMeetAndGreet(productDetails.meetAndGreet)
        setCarRental(productDetails.carRental)
        setDutyFreeShopping(productDetails.dutyFreeShopping)
        setAirportTransfer(productDetails.airportTransfer)
        productDetails.migrationDate?.let { date -> setMigrationDate(date) }
        setWorkSpaceVisible(productDetails.canShowWorkSpace)
        setTaxRefund(productDetails.taxRefund)
        return productDetails
    }

    /**
     * The key is scoped by product id, so each id keeps its own cached images; for id 42 the key
     * is dalraVanKey followed by "_42".
     */
    private fun cacheProductDetails(dalraVanImages: DalraVanImages, productId: Long) {
        keyValueStore.putString(dalraVanKey + "_" + productId,
            jsonSerializer.toJson(dalraVanImages))
    }

    /**
     * Reads from exactly the key that cacheProductDetails writes, so the two key expressions must
     * stay identical.
     */
    private fun readCachedDetails(productId: Long): DalraVanImages =
        jsonDeserializer.fromJson(keyValueStore.getString(dalraVanKey + "_" + productId),  DalraVanImages::class.java)

    /**
     * Any exception thrown while reading or parsing becomes an error on this observable. In
     * fetchCachedOrRemote that error ends the stream before the remote fetch is ever subscribed.
     */
    private fun readCachedDetailsObservable(productId: Long): Observable<DalraVanImages> =
        Maybe.fromCallable { readCachedDetails(productId) }.toObservable()

    /**
     * concatWith subscribes to the remote fetch only after the cache read completes, so a cached
     * value, if any, is always emitted first; the remote fetch then overwrites the cache.
     */
    private fun fetchCachedOrRemote(productId: Long): ObservableSource<DalraVanImages> =
        readCachedDetailsObservable(productId)
            .concatWith(fetchDetailsCompletable(productId))

    /**
     * Each setter writes one flag under a fixed literal key, and any reader of a flag must use the
     * same literal.
     */
    private fun setTakeout(value: Boolean) {
        keyValueStore.putBoolean("TAKEOUT_KEY", value)
    }

    private fun setCyriVioServicesAvailable(value: Boolean) {
        keyValueStore.putBoolean("BEYOND_LOUNGE_SERVICES_AVAILABLE", value)
    }

    private fun setCarRental(value: Boolean) {
        keyValueStore.putBoolean("CAR_RENTAL", value)
    }

    private fun setAirportTransfer(value: Boolean) {
        keyValueStore.putBoolean("AIRPORT_TRANSFER", value)
    }

    private fun setMeetAndGreet(value: Boolean) {
        keyValueStore.putBoolean("MEET_AND_GREET", value)
    }

    private fun setDutyFreeShopping(value: Boolean) {
        keyValueStore.putBoolean("DUTY_FREE_SHOPPING", value)
    }

    private fun setMigrationDate(value: String) {
        keyValueStore.putString("HSBC_MIGRATION_DATE", value)
    }

    private fun setWorkSpaceVisible(value: Boolean) {
        keyValueStore.putBoolean("SHOW_WORK_SPACE", value)
    }

    private fun setTaxRefund(value: Boolean) {
        keyValueStore.putBoolean("TAX_REFUND", value)
    }

    companion object {
        /**
         * The prefix comes from the class's simple name, and each product id is appended to the
         * key at write and read time.
         */
        private val dalraVanKey = ProductDetailsRepository::class.simpleName + "CO_BRANDING_IMAGES_KEY"
    }
}
