package app.model.offer;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t2_2;

import java.util.Objects;

/**
 * Named, switchable set of offers. Each entry holds an offer id and an active flag.
 */
public class OfferSetEntity extends RealmObject implements t2_2 {
    private int id;
    private boolean isActive;
    private String name;
    /**
     * Public, unlike the other fields, so it can be assigned without going through n1 or
     * setOfferSetOffers.
     */
    public RealmList<OfferSetOfferEntity> offerSetOffers;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferSetEntity that = (OfferSetEntity) o;
        return a() == that.a() &&
                s() == that.s() &&
                Objects.equals(d(), that.d()) &&
                Objects.equals(i2(), that.i2());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a(), s(), d(), i2());
    }

    public OfferSetEntity() {
        // This is only true for a generated proxy subclass, which gets its context injected here.
        // A plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }


    @Override
    public int a() {
        return id;
    }

    public void setActive(boolean active) {
        this.z(active);
    }

    @Override
    public void b(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.p(id);
    }

    public void setName(String name) {
        this.b(name);
    }

    @Override
    public String d() {
        return name;
    }

    public void setOfferSetOffers(RealmList<OfferSetOfferEntity> offerSetOffers) {
        this.n1(offerSetOffers);
    }

    @Override
    public RealmList i2() {
        return offerSetOffers;
    }

    @Override
    public void n1(RealmList offerSetOffers) {
        this.offerSetOffers = offerSetOffers;
    }

    @Override
    public void p(int id) {
        this.id = id;
    }

    @Override
    public boolean s() {
        return isActive;
    }

    @Override
    public String toString() {
        // Prints the whole offer list, so the output grows with offerSetOffers.
        return "OfferSetEntity(id=" + a() + ", isActive=" + s() + ", name=" + d() + ", offerSetOffers=" + i2() + ")";
    }

    @Override
    public void z(boolean active) {
        isActive = active;
    }

}
