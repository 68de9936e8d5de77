package api.service;

import app.inventory.MarketingPreference;
import app.profile4.AuthToken;
import app.profile4.Profile;
import pn.b_2;
import pn.p_2;
import pn.u_2;

public interface ProductService {
    /**
     * findProducts and fetchAll both yield Profile. watchProducts yields p_2 of AuthToken.
     */
    u_2<Profile> findProducts(String profileId, String accountId);

    b_2 deleteProduct(String productId);

    u_2<Profile> fetchAll();

    b_2 saveProduct(MarketingPreference preference);

    p_2<AuthToken> watchProducts();
}
