/*
 * Looks up ProductDetails by a long identifier, delivered once through a Single.
 */
package api.service;

import app.inventory.ProductDetails;
import io.reactivex.Single;

public interface DetailService {
    Single<ProductDetails> fetchDetail(long identifier);
}
