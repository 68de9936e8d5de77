package api.service2;

import pn.j_2;

import app.solmerix.SolmeRixData;

public interface MerchantApi {

    /**
     * Keyed by merchant number; the result is SolmeRixData, wrapped in j_2.
     */
    j_2<SolmeRixData> fetchMerchant(final String merchantNumber);
}
