/*
 * Fetches a FaqWrapper for a profile id as a single emission.
 */
package api.service;

import app.faq.FaqWrapper;
import io.reactivex.Single;

public interface ProfileService {
    Single<FaqWrapper> fetchProfile(String profileId);
}
