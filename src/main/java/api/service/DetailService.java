package api.service;

import app.inventory.ProductDetails;
import pn.u_2;

public interface DetailService {
    /**
     * Identifier is a primitive long, so null cannot be passed.
     */
    u_2<ProductDetails> fetchDetail(long identifier);
}
