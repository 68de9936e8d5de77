/*
 * Holds one lounge record for Realm, combining text and coordinate fields with a nested
 * FacilityEntity, a list of ImageEntity, a list of PriceEntity and an
 * InventoryItemExtendedDataEntity. Most fields get Lombok getters and setters. The hand-written
 * equals, hashCode and toString each cover every field. Two lounges are therefore equal only when
 * their facility, images, prices and extended data are also equal, which is decided by those
 * types' own equals.
 */
package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;

import java.util.Objects;

public class LoungeEntity extends RealmObject {

    @Getter
    @Setter
    private String loungeCode;
    @Getter
    @Setter
    private String name;
    @Getter
    @Setter
    private String type;
    @Getter
    @Setter
    private String portLocationId;
    @Getter
    @Setter
    private String airportId;
    @Getter
    @Setter
    private String terminalId;
    @Getter
    @Setter
    private String city;
    @Getter
    @Setter
    private double latitude;
    @Getter
    @Setter
    private double longitude;
    /**
     * Only a getter is generated for isDeleted, and Lombok names it isDeleted() because the
     * boolean field already starts with "is".
     */
    @Getter
    private boolean isDeleted;
    @Getter
    @Setter
    private FacilityEntity facility;
    @Getter
    @Setter
    private RealmList<ImageEntity> images;
    @Getter
    @Setter
    private String additional;
    @Getter
    @Setter
    private String conditions;
    @Getter
    @Setter
    private String location;
    @Getter
    @Setter
    private String openingHours;
    /**
     * marketingCopy and uniqueValueKey have no accessors in this class, yet both still count in
     * equals, hashCode and toString.
     */
    private String marketingCopy;
    private String uniqueValueKey;
    @Getter
    @Setter
    private String ready2Order;
    @Getter
    @Setter
    private InventoryItemExtendedDataEntity extendedDataEntity;
    @Getter
    @Setter
    private RealmList<PriceEntity> price;
    @Getter
    @Setter
    private String poiId;
    @Getter
    @Setter
    private int displayOrder;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LoungeEntity that = (LoungeEntity) obj;
        // Double.compare, unlike ==, makes two NaN coordinates equal and tells 0.0 apart from
        // -0.0. This matches how the boxed Double values are hashed in hashCode.
        return Double.compare(that.latitude, latitude) == 0
                && Double.compare(that.longitude, longitude) == 0
                && isDeleted == that.isDeleted
                && Objects.equals(loungeCode, that.loungeCode)
                && Objects.equals(name, that.name)
                && Objects.equals(type, that.type)
                && Objects.equals(portLocationId, that.portLocationId)
                && Objects.equals(airportId, that.airportId)
                && Objects.equals(terminalId, that.terminalId)
                && Objects.equals(city, that.city)
                && Objects.equals(facility, that.facility)
                && Objects.equals(images, that.images)
                && Objects.equals(additional, that.additional)
                && Objects.equals(conditions, that.conditions)
                && Objects.equals(location, that.location)
                && Objects.equals(openingHours, that.openingHours)
                && Objects.equals(marketingCopy, that.marketingCopy)
                && Objects.equals(uniqueValueKey, that.uniqueValueKey)
                && Objects.equals(ready2Order, that.ready2Order)
                && Objects.equals(extendedDataEntity, that.extendedDataEntity)
                && Objects.equals(price, that.price)
                && Objects.equals(poiId, that.poiId)
                && Objects.equals(displayOrder, that.displayOrder);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-three fields that equals compares, boxing the doubles, the
        // boolean and the int, so equal lounges always produce the same hash. The nested entities
        // and lists contribute through their own hashCode.
        return Objects.hash(loungeCode, name, type, portLocationId, airportId, terminalId, city, latitude, longitude,
                isDeleted, facility, images, additional, conditions, location, openingHours, marketingCopy,
                uniqueValueKey, ready2Order, extendedDataEntity, price, poiId, displayOrder);
    }

    @Override
    public String toString() {
        // String fields and displayOrder are wrapped in single quotes, and a null field prints as
        // null. Nested objects and lists print through their own toString, so the output grows
        // with the number of images and prices.
        return "LoungeEntity{loungeCode='" + loungeCode + "', name='" + name + "', type='" + type
                + "', portLocationId='" + portLocationId + "', airportId='" + airportId + "', terminalId='"
                + terminalId + "', city='" + city + "', latitude=" + latitude + ", longitude=" + longitude
                + ", isDeleted=" + isDeleted + ", facility=" + facility + ", images=" + images + ", additional='"
                + additional + "', conditions='" + conditions + "', location='" + location + "', openingHours='"
                + openingHours + "', MmarketingCopy='" + marketingCopy + "', uniqueValueKey='" + uniqueValueKey
                + "', ready2Order='" + ready2Order + "', extendedDataEntity=" + extendedDataEntity + ", price="
                + price + ", poiId='" + poiId + "', displayOrder='" + displayOrder + "'}";
    }
}
