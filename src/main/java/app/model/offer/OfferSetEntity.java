/*
 * Defines a Realm-stored named set of offers: an id, an active flag, a name and a RealmList of
 * OfferSetOfferEntity links. Public setters forward to realmSet$ accessors, and equals, hashCode
 * and toString read through realmGet$, so a proxy subclass is judged by the values it supplies.
 */
package app.model.offer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model_offer_OfferSetEntityRealmProxyInterface;

import java.util.Objects;

public class OfferSetEntity extends RealmObject implements app_model_offer_OfferSetEntityRealmProxyInterface {
    private int id;
    private boolean isActive;
    private String name;
    /**
     * Public, so callers can read or replace it directly, bypassing realmGet$offerSetOffers and
     * realmSet$offerSetOffers, which every other path in this class uses.
     */
    public RealmList<OfferSetOfferEntity> offerSetOffers;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferSetEntity that = (OfferSetEntity) o;
        // The link list is compared with Objects.equals, so two sets whose lists are both null
        // count as equal on that field.
        return realmGet$id() == that.realmGet$id() &&
                realmGet$isActive() == that.realmGet$isActive() &&
                Objects.equals(realmGet$name(), that.realmGet$name()) &&
                Objects.equals(realmGet$offerSetOffers(), that.realmGet$offerSetOffers());
    }

    @Override
    public int hashCode() {
        // Covers the same four values as equals; because the hash includes the list, adding a link
        // changes the set's hash.
        return Objects.hash(realmGet$id(), realmGet$isActive(), realmGet$name(), realmGet$offerSetOffers());
    }

    public OfferSetEntity() {
        // Only a proxy instance gets an object context injected; a plain instance stays a
        // standalone object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }


    @Override
    public int realmGet$id() {
        return id;
    }

    public void setActive(boolean active) {
        this.realmSet$isActive(active);
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    public void setOfferSetOffers(RealmList<OfferSetOfferEntity> offerSetOffers) {
        this.realmSet$offerSetOffers(offerSetOffers);
    }

    @Override
    public RealmList realmGet$offerSetOffers() {
        return offerSetOffers;
    }

    @Override
    public void realmSet$offerSetOffers(RealmList offerSetOffers) {
        this.offerSetOffers = offerSetOffers;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public String toString() {
        return "OfferSetEntity(id=" + realmGet$id() + ", isActive=" + realmGet$isActive() + ", name=" + realmGet$name() + ", offerSetOffers=" + realmGet$offerSetOffers() + ")";
    }

    @Override
    public void realmSet$isActive(boolean active) {
        isActive = active;
    }

}
