/*
 * Supplies one Issuer through a Single, which emits a value or an error.
 */
package api.service;

import app.model.issuer.Issuer;
import io.reactivex.Single;

public interface ConfigSource {
    Single<Issuer> fetchConfig();
}
