/*
 * Fetches the issuer configuration for the fixed country code LK, sending the authenticator's
 * current token and header, and maps the response to the domain Issuer model.
 */
package app.auth6

import app.model.issuer.Issuer
import app.network.RetrofitLbIssuerApi
import app.auth5.TokenAuthenticator
import app.visit.IssuerMapper
import api.service.ConfigSource
import dagger.Module
import io.reactivex.Single
import javax.inject.Inject

internal class ApiTokenIssuerService @Inject constructor(
    private val issuerApi: RetrofitLbIssuerApi,
    private val apiTokenService: TokenAuthenticator,
    private val mapper: IssuerMapper
) : ConfigSource {

    override fun fetchConfig(): Single<Issuer> {
        val value = apiTokenService.getCurrentToken()
        // The header comes back as a name/value pair, so mapOf(key) below builds a one-entry
        // header map.
        val key = apiTokenService.getCurrentHeader()
        return issuerApi.getIssuer(
            headers = mapOf(key),
            accessToken = value,
            countryCode = COUNTRY_CODE
        ).map { mapper.mapIssuer(it) }
    }

    companion object {
        private const val COUNTRY_CODE = "LK"
    }

    @Module
    interface ApiTokenIssuerModule
}
