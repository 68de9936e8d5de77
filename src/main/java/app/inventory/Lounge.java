/*
 * Describes one lounge as an immutable record implementing Identifiable, where loungeCode doubles
 * as the item id and the details kind is always Lounge. Instances are normally made through
 * LoungeBuilder, which defaults prices to an empty list and checkInStatus to NONE and maps a null
 * check-in status to NONE; toBuilder copies every field back into a builder, so a changed lounge
 * is derived rather than mutated. On top of the stored data it answers derived questions: whether
 * images exist and the first one's url, the first price amount matching a caller's predicate, and
 * three flags read from the optional extended data.
 */
package app.inventory;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

public class Lounge implements Identifiable {

    private final String loungeCode;

    private final String name;

    private final String portLocationId;

    private final String airportId;

    private final String terminalId;

    private final String city;

    private final double latitude;

    private final double longitude;

    private final boolean deleted;

    public FacilitySet getFacilities() {
        return facilities;
    }

    private final FacilitySet facilities;

    public List<SimpleImage> getImages() {
        return images;
    }

    private final List<SimpleImage> images;

    private final String additional;

    private final String conditions;

    private final String location;

    private final String openingHours;

    private final String marketingCopy;

    private final String uniqueValueKey;

    /**
     * Stored and compared independently of getDetails, which ignores this field and always reports
     * ItemType.Lounge.
     */
    private final ItemStatus type;

    private final String ready2Order;

    private final InventoryItemExtendedData extendedData;

    /**
     * Non-null whenever the lounge came from LoungeBuilder, since the builder starts with an empty
     * list and its setter rejects null; findPrice and equals dereference it without a check.
     */
    private final List<Price> prices;

    public CheckInStatus getCheckInStatus() {
        return checkInStatus;
    }

    /**
     * Holds NONE rather than null whenever the lounge was made through LoungeBuilder.
     */
    private final CheckInStatus checkInStatus;

    public LoungeAccess getInventoryDeluxeType() {
        return inventoryDeluxeType;
    }

    private final LoungeAccess inventoryDeluxeType;

    private final String poiId;

    private final int displayOrder;

    /**
     * Stores every argument exactly as given, with no null checks or copying of the lists; the
     * builder is what applies defaults, so direct callers must pass a non-null prices list
     * themselves.
     */
    public Lounge(String loungeCode, String name, String portLocationId, String airportId, String terminalId, String city, double latitude, double longitude, boolean deleted, FacilitySet facilities, List<SimpleImage> images, String additional, String conditions, String location, String openingHours, String marketingCopy, String uniqueValueKey, ItemStatus type, String ready2Order, InventoryItemExtendedData extendedData, List<Price> prices, CheckInStatus checkInStatus, LoungeAccess inventoryDeluxeType, String poiId, int displayOrder) {
        this.loungeCode = loungeCode;
        this.name = name;
        this.portLocationId = portLocationId;
        this.airportId = airportId;
        this.terminalId = terminalId;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.deleted = deleted;
        this.facilities = facilities;
        this.images = images;
        this.additional = additional;
        this.conditions = conditions;
        this.location = location;
        this.openingHours = openingHours;
        this.marketingCopy = marketingCopy;
        this.uniqueValueKey = uniqueValueKey;
        this.type = type;
        this.ready2Order = ready2Order;
        this.extendedData = extendedData;
        this.prices = prices;
        this.checkInStatus = checkInStatus;
        this.inventoryDeluxeType = inventoryDeluxeType;
        this.poiId = poiId;
        this.displayOrder = displayOrder;
    }

    public static LoungeBuilder builder() {
        return new LoungeBuilder();
    }

    /**
     * Returns false for both a null and an empty list, which is what keeps getFirstImageUrl's
     * get(0) from throwing.
     */
    public boolean hasImages() {
        return images != null && images.size() > 0;
    }

    @Override
    public ItemType getDetails() {
        return ItemType.Lounge;
    }

    public String getAdditional() {
        return additional;
    }

    public String getAirportId() {
        return airportId;
    }

