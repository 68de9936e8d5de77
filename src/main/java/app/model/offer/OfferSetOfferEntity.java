/*
 * Defines a Realm-stored link made of an offer id and an active flag, both reached through
 * realmGet$ and realmSet$ accessors. Equality and hashing use only these two values.
 */
package app.model.offer;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model_offer_OfferSetOfferEntityRealmProxyInterface;

import java.util.Objects;

public class OfferSetOfferEntity extends RealmObject implements app_model_offer_OfferSetOfferEntityRealmProxyInterface {
    private int offerId;
    private boolean isOfferActive;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferSetOfferEntity that = (OfferSetOfferEntity) o;
        // Example: offerId 7 active and offerId 7 inactive are unequal, while two separate links
        // with offerId 7 that are both active are equal.
        return realmGet$offerId() == that.realmGet$offerId() &&
                realmGet$isOfferActive() == that.realmGet$isOfferActive();
    }

    @Override
    public int hashCode() {
        // Hashes the same pair that equals compares; for offerId 7 and true it gives
        // 31*(31+7)+1231 = 2409.
        return Objects.hash(realmGet$offerId(), realmGet$isOfferActive());
    }

    public OfferSetOfferEntity() {
        // Only a proxy instance gets an object context injected; a plain instance stays a
        // standalone object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }


    @Override
    public int realmGet$offerId() {
        return offerId;
    }

    @Override
    public boolean realmGet$isOfferActive() {
        return isOfferActive;
    }

    @Override
    public void realmSet$isOfferActive(boolean offerActive) {
        isOfferActive = offerActive;
    }

    public void setOfferActive(boolean offerActive) {
        this.realmSet$isOfferActive(offerActive);
    }

    @Override
    public void realmSet$offerId(int offerId) {
        this.offerId = offerId;
    }

    public void setOfferId(int offerId) {
        this.realmSet$offerId(offerId);
    }

    @Override
    public String toString() {
        return "OfferSetOfferEntity(offerId=" + realmGet$offerId() + ", isOfferActive=" + realmGet$isOfferActive() + ")";
    }
}
