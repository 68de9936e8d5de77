/*
 * Mixes Single lookups that each emit one Profile with Completable calls that report only success
 * or failure for deleting and saving. watchProducts returns an Observable, which can emit any
 * number of AuthToken values over time.
 */
package api.service;

import app.inventory.MarketingPreference;
import app.profile4.AuthToken;
import app.profile4.Profile;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

public interface ProductService {
    /**
     * findProducts and fetchAll both yield Profile. watchProducts yields Observable of AuthToken.
     */
    Single<Profile> findProducts(String profileId, String accountId);

    Completable deleteProduct(String productId);

    Single<Profile> fetchAll();

    Completable saveProduct(MarketingPreference preference);

    Observable<AuthToken> watchProducts();
}