    public String getCity() {
        return city;
    }

    public String getConditions() {
        return conditions;
    }

    /**
     * loungeCode is the identifier, so getItemId and getLoungeCode always return the same value.
     */
    @Override
    public String getItemId() {
        return loungeCode;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public InventoryItemExtendedData getExtendedData() {
        return extendedData;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getLoungeCode() {
        return loungeCode;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPortLocationId() {
        return portLocationId;
    }

    public List<Price> getPrices() {
        return prices;
    }

    public String getReady2Order() {
        return ready2Order;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public ItemStatus getType() {
        return type;
    }

    /**
     * Returns null when hasImages is false; otherwise the url of the element at index 0 of the
     * images list.
     */
    public String getFirstImageUrl() {
        return hasImages() ? getImages().get(0).getUrl() : null;
    }

    /**
     * Returns the first amount of any price that matches the predicate, or null if none does.
     */
    public Money findPrice(Function1<Money, Boolean> predicate) {
        // Fails fast on a null predicate even when prices is empty and the loop below would never
        // reach it.
        Objects.requireNonNull(predicate);
        // Scans prices in list order and, inside each, its total amounts in order, so the earliest
        // match wins: if price A holds amounts [m1, m2] and price B holds [m3], and only m2 and m3
        // match, m2 is returned; an empty prices list gives null.
        for (Price price : prices) {
            // Kotlin's firstOrNull returns null when no amount in this price matches, which moves
            // the loop on to the next price.
            Money money = kotlin.collections.CollectionsKt.firstOrNull(price.getTotalPrices(), predicate);
            if (money != null) {
                return money;
            }
        }
        return null;
    }

    /**
     * True only when extended data is present and reports check-in as available; a null
     * extendedData gives false.
     */
    public boolean isExtendedDataEnabled() {
        return extendedData != null && extendedData.isCheckInAvailable();
    }

    /**
     * Checks if a lounge can be redeemed via DC.
     *
     * @return true - if DC redemption is available.
     */
    public boolean isDinersClubRedemption() {
        // Null checks come before the equals calls so neither string comparison can throw;
        // getRedemption() itself is dereferenced unguarded, so it must be non-null whenever
        // extendedData and its source name are present, and both literal matches are
        // case-sensitive.
        return extendedData != null
                && extendedData.getSourceName() != null
                && extendedData.getRedemption().getTypeCode() != null
                && extendedData.getSourceName().equals("DinersClub")
                && extendedData.getRedemption().getTypeCode().equals("RedemptionInstructions");
    }

    /**
     * Returns extendedData.isPreBook() directly, and false when extendedData is null.
     */
    public boolean isExtendedDataExpired() {
        return extendedData != null && extendedData.isPreBook();
    }

    /**
     * Fields left unset build as null, 0 or false, apart from prices and checkInStatus, which
     * start with the defaults below.
     */
    public static class LoungeBuilder {
        private String loungeCode;
        private String name;
        private String portLocationId;
        private String airportId;
        private String terminalId;
        private String city;
        private double latitude;
        private double longitude;
        private boolean deleted;
        private FacilitySet facilities;
        private List<SimpleImage> images;
        private String additional;
        private String conditions;
        private String location;
        private String openingHours;
        private String marketingCopy;
        private String uniqueValueKey;
        private ItemStatus type;
        private String ready2Order;
        private InventoryItemExtendedData extendedData;
        /**
         * The empty default keeps prices non-null when setPrices is never called, which findPrice
         * and equals rely on.
         */
        private List<Price> prices = Collections.emptyList();
        private CheckInStatus checkInStatus = CheckInStatus.NONE;
        private LoungeAccess inventoryDeluxeType;
        private String poiId;
        private int displayOrder;

        /**
         * Package-private; outside app.inventory a builder comes from Lounge.builder() or
         * toBuilder().
         */
        LoungeBuilder() {
        }

        public LoungeBuilder setCheckInStatus(CheckInStatus checkInStatus) {

            // Mapping null to NONE keeps checkInStatus non-null, so equals can compare it with ==
            // and getCheckInStatus never returns null for builder-made lounges.
            if (checkInStatus == null) {
                this.checkInStatus = CheckInStatus.NONE;
            } else {
                this.checkInStatus = checkInStatus;
            }

            return this;
        }

        public LoungeBuilder setAdditional(String additional) {
            this.additional = additional;
            return this;
        }

        public LoungeBuilder setAirportId(String airportId) {
            this.airportId = airportId;
            return this;
        }

        /**
         * Arguments are positional and must follow the constructor signature; many neighbouring
         * String parameters mean a swap still compiles. The images and prices lists are handed
         * over by reference, not copied.
         */
        public Lounge build() {
            return new Lounge(loungeCode, name, portLocationId, airportId, terminalId, city, latitude, longitude, deleted, facilities, images, additional, conditions, location, openingHours, marketingCopy, uniqueValueKey, type, ready2Order, extendedData, prices, checkInStatus, inventoryDeluxeType, poiId, displayOrder);
        }

        public LoungeBuilder setCity(String city) {
            this.city = city;
            return this;
        }

        public LoungeBuilder setConditions(String conditions) {
            this.conditions = conditions;
            return this;
        }

        public LoungeBuilder setDisplayOrder(int displayOrder) {
            this.displayOrder = displayOrder;
            return this;
        }

        public LoungeBuilder setExtendedData(InventoryItemExtendedData extendedData) {
            this.extendedData = extendedData;
            return this;
        }

        public LoungeBuilder setFacilities(FacilitySet facilities) {
            this.facilities = facilities;
            return this;
        }

        public LoungeBuilder setImages(List<SimpleImage> images) {
            this.images = images;
            return this;
        }

        public LoungeBuilder setInventoryDeluxeType(LoungeAccess inventoryDeluxeType) {
            this.inventoryDeluxeType = inventoryDeluxeType;
            return this;
        }

        public LoungeBuilder setDeleted(boolean deleted) {
            this.deleted = deleted;
            return this;
        }

        public LoungeBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public LoungeBuilder setLocation(String location) {
            this.location = location;
            return this;
        }

        public LoungeBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public LoungeBuilder setLoungeCode(String loungeCode) {
            this.loungeCode = loungeCode;
            return this;
        }

        public LoungeBuilder setMarketingCopy(String marketingCopy) {
            this.marketingCopy = marketingCopy;
            return this;
        }

        public LoungeBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public LoungeBuilder setOpeningHours(String openingHours) {
            this.openingHours = openingHours;
            return this;
        }

        public LoungeBuilder setPoiId(String poiId) {
            this.poiId = poiId;
            return this;
        }

        public LoungeBuilder setPortLocationId(String portLocationId) {
            this.portLocationId = portLocationId;
            return this;
        }

        public LoungeBuilder setPrices(List<Price> prices) {
            // Throws NullPointerException at once, so a missing list surfaces here rather than
            // later in findPrice or equals.
            this.prices = Objects.requireNonNull(prices);
            return this;
        }

        public LoungeBuilder setReady2Order(String ready2Order) {
            this.ready2Order = ready2Order;
            return this;
        }

        public LoungeBuilder setTerminalId(String terminalId) {
            this.terminalId = terminalId;
            return this;
        }

        public LoungeBuilder setType(ItemStatus type) {
            this.type = type;
            return this;
        }


        public LoungeBuilder setUniqueValueKey(String uniqueValueKey) {
            this.uniqueValueKey = uniqueValueKey;
            return this;
        }

    }

    /**
     * Some labels differ from the field names, such as isDeleted for deleted and mMarketingCopy
     * for marketingCopy, and displayOrder is wrapped in quotes although it is an int.
     */
    @Override
    public String toString() {
        return "Lounge{" +
                "loungeCode='" + loungeCode + '\'' +
                ", name='" + name + '\'' +
                ", portLocationId='" + portLocationId + '\'' +
                ", airportId='" + airportId + '\'' +
                ", terminalId='" + terminalId + '\'' +
                ", city='" + city + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", isDeleted=" + deleted +
                ", facilities=" + facilities +
                ", images=" + images +
                ", additional='" + additional + '\'' +
                ", conditions='" + conditions + '\'' +
                ", location='" + location + '\'' +
                ", openingHours='" + openingHours + '\'' +
                ", mMarketingCopy='" + marketingCopy + '\'' +
                ", uniqueValueKey='" + uniqueValueKey + '\'' +
                ", type=" + type +
                ", prices=" + prices +
                ", ready2Order='" + ready2Order + '\'' +
                ", inventoryDeluxeType=" + inventoryDeluxeType +
                ", checkInStatus=" + checkInStatus +
                ", extendedData=" + extendedData +
                ", poiId='" + poiId + '\'' +
                ", displayOrder='" + displayOrder + '\'' +
                '}';
    }

    /**
     * Compares exactly the same 25 fields that hashCode hashes, so equal lounges always hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Lounge lounge = (Lounge) o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // how the boxed Doubles hash in hashCode; prices is dereferenced directly here, and
        // displayOrder is boxed through Objects.equals.
        return Double.compare(lounge.latitude, latitude) == 0 &&
                Double.compare(lounge.longitude, longitude) == 0 &&
                deleted == lounge.deleted &&
                Objects.equals(loungeCode, lounge.loungeCode) &&
                Objects.equals(name, lounge.name) &&
                Objects.equals(portLocationId, lounge.portLocationId) &&
                Objects.equals(airportId, lounge.airportId) &&
                Objects.equals(terminalId, lounge.terminalId) &&
                Objects.equals(city, lounge.city) &&
                Objects.equals(facilities, lounge.facilities) &&
                Objects.equals(images, lounge.images) &&
                Objects.equals(additional, lounge.additional) &&
                Objects.equals(conditions, lounge.conditions) &&
                Objects.equals(location, lounge.location) &&
                Objects.equals(openingHours, lounge.openingHours) &&
                Objects.equals(marketingCopy, lounge.marketingCopy) &&
                Objects.equals(uniqueValueKey, lounge.uniqueValueKey) &&
                Objects.equals(type, lounge.type) &&
                prices.equals(lounge.prices) &&
                Objects.equals(ready2Order, lounge.ready2Order) &&
                Objects.equals(inventoryDeluxeType, lounge.inventoryDeluxeType) &&
                checkInStatus == lounge.checkInStatus &&
                Objects.equals(extendedData, lounge.extendedData) &&
                Objects.equals(poiId, lounge.poiId) &&
                Objects.equals(displayOrder, lounge.displayOrder);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loungeCode, name, portLocationId, airportId, terminalId, city, latitude, longitude, deleted, facilities, images, additional, conditions, location, openingHours, marketingCopy, uniqueValueKey, type, prices, ready2Order, inventoryDeluxeType, checkInStatus, extendedData, poiId, displayOrder);
    }

    /**
     * Copies all 25 fields into a fresh builder, so a variant comes from, e.g.,
     * lounge.toBuilder().setName(newName).build(); lists and nested objects are shared rather than
     * copied. Because the copy goes through setPrices, a lounge constructed directly with null
     * prices makes this method throw.
     */
    public LoungeBuilder toBuilder() {
        return new LoungeBuilder()
                .setLoungeCode(loungeCode)
                .setName(name)
                .setPortLocationId(portLocationId)
                .setAirportId(airportId)
                .setTerminalId(terminalId)
                .setCity(city)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setDeleted(deleted)
                .setFacilities(facilities)
                .setImages(images)
                .setAdditional(additional)
                .setConditions(conditions)
                .setLocation(location)
                .setOpeningHours(openingHours)
                .setMarketingCopy(marketingCopy)
                .setUniqueValueKey(uniqueValueKey)
                .setType(type)
                .setExtendedData(extendedData)
                .setReady2Order(ready2Order)
                .setPrices(prices)
                .setCheckInStatus(checkInStatus)
                .setInventoryDeluxeType(inventoryDeluxeType)
                .setPoiId(poiId)
                .setDisplayOrder(displayOrder);
    }
}
