package app.model.offer;

import airport.model.InventoryItemExtendedDataEntity;
import airport.model.RealmStringEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p2_2;

import java.util.Objects;

/**
 * Realm-stored offer. The public getters and setters forward to the short-named accessors below,
 * and only those accessors touch the fields.
 */
public class OfferEntity extends RealmObject implements p2_2 {
    private String type;
    private int id;
    private Long inventoryItemId;
    private String locationId;
    private double discountPercent;
    private boolean isActive;
    private String longDescription;
    private RealmList<RealmStringEntity> termsAndConditions;
    private String shortDescription;
    /**
     * All dates here are kept as strings, and nothing in this class parses or validates them.
     */
    private String lastUnpublishedDate;
    private RealmList<RealmStringEntity> redemptionInstructions;
    private RealmList<OfferImageEntity> images;
    private String category;
    private String outletName;
    private String startDate;
    private String endDate;
    private InventoryItemExtendedDataEntity extendedData;
    private String poiId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferEntity that = (OfferEntity) o;
        // Compares all eighteen fields. Double.compare makes NaN equal NaN and treats 0.0 and -0.0
        // as different, unlike ==.
        return a() == that.a() &&
                Double.compare(that.E5(), E5()) == 0 &&
                s() == that.s() &&
                Objects.equals(g(), that.g()) &&
                Objects.equals(D0(), that.D0()) &&
                Objects.equals(n(), that.n()) &&
                Objects.equals(x3(), that.x3()) &&
                Objects.equals(p2(), that.p2()) &&
                Objects.equals(t6(), that.t6()) &&
                Objects.equals(w4(), that.w4()) &&
                Objects.equals(y3(), that.y3()) &&
                Objects.equals(y0(), that.y0()) &&
                Objects.equals(q1(), that.q1()) &&
                Objects.equals(i1(), that.i1()) &&
                Objects.equals(P(), that.P()) &&
                Objects.equals(s5(), that.s5()) &&
                Objects.equals(c0(), that.c0()) &&
                Objects.equals(n0(), that.n0());
    }

    @Override
    public int hashCode() {
        // Hashes the same eighteen fields that equals compares, so equal offers get equal hash
        // codes.
        return Objects.hash(g(), a(), D0(), n(), E5(), s(), x3(), p2(), t6(), w4(), y3(), y0(), q1(), i1(), P(), s5(), c0(), n0());
    }

    public OfferEntity() {
        // This is only true for a generated proxy subclass, which gets its object context injected
        // here. A plain instance skips it.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Each setter writes through its overridable accessor instead of the field, so a subclass that
     * overrides the accessor also sees these writes.
     */
    public void setLocationId(String locationId) {
        this.l(locationId);
    }

    public void setLongDescription(String longDescription) {
        this.I4(longDescription);
    }

    public void setPoiId(String poiId) {
        this.v0(poiId);
    }

    /**
     * inventoryItemId is a boxed Long, so it may be null, and getInventoryItemId returns it
     * unchanged.
     */
    @Override
    public Long D0() {
        return inventoryItemId;
    }

    public void setRedemptionInstructions(RealmList<RealmStringEntity> redemptionInstructions) {
        this.J1(redemptionInstructions);
    }

    @Override
    public double E5() {
        return discountPercent;
    }

    public void setShortDescription(String shortDescription) {
        this.a6(shortDescription);
    }

    @Override
    public void F2(Long inventoryItemId) {
        this.inventoryItemId = inventoryItemId;
    }

    public void setStartDate(String startDate) {
        this.g3(startDate);
    }

    public void setTermsAndConditions(RealmList<RealmStringEntity> termsAndConditions) {
        this.U4(termsAndConditions);
    }

    public void setType(String type) {
        this.h(type);
    }

    @Override
    public void I4(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * The parameter is a raw RealmList, so nothing checks the element type here.
     * setRedemptionInstructions is the typed entry point.
     */
    @Override
    public void J1(RealmList redemptionInstructions) {
        this.redemptionInstructions = redemptionInstructions;
    }

    @Override
    public void N(InventoryItemExtendedDataEntity inventoryItemExtendedDataEntity) {
        extendedData = inventoryItemExtendedDataEntity;
    }

    @Override
    public String P() {
        return startDate;
    }

    @Override
    public void R2(String lastUnpublishedDate) {
        this.lastUnpublishedDate = lastUnpublishedDate;
    }

    @Override
    public void U4(RealmList termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public int a() {
        return id;
    }

    @Override
    public void a0(RealmList images) {
        this.images = images;
    }

    @Override
    public void a6(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getCategory() {
        return this.q1();
    }

    public double getDiscountPercent() {
        return this.E5();
    }

    @Override
    public InventoryItemExtendedDataEntity c0() {
        return extendedData;
    }

    public String getEndDate() {
        return this.s5();
    }

    public InventoryItemExtendedDataEntity getExtendedData() {
        return this.c0();
    }

    @Override
    public void e1(String outletName) {
        this.outletName = outletName;
    }

    public int getId() {
        return this.a();
    }

    public RealmList<OfferImageEntity> getImages() {
        return this.y0();
    }

    @Override
    public String g() {
        return type;
    }

    @Override
    public void g3(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void g4(String category) {
        this.category = category;
    }

    public Long getInventoryItemId() {
        return this.D0();
    }

    @Override
    public void h(String type) {
        this.type = type;
    }

    public String getLastUnpublishedDate() {
        return this.w4();
    }

    @Override
    public String i1() {
        return outletName;
    }

    /**
     * This returns locationId through n(); there is no separate outlet-location field.
     */
    public String getOutletLocationId() {
        return this.n();
    }

    public String getLongDescription() {
        return this.x3();
    }

    @Override
    public void k1(String endDate) {
        this.endDate = endDate;
    }

    public String getPoiId() {
        return this.n0();
    }

    @Override
    public void l(String locationId) {
        this.locationId = locationId;
    }

    public RealmList<RealmStringEntity> getRedemptionInstructions() {
        return this.y3();
    }

    public String getShortDescription() {
        return this.t6();
    }

    @Override
    public String n() {
        return locationId;
    }

    @Override
    public String n0() {
        return poiId;
    }

    public String getStartDate() {
        return this.P();
    }

    public RealmList<RealmStringEntity> getTermsAndConditions() {
        return this.p2();
    }

    @Override
    public void p(int id) {
        this.id = id;
    }

    @Override
    public RealmList p2() {
        return termsAndConditions;
    }

    public String getType() {
        return this.g();
    }

    @Override
    public String q1() {
        return category;
    }

    public boolean isActive() {
        return this.s();
    }

    @Override
    public void r6(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setActive(boolean active) {
        this.z(active);
    }

    @Override
    public boolean s() {
        return isActive;
    }

    @Override
    public String s5() {
        return endDate;
    }

    public void setCategory(String category) {
        this.g4(category);
    }

    @Override
    public String t6() {
        return shortDescription;
    }

    public void setDiscountPercent(double discountPercent) {
        this.r6(discountPercent);
    }

    @Override
    public String toString() {
        // Prints every field. The lists and extendedData print through their own toString, so
        // output grows with list size.
        return "OfferEntity{" +
                "type='" + g() + '\'' +
                ", id=" + a() +
                ", inventoryItemId=" + D0() +
                ", locationId='" + n() + '\'' +
                ", discountPercent=" + E5() +
                ", isActive=" + s() +
                ", longDescription='" + x3() + '\'' +
                ", termsAndConditions=" + p2() +
                ", shortDescription='" + t6() + '\'' +
                ", lastUnpublishedDate='" + w4() + '\'' +
                ", redemptionInstructions=" + y3() +
                ", images=" + y0() +
                ", category='" + q1() + '\'' +
                ", outletName='" + i1() + '\'' +
                ", startDate='" + P() + '\'' +
                ", endDate='" + s5() + '\'' +
                ", extendedDataEntity=" + c0() +
                ", poiId='" + n0() + '\'' +
                '}';
    }

    public void setEndDate(String endDate) {
        this.k1(endDate);
    }

    @Override
    public void v0(String poiId) {
        this.poiId = poiId;
    }

    public void setExtendedData(InventoryItemExtendedDataEntity extendedDataEntity) {
        this.N(extendedDataEntity);
    }

    @Override
    public String w4() {
        return lastUnpublishedDate;
    }

    public void setId(int id) {
        this.p(id);
    }

    @Override
    public String x3() {
        return longDescription;
    }

    public void setImages(RealmList<OfferImageEntity> images) {
        this.a0(images);
    }

    @Override
    public RealmList y0() {
        return images;
    }

    @Override
    public RealmList y3() {
        return redemptionInstructions;
    }

    public void setInventoryItemId(Long inventoryItemId) {
        this.F2(inventoryItemId);
    }

    @Override
    public void z(boolean active) {
        isActive = active;
    }

    public void setLastUnpublishedDate(String lastUnpublishedDate) {
        this.R2(lastUnpublishedDate);
    }
}
