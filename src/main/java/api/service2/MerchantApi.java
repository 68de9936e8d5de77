package api.service2;

import io.reactivex.Maybe;

import app.solmerix.SolmeRixData;

public interface MerchantApi {

    /**
     * Keyed by merchant number; the result is SolmeRixData, wrapped in Maybe.
     */
    Maybe<SolmeRixData> fetchMerchant(final String merchantNumber);
}
