/*
 * Builds brand- and locale-specific web addresses for transfer booking, car booking, a fast-track
 * site and tax refunds. Each property is worked out again on every read from the injected config
 * and locale, and taxRefundUrl also reads the stored subscriptions synchronously.
 */
package app.transfers

import app.config4.Brand
import app.config4.EnvironmentConfig
import app.config4.EnvironmentConfig.Environment
import app.login.AppEnvironment
import app.subscription.Subscription
import network.ListRequestSource
import javax.inject.Inject

class CarTransferUrls @Inject constructor(
    private val appDetails: EnvironmentConfig,
    private val localeProvider: AppEnvironment,
    private val getSubscriptionsStorage: ListRequestSource
) {


    /**
     * Maps the two regions zh-cn and fr-ca to their bare language codes and passes every other
     * region through unchanged, so fr-ca becomes fr while en-gb stays en-gb.
     */
    private val languageCode: String
        get() = when (localeProvider.region) {
            "zh-cn" -> "zh"
            "fr-ca" -> "fr"
            else -> localeProvider.region
        }

    val transferUrl: String
        get() {
            val languageCode = languageCode
            // The when has no else branch, so adding a Brand value stops this from compiling until
            // an address is given for it.
            return when (appDetails.brand) {
                Brand.PP -> "https://cars.cartrawler.com/brand-a/$languageCode/transfers?clientId=TRANSFERS_CLIENT_ID_A"
                Brand.LK -> "https://cars.cartrawler.com/brand-b/$languageCode/transfers?clientId=TRANSFERS_CLIENT_ID_B"
                Brand.MCAE -> "https://cars.cartrawler.com/brand-c/$languageCode/transfers?clientId=TRANSFERS_CLIENT_ID_C"
            }
        }

    val bookingUrl: String
        get() {
            val languageCode = languageCode
            return when (appDetails.brand) {
                Brand.PP -> "https://cars.cartrawler.com/brand-a/$languageCode/?clientID=BOOKING_CLIENT_ID_A"
                Brand.LK -> "https://cars.cartrawler.com/brand-b/$languageCode/?clientID=BOOKING_CLIENT_ID_B"
                Brand.MCAE -> "https://cars.cartrawler.com/brand-c/$languageCode/?clientID=BOOKING_CLIENT_ID_C"
            }
        }

    val baseUrl: String
        get() {
            return when (appDetails.brand) {
                Brand.PP -> "https://brand-a.fasttrack.example"
                Brand.LK -> "https://brand-b.fasttrack.example"
                Brand.MCAE -> "https://brand-b.fasttrack.example"
            }
        }


    val taxRefundUrl: String
        get() {
            val languageCode = languageCode
            // blockingGet waits on the calling thread until the fetch completes and rethrows any
            // error it raises, so this getter can both block and throw.
            val subscription: List<Subscription> = getSubscriptionsStorage.fetch()
                    .blockingGet()
            // Only the first subscription's consumer id is used. With an empty list the id is
            // null, and the query string then gets the text null.
            val consumerId = subscription.firstOrNull()?.consumerId
            return when (appDetails.environment) {
                Environment.INTE -> "https://taxrefund-dev.partner.example/home?lang=$languageCode&pp_id=$consumerId"
                Environment.UAT -> "https://taxrefund-staging.partner.example/home?lang=$languageCode&pp_id=$consumerId"
                Environment.PRODUCTION -> "https://taxrefund.brand-a.example/home?lang=$languageCode&pp_id=$consumerId"
            }
        }

    companion object
}
