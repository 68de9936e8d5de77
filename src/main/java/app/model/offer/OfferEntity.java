/*
 * Defines the stored shape of an offer for Realm: plain fields, realmGet$ and realmSet$ accessors
 * from the generated proxy interface, and public getters and setters layered on top. equals,
 * hashCode and toString also read through realmGet$, so a RealmObjectProxy subclass that overrides
 * those accessors is compared, hashed and printed by the values it supplies rather than by these
 * fields. The constructor injects the object context only when the instance is such a proxy. A
 * plain new OfferEntity() is a standalone object whose accessors read and write the fields
 * directly.
 */
package app.model.offer;

import airport.model.InventoryItemExtendedDataEntity;
import airport.model.RealmStringEntity;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_model_offer_OfferEntityRealmProxyInterface;

import java.util.Objects;

/**
 * Realm-stored offer. The public getters and setters forward to the realmGet$ and realmSet$ accessors below,
 * and only those accessors touch the fields.
 */
public class OfferEntity extends RealmObject implements app_model_offer_OfferEntityRealmProxyInterface {
    /**
     * Eighteen fields follow, and equals and hashCode each cover all eighteen, so adding a field
     * means adding it to both, and to toString, to keep them consistent.
     */
    private String type;
    /**
     * Primitive, so an unset id reads 0 and can never be null, unlike inventoryItemId.
     */
    private int id;
    private Long inventoryItemId;
    private String locationId;
    private double discountPercent;
    private boolean isActive;
    private String longDescription;
    /**
     * The three list fields hold RealmList references; equals and hashCode delegate to those
     * lists' own equals and hashCode.
     */
    private RealmList<RealmStringEntity> termsAndConditions;
    private String shortDescription;
    /**
     * Dates are kept as raw strings; nothing in this class parses or validates them, so equals
     * compares them as exact text.
     */
    private String lastUnpublishedDate;
    private RealmList<RealmStringEntity> redemptionInstructions;
    private RealmList<OfferImageEntity> images;
    private String category;
    private String outletName;
    private String startDate;
    private String endDate;
    /**
     * A single nested object; equality here depends on InventoryItemExtendedDataEntity's own
     * equals.
     */
    private InventoryItemExtendedDataEntity extendedData;
    private String poiId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass must match, an instance whose runtime class is a subclass, such as a
        // proxy, never equals a plain OfferEntity, even with identical values.
        if (o == null || getClass() != o.getClass()) return false;
        OfferEntity that = (OfferEntity) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how the boxed Double hashes in hashCode, so equal offers still hash alike. For example,
        // discounts of 0.0 and -0.0 make two otherwise identical offers unequal.
        return realmGet$id() == that.realmGet$id() &&
                Double.compare(that.realmGet$discountPercent(), realmGet$discountPercent()) == 0 &&
                realmGet$isActive() == that.realmGet$isActive() &&
                Objects.equals(realmGet$type(), that.realmGet$type()) &&
                Objects.equals(realmGet$inventoryItemId(), that.realmGet$inventoryItemId()) &&
                Objects.equals(realmGet$locationId(), that.realmGet$locationId()) &&
                Objects.equals(realmGet$longDescription(), that.realmGet$longDescription()) &&
                Objects.equals(realmGet$termsAndConditions(), that.realmGet$termsAndConditions()) &&
                Objects.equals(realmGet$shortDescription(), that.realmGet$shortDescription()) &&
                Objects.equals(realmGet$lastUnpublishedDate(), that.realmGet$lastUnpublishedDate()) &&
                Objects.equals(realmGet$redemptionInstructions(), that.realmGet$redemptionInstructions()) &&
                Objects.equals(realmGet$images(), that.realmGet$images()) &&
                Objects.equals(realmGet$category(), that.realmGet$category()) &&
                Objects.equals(realmGet$outletName(), that.realmGet$outletName()) &&
                Objects.equals(realmGet$startDate(), that.realmGet$startDate()) &&
                Objects.equals(realmGet$endDate(), that.realmGet$endDate()) &&
                Objects.equals(realmGet$extendedData(), that.realmGet$extendedData()) &&
                Objects.equals(realmGet$poiId(), that.realmGet$poiId());
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes id, discountPercent and isActive and counts null fields as 0, and the
        // order of arguments matters: Objects.hash(a, b) is 31*(31+hash(a))+hash(b). Every setter
        // changes a hashed value, so an offer should not be modified while it sits in a hash-based
        // set or map key.
        return Objects.hash(realmGet$type(), realmGet$id(), realmGet$inventoryItemId(), realmGet$locationId(), realmGet$discountPercent(), realmGet$isActive(), realmGet$longDescription(), realmGet$termsAndConditions(), realmGet$shortDescription(), realmGet$lastUnpublishedDate(), realmGet$redemptionInstructions(), realmGet$images(), realmGet$category(), realmGet$outletName(), realmGet$startDate(), realmGet$endDate(), realmGet$extendedData(), realmGet$poiId());
    }

    public OfferEntity() {
        // Only a proxy instance gets its object context injected here; a plain instance skips the
        // cast entirely.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * locationId also backs getOutletLocationId, so setting it changes what both getters return.
     */
    public void setLocationId(String locationId) {
        this.realmSet$locationId(locationId);
    }

    public void setLongDescription(String longDescription) {
        this.realmSet$longDescription(longDescription);
    }

    public void setPoiId(String poiId) {
        this.realmSet$poiId(poiId);
    }

    @Override
    public Long realmGet$inventoryItemId() {
        return inventoryItemId;
    }

    /**
     * On a plain instance the list reference is stored as given, not copied, so later edits to the
     * caller's list show through getRedemptionInstructions().
     */
    public void setRedemptionInstructions(RealmList<RealmStringEntity> redemptionInstructions) {
        this.realmSet$redemptionInstructions(redemptionInstructions);
    }

    @Override
    public double realmGet$discountPercent() {
        return discountPercent;
    }

    public void setShortDescription(String shortDescription) {
        this.realmSet$shortDescription(shortDescription);
    }

    /**
     * Long permits null, unlike the primitive id, so an absent inventory item id stays null
     * instead of becoming 0.
     */
    @Override
    public void realmSet$inventoryItemId(Long inventoryItemId) {
        this.inventoryItemId = inventoryItemId;
    }

    public void setStartDate(String startDate) {
        this.realmSet$startDate(startDate);
    }

    public void setTermsAndConditions(RealmList<RealmStringEntity> termsAndConditions) {
        this.realmSet$termsAndConditions(termsAndConditions);
    }

    public void setType(String type) {
        this.realmSet$type(type);
    }

    @Override
    public void realmSet$longDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    /**
     * Takes a raw RealmList to match the proxy interface; the public setter is what narrows
     * callers to RealmList<RealmStringEntity>.
     */
    @Override
    public void realmSet$redemptionInstructions(RealmList redemptionInstructions) {
        this.redemptionInstructions = redemptionInstructions;
    }

    @Override
    public void realmSet$extendedData(InventoryItemExtendedDataEntity inventoryItemExtendedDataEntity) {
        extendedData = inventoryItemExtendedDataEntity;
    }

    @Override
    public String realmGet$startDate() {
        return startDate;
    }

    @Override
    public void realmSet$lastUnpublishedDate(String lastUnpublishedDate) {
        this.lastUnpublishedDate = lastUnpublishedDate;
    }

    @Override
    public void realmSet$termsAndConditions(RealmList termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$shortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getCategory() {
        return this.realmGet$category();
    }

    /**
     * Returns the stored double unchanged; no rounding or range check is applied on read or on
     * write.
     */
    public double getDiscountPercent() {
        return this.realmGet$discountPercent();
    }

    @Override
    public InventoryItemExtendedDataEntity realmGet$extendedData() {
        return extendedData;
    }

    public String getEndDate() {
        return this.realmGet$endDate();
    }

    public InventoryItemExtendedDataEntity getExtendedData() {
        return this.realmGet$extendedData();
    }

    @Override
    public void realmSet$outletName(String outletName) {
        this.outletName = outletName;
    }

    public int getId() {
        return this.realmGet$id();
    }

    /**
     * realmGet$images() returns a raw RealmList, which is assigned here to
     * RealmList<OfferImageEntity> without any runtime check of its elements.
     */
    public RealmList<OfferImageEntity> getImages() {
        return this.realmGet$images();
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$startDate(String startDate) {
        this.startDate = startDate;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    /**
     * May return null; unboxing the result to long then throws NullPointerException.
     */
    public Long getInventoryItemId() {
        return this.realmGet$inventoryItemId();
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public String getLastUnpublishedDate() {
        return this.realmGet$lastUnpublishedDate();
    }

    @Override
    public String realmGet$outletName() {
        return outletName;
    }

    /**
     * This returns locationId through realmGet$locationId(); there is no separate outlet-location field.
     */
    public String getOutletLocationId() {
        return this.realmGet$locationId();
    }

    public String getLongDescription() {
        return this.realmGet$longDescription();
    }

    @Override
    public void realmSet$endDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPoiId() {
        return this.realmGet$poiId();
    }

    @Override
    public void realmSet$locationId(String locationId) {
        this.locationId = locationId;
    }

    public RealmList<RealmStringEntity> getRedemptionInstructions() {
        return this.realmGet$redemptionInstructions();
    }

    public String getShortDescription() {
        return this.realmGet$shortDescription();
    }

    @Override
    public String realmGet$locationId() {
        return locationId;
    }

    @Override
    public String realmGet$poiId() {
        return poiId;
    }

    public String getStartDate() {
        return this.realmGet$startDate();
    }

    public RealmList<RealmStringEntity> getTermsAndConditions() {
        return this.realmGet$termsAndConditions();
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public RealmList realmGet$termsAndConditions() {
        return termsAndConditions;
    }

    public String getType() {
        return this.realmGet$type();
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    /**
     * The field isActive surfaces as isActive() and setActive(), following boolean getter naming
     * rather than the field name.
     */
    public boolean isActive() {
        return this.realmGet$isActive();
    }

    @Override
    public void realmSet$discountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setActive(boolean active) {
        this.realmSet$isActive(active);
    }

    @Override
    public boolean realmGet$isActive() {
        return isActive;
    }

    @Override
    public String realmGet$endDate() {
        return endDate;
    }

    public void setCategory(String category) {
        this.realmSet$category(category);
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    /**
     * Any double is stored, including negatives and NaN; with NaN, equals still matches another
     * NaN offer because it uses Double.compare.
     */
    public void setDiscountPercent(double discountPercent) {
        this.realmSet$discountPercent(discountPercent);
    }

    @Override
    public String toString() {
        // The extendedData field is printed under the label extendedDataEntity; nested lists and
        // objects print through their own toString.
        return "OfferEntity{" +
                "type='" + realmGet$type() + '\'' +
                ", id=" + realmGet$id() +
                ", inventoryItemId=" + realmGet$inventoryItemId() +
                ", locationId='" + realmGet$locationId() + '\'' +
                ", discountPercent=" + realmGet$discountPercent() +
                ", isActive=" + realmGet$isActive() +
                ", longDescription='" + realmGet$longDescription() + '\'' +
                ", termsAndConditions=" + realmGet$termsAndConditions() +
                ", shortDescription='" + realmGet$shortDescription() + '\'' +
                ", lastUnpublishedDate='" + realmGet$lastUnpublishedDate() + '\'' +
                ", redemptionInstructions=" + realmGet$redemptionInstructions() +
                ", images=" + realmGet$images() +
                ", category='" + realmGet$category() + '\'' +
                ", outletName='" + realmGet$outletName() + '\'' +
                ", startDate='" + realmGet$startDate() + '\'' +
                ", endDate='" + realmGet$endDate() + '\'' +
                ", extendedDataEntity=" + realmGet$extendedData() +
                ", poiId='" + realmGet$poiId() + '\'' +
                '}';
    }

    public void setEndDate(String endDate) {
        this.realmSet$endDate(endDate);
    }

    @Override
    public void realmSet$poiId(String poiId) {
        this.poiId = poiId;
    }

    public void setExtendedData(InventoryItemExtendedDataEntity extendedDataEntity) {
        this.realmSet$extendedData(extendedDataEntity);
    }

    @Override
    public String realmGet$lastUnpublishedDate() {
        return lastUnpublishedDate;
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    /**
     * Replaces the whole list reference rather than merging entries into the existing list.
     */
    public void setImages(RealmList<OfferImageEntity> images) {
        this.realmSet$images(images);
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public RealmList realmGet$redemptionInstructions() {
        return redemptionInstructions;
    }

    public void setInventoryItemId(Long inventoryItemId) {
        this.realmSet$inventoryItemId(inventoryItemId);
    }

    @Override
    public void realmSet$isActive(boolean active) {
        isActive = active;
    }

    /**
     * Stored as a raw string, like startDate and endDate, with no format check.
     */
    public void setLastUnpublishedDate(String lastUnpublishedDate) {
        this.realmSet$lastUnpublishedDate(lastUnpublishedDate);
    }
}
