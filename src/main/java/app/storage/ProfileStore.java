/*
 * Reads the customer profile kept under one fixed key, maps it to the domain Profile and returns
 * null when nothing is stored; clear removes that key. The mapping copies the stored fields one by
 * one. Everything the entity does not supply is filled with fixed values: a not-applicable
 * activation status, false flags and nulls.
 */
package app.storage;

import javax.inject.Inject;

import app.profile4.Profile;
import cache.LocationStore;
import app.profile.CustomerProfile;
import storage.OldProfileStorage;

public class ProfileStore implements OldProfileStorage {
    /**
     * Single key shared by getProfile and clear; this class only reads and removes it and never
     * writes it.
     */
    private static String profileKey = "KEY_PROFILE_ENTITY";

    private final LocationStore<CustomerProfile> store;

    @Inject
    public ProfileStore(LocationStore<CustomerProfile> store) {
        this.store = store;
    }

    @Override
    public Profile getProfile() {
        // A null from the store means there is no profile, so toModel only ever receives a
        // non-null entity.
        CustomerProfile entity = store.get(profileKey);
        if (entity != null) {
            return toModel(entity);
        }
        return null;
    }

    @Override
    public void clear() {
        store.remove(profileKey);
    }

    /**
     * Arguments are positional and must follow the Profile constructor order exactly; the trailing
     * nulls and false values are fixed defaults and are not read from the entity.
     */
    private Profile toModel(CustomerProfile profileEntity) {
        return new Profile(
                profileEntity.isDmcAvailable(),
                Profile.AdmcActivationStatus.NOT_APPLICABLE,
                profileEntity.getSourceCode(),
                profileEntity.getTitle(),
                profileEntity.getForename(),
                profileEntity.getSurname(),
                profileEntity.getCountryOfResidence(),
                profileEntity.getUsername(),
                profileEntity.getEmail(),
                profileEntity.getCardNumber(),
                profileEntity.getCardExpiry(),
                false,
                false,
                profileEntity.getMembershipNumber(),
                profileEntity.getPhone(),
                profileEntity.getMembershipCreationDate(),
                profileEntity.getMembershipExpiryDate(),
                profileEntity.getDmcBarcode(),
                profileEntity.isEligibleToSeeVisitTotalCost(),
                profileEntity.isEligibleToSeeVisitHistory(),
                profileEntity.isEligibleToSeeRealTimeEntitlements(),
                profileEntity.isEligibleToSeeWelcomeEvveRel(),
                profileEntity.isRetail(),
                resolveFlag(profileEntity),
                profileEntity.getExcludedLoungeCodes(),
                profileEntity.getOfferSetId(),
                new Profile.MarketingPreferences(
                        profileEntity.isProfilingAndTrackingConsentGiven(),
                        profileEntity.isMarketingConsentGiven()),
                new Profile.DataConsent(
                        profileEntity.isProfilingAllowed(),
                        new Profile.MarketingConsent(
                                profileEntity.isMarketingConsentSmsGiven(),
                                profileEntity.isMarketingConsentPostGiven(),
                                profileEntity.isMarketingConsentEmailGiven(),
                                profileEntity.isMarketingConsentPhoneGiven()
                        ),
                        profileEntity.isConsentGiven()
                ),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null

        );
    }

    /**
     * Uses the stored authenticated value when one is present and otherwise falls back to
     * visit-history eligibility. For example, authenticated null with visit history true gives
     * true, and authenticated false gives false whatever the history flag says.
     */
    private boolean resolveFlag(CustomerProfile entity) {
        if (entity.getAuthenticated() == null) {
            return entity.isEligibleToSeeVisitHistory();
        }
        return entity.getAuthenticated();
    }
}
