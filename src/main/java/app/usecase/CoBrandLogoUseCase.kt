/*
 * Resolves the co-brand logo URL, answering from the key-value store when a non-blank value is
 * cached and otherwise fetching the issuer config and caching its mobile logo. Errors never reach
 * the caller: a NonRecoverableException with error code 400 yields an empty string and caches it,
 * and any other failure yields an empty Maybe.
 */
package app.usecase

import api.service.ConfigSource
import app.model.issuer.Issuer
import functional.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import storage.KeyValueStore
import com.rallazo.domain.NonRecoverableException
import javax.inject.Inject

class CoBrandLogoUseCase @Inject constructor(
  private val issuerService: ConfigSource,
  private val keyValueStore: KeyValueStore
) {

  fun getLogoUrl(): Single<Maybe<String>> {
    val cached = getCachedLogoUrl()
    return if (cached != null && !cached.isBlank()) {
      Single.just(Maybe.of(cached))
    } else fetchLogoUrl()
  }

  private fun fetchLogoUrl(): Single<Maybe<String>> {
    // fromCallable defers the config request until subscription and emits the inner Single;
    // cacheLogoUrl flattens it, so the store write happens only after the config has emitted.
    return Single.fromCallable { fetchIssuer() }
        .flatMap { this.cacheLogoUrl(it) }
        .onErrorResumeNext { this.handleLogoError(it) }
  }

  private fun fetchIssuer(): Single<Issuer> {
    return issuerService.fetchConfig()
  }

  private fun cacheLogoUrl(singleIssuer: Single<Issuer>): SingleSource<Maybe<String>> {
    return singleIssuer.map { this.storeIssuerLogo(it) }
  }

  private fun storeIssuerLogo(issuer: Issuer): Maybe<String> {
    keyValueStore.put(
        CO_BRAND_LOGO_URL_CACHED,
        issuer.mobileLogo
    )
    return Maybe.of(issuer.mobileLogo)
  }

  private fun handleLogoError(throwable: Throwable): SingleSource<Maybe<String>> {
    // On a 400 response an empty logo url is cached.
    if (throwable is NonRecoverableException
        && throwable.errorCode != null && throwable.errorCode == 400
    ) {
      keyValueStore.put(
          CO_BRAND_LOGO_URL_CACHED,
          ""
      )
      return Single.just(Maybe.of(""))
    }

    return Single.just(Maybe.empty())
  }

  private fun getCachedLogoUrl(): String? {
    return keyValueStore.get(CO_BRAND_LOGO_URL_CACHED)
  }

  companion object {

    /**
     * UserDataCleaner removes this same key string through its own constant, so both values have
     * to stay equal.
     */
    private val CO_BRAND_LOGO_URL_CACHED = "CO_BRAND_LOGO_URL"
  }
}
