package app.model.offer;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v2_2;

import java.util.Objects;

/**
 * Holds an offer id and whether that offer is active. It keeps no reference to the offer itself.
 */
public class OfferSetOfferEntity extends RealmObject implements v2_2 {
    private int offerId;
    private boolean isOfferActive;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferSetOfferEntity that = (OfferSetOfferEntity) o;
        // Both fields are primitives, so == is exact and null cannot occur.
        return B() == that.B() &&
                T4() == that.T4();
    }

    @Override
    public int hashCode() {
        return Objects.hash(B(), T4());
    }

    public OfferSetOfferEntity() {
        // This is only true for a generated proxy subclass, which gets its context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }


    @Override
    public int B() {
        return offerId;
    }

    @Override
    public boolean T4() {
        return isOfferActive;
    }

    @Override
    public void V4(boolean offerActive) {
        isOfferActive = offerActive;
    }

    public void setOfferActive(boolean offerActive) {
        this.V4(offerActive);
    }

    @Override
    public void b0(int offerId) {
        this.offerId = offerId;
    }

    public void setOfferId(int offerId) {
        this.b0(offerId);
    }

    @Override
    public String toString() {
        return "OfferSetOfferEntity(offerId=" + B() + ", isOfferActive=" + T4() + ")";
    }
}
