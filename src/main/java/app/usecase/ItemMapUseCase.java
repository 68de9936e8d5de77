/*
 * Loads the user's marketing preferences by taking a present profile from UserProfileProvider and
 * copying its data-consent fields into a MarketingPreference.
 */
package app.usecase;

import javax.inject.Inject;

import io.reactivex.Single;

import functional.Maybe;

import app.inventory.MarketingPreference;

import app.profile4.Profile;

@Deprecated
public class ItemMapUseCase {

    private final UserProfileProvider source;

    @Inject
    ItemMapUseCase(UserProfileProvider source) {
        this.source = source;
    }


    /**
     * The profile's post consent becomes the preference's mail flag; email, sms and phone keep
     * their names, and the profiling and overall consent flags come from the consent object
     * itself.
     */
    private MarketingPreference mapItem(final Profile item) {


        final Profile.DataConsent dc =
                item.getUserDataConsent();

        return MarketingPreference.builder()
                .setEmail(dc.getMarketingConsent().getEmail())
                .setSms(dc.getMarketingConsent().getSms())
                .setPhone(dc.getMarketingConsent().getPhone())
                .setMail(dc.getMarketingConsent().getPost())
                .setProfilingTracking(dc.isProfilingAndTrackingAllowed())
                .setDataConsent(dc.getConsentGiven())
                .build();
    }

    /**
     * Empty optionals are filtered out before extractResult, so get is only called on a present
     * value.
     */
    public Single<MarketingPreference> load() {
        return source
                .observeOptionalProfile()
                .filter(Maybe::isPresent)
                .map(ItemMapUseCase::extractResult)
                .map(this::mapItem)
                .toSingle();

    }

    private static Profile extractResult(Maybe<Profile> t) throws Exception {
        return t.get();
    }
}
