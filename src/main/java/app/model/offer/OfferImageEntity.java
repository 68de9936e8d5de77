package app.model.offer;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.r2_2;

import java.util.Objects;

/**
 * Image belonging to an offer. equals and hashCode cover all five fields.
 */
public class OfferImageEntity extends RealmObject implements r2_2 {
    private String id;
    private String url;
    private String target;
    private String createdDateTime;
    private int displayPriority;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferImageEntity that = (OfferImageEntity) o;
        // displayPriority is an int compared with ==. The string fields use Objects.equals, so two
        // nulls match.
        return m6() == that.m6() &&
                Objects.equals(a(), that.a()) &&
                Objects.equals(o(), that.o()) &&
                Objects.equals(E6(), that.E6()) &&
                Objects.equals(q6(), that.q6());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a(), o(), E6(), q6(), m6());
    }

    public OfferImageEntity() {
        // This is only true for a generated proxy subclass, which gets its context injected here.
        // A plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    @Override
    public void A(String url) {
        this.url = url;
    }

    @Override
    public String E6() {
        return target;
    }

    @Override
    public String a() {
        return id;
    }

    /**
     * Reads through o(), which returns the url field.
     */
    public String getUrl() {
        return this.o();
    }

    public void setUrl(String url) {
        this.A(url);
    }

    @Override
    public void c(String id) {
        this.id = id;
    }

    @Override
    public int m6() {
        return displayPriority;
    }

    @Override
    public String o() {
        return url;
    }

    @Override
    public void q4(String createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    @Override
    public String q6() {
        return createdDateTime;
    }

    @Override
    public String toString() {
        return "OfferImageEntity(id=" + a() + ", url=" + o() + ", target=" + E6() + ", createdDateTime=" + q6() + ", displayPriority=" + m6() + ")";
    }

    @Override
    public void v2(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    @Override
    public void x5(String target) {
        this.target = target;
    }
}
