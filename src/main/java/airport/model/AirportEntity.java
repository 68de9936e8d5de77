/*
 * Holds one airport's stored record as a Realm object: identifiers and codes, search and display
 * forms of name, city and country, coordinates, feature flags, page text fields and a list of
 * CodeEntity items under expertItems. Each field is read and written through a plain getter and
 * setter with no checks, so null strings and zero coordinates are accepted as given. equals,
 * hashCode and toString all go through the getters and cover all 26 fields, so equal objects get
 * equal hash codes. Equality is by full content, not by any single identifier.
 */
package airport.model;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Objects;

public class AirportEntity
        extends RealmObject {

    /**
     * Only one content field among many for equals: two entities with the same locationId but any
     * other differing field compare unequal.
     */
    private String locationId;
    private String iataCode;
    private String type;
    /**
     * The search and display forms of name, city and country are independent fields and nothing
     * here derives one from the other; each setter changes only its own field, so keeping a pair
     * in step is up to the caller.
     */
    private String searchName;
    private String displayName;
    private String searchCity;
    private String displayCity;
    private String searchCountry;
    private String displayCountry;
    /**
     * Held alongside isoCountryCode as a separate string; nothing here converts between the two or
     * checks either format.
     */
    private String lbCountryCode;
    private String isoCountryCode;
    /**
     * Primitive coordinates start at 0.0 and cannot be null, so an airport whose position was
     * never set reads as latitude 0.0, longitude 0.0 rather than as missing.
     */
    private double latitude;
    private double longitude;
    /**
     * Primitive flags default to false when never set, dorvoMex further down included.
     */
    private boolean hasActiveLounges;
    private boolean hasOffers;
    private String heroImage;
    private String summary;
    private String pageTitle;
    private String travelInfo;
    private String transitInfo;
    private String parkingInfo;
    private String wifiInfo;
    private String travelTipInfo;
    /**
     * Null until setExpertItems is called. RealmList is an AbstractList, so equals compares it
     * element by element, in order, using CodeEntity.equals: lists [A, B] and [B, A] make two
     * airports unequal.
     */
    private RealmList<CodeEntity> expertItems;
    private String grabCode;
    private boolean dorvoMex;

    /**
     * Realm needs a public no-argument constructor to create instances. It leaves the strings and
     * the list null, the doubles 0.0 and the flags false.
     */
    public AirportEntity() {
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(final String locationId) {
        this.locationId = locationId;
    }

    public String getIataCode() {
        return iataCode;
    }

    public void setIataCode(final String iataCode) {
        this.iataCode = iataCode;
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(final String searchName) {
        this.searchName = searchName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(final String displayName) {
        this.displayName = displayName;
    }

    public String getSearchCity() {
        return searchCity;
    }

    public void setSearchCity(final String searchCity) {
        this.searchCity = searchCity;
    }

    public String getDisplayCity() {
        return displayCity;
    }

    public void setDisplayCity(final String displayCity) {
        this.displayCity = displayCity;
    }

    public String getSearchCountry() {
        return searchCountry;
    }

    public void setSearchCountry(final String searchCountry) {
        this.searchCountry = searchCountry;
    }

    public String getDisplayCountry() {
        return displayCountry;
    }

    public void setDisplayCountry(final String displayCountry) {
        this.displayCountry = displayCountry;
    }

    public String getLbCountryCode() {
        return lbCountryCode;
    }

    public void setLbCountryCode(final String lbCountryCode) {
        this.lbCountryCode = lbCountryCode;
    }

    public String getIsoCountryCode() {
        return isoCountryCode;
    }

    public void setIsoCountryCode(final String isoCountryCode) {
        this.isoCountryCode = isoCountryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    public boolean isHasActiveLounges() {
        return hasActiveLounges;
    }

    public void setHasActiveLounges(final boolean hasActiveLounges) {
        this.hasActiveLounges = hasActiveLounges;
    }

    /**
     * Named hasOffers rather than isHasOffers; equals, hashCode and toString call it under this
     * name.
     */
    public boolean hasOffers() {
        return hasOffers;
    }

    public void setHasOffers(final boolean hasOffers) {
        this.hasOffers = hasOffers;
    }

    public String getHeroImage() {
        return heroImage;
    }

    public void setHeroImage(final String heroImage) {
        this.heroImage = heroImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(final String summary) {
        this.summary = summary;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(final String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public String getTravelInfo() {
        return travelInfo;
    }

    public void setTravelInfo(final String travelInfo) {
        this.travelInfo = travelInfo;
    }

    public String getTransitInfo() {
        return transitInfo;
    }

    public void setTransitInfo(final String transitInfo) {
        this.transitInfo = transitInfo;
    }

    public String getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(final String parkingInfo) {
        this.parkingInfo = parkingInfo;
    }

    public String getWifiInfo() {
        return wifiInfo;
    }

    public void setWifiInfo(final String wifiInfo) {
        this.wifiInfo = wifiInfo;
    }

    public String getTravelTipInfo() {
        return travelTipInfo;
    }

    public void setTravelTipInfo(final String travelTipInfo) {
        this.travelTipInfo = travelTipInfo;
    }

    public RealmList<CodeEntity> getExpertItems() {
        return expertItems;
    }

    /**
     * Replaces the list reference as a whole. Passing null clears it, and equals then treats this
     * airport as matching only others whose list is also null.
     */
    public void setExpertItems(RealmList<CodeEntity> expertItems) {
        this.expertItems = expertItems;
    }

    public String getGrabCode() {
        return grabCode;
    }

    public void setGrabCode(final String grabCode) {
        this.grabCode = grabCode;
    }

    public boolean isDorvoMex() {
        return dorvoMex;
    }

    public void setDorvoMex(final boolean dorvoMex) {
        this.dorvoMex = dorvoMex;
    }

    /**
     * Full-content equality: every field must match. The primitive fields are compared first and
     * the 21 reference fields after, with && stopping at the first mismatch.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // AirportEntity even when all fields agree.
        if (o == null || getClass() != o.getClass()) return false;
        final AirportEntity that = (AirportEntity) o;
        // Double.compare is used rather than ==, so NaN equals NaN and 0.0 stays apart from -0.0,
        // in line with Double.hashCode as used by Objects.hash. For example, latitudes 0.0 and
        // -0.0 give unequal objects with different hashes. Objects.equals treats two nulls as
        // equal and a null against a value as unequal.
        return Double.compare(that.getLatitude(), this.getLatitude()) == 0 &&
               Double.compare(that.getLongitude(), this.getLongitude()) == 0 &&
               this.isHasActiveLounges() == that.isHasActiveLounges() &&
               this.hasOffers() == that.hasOffers() &&
               isDorvoMex() == that.isDorvoMex() &&
               Objects.equals(this.getLocationId(), that.getLocationId()) &&
               Objects.equals(this.getIataCode(), that.getIataCode()) &&
               Objects.equals(this.getType(), that.getType()) &&
               Objects.equals(this.getSearchName(), that.getSearchName()) &&
               Objects.equals(this.getDisplayName(), that.getDisplayName()) &&
               Objects.equals(this.getSearchCity(), that.getSearchCity()) &&
               Objects.equals(this.getDisplayCity(), that.getDisplayCity()) &&
               Objects.equals(this.getSearchCountry(), that.getSearchCountry()) &&
               Objects.equals(this.getDisplayCountry(), that.getDisplayCountry()) &&
               Objects.equals(this.getLbCountryCode(), that.getLbCountryCode()) &&
               Objects.equals(this.getIsoCountryCode(), that.getIsoCountryCode()) &&
               Objects.equals(this.getHeroImage(), that.getHeroImage()) &&
               Objects.equals(this.getSummary(), that.getSummary()) &&
               Objects.equals(this.getPageTitle(), that.getPageTitle()) &&
               Objects.equals(this.getTravelInfo(), that.getTravelInfo()) &&
               Objects.equals(this.getTransitInfo(), that.getTransitInfo()) &&
               Objects.equals(this.getParkingInfo(), that.getParkingInfo()) &&
               Objects.equals(this.getWifiInfo(), that.getWifiInfo()) &&
               Objects.equals(this.getTravelTipInfo(), that.getTravelTipInfo()) &&
               Objects.equals(this.getExpertItems(), that.getExpertItems()) &&
               Objects.equals(this.getGrabCode(), that.getGrabCode());
    }

    /**
     * Hashes the same 26 values that equals compares, so equal entities get equal hash codes.
     * Objects.hash boxes each primitive into a new array on every call. Any later change to a
     * field changes the hash, so an instance used as a HashMap key or a HashSet entry must not be
     * modified while stored there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                this.getLocationId(),
                this.getIataCode(),
                this.getType(),
                this.getSearchName(),
                this.getDisplayName(),
                this.getSearchCity(),
                this.getDisplayCity(),
                this.getSearchCountry(),
                this.getDisplayCountry(),
                this.getLbCountryCode(),
                this.getIsoCountryCode(),
                this.getLatitude(),
                this.getLongitude(),
                this.isHasActiveLounges(),
                this.hasOffers(),
                this.getHeroImage(),
                this.getSummary(),
                this.getPageTitle(),
                this.getTravelInfo(),
                this.getTransitInfo(),
                this.getParkingInfo(),
                this.getWifiInfo(),
                this.getTravelTipInfo(),
                this.getExpertItems(),
                this.getGrabCode(),
                this.isDorvoMex());
    }

    /**
     * String fields are wrapped in single quotes; numbers, flags and the list are not. A null
     * string prints as 'null' in quotes, so a null iataCode shows iataCode='null' while "ABC"
     * shows iataCode='ABC'. The list is rendered by its own toString.
     */
    @Override
    public String toString() {
        return "AirportEntity{" +
               "locationId='" + this.getLocationId() + '\'' +
               ", iataCode='" + this.getIataCode() + '\'' +
               ", type='" + this.getType() + '\'' +
               ", searchName='" + this.getSearchName() + '\'' +
               ", displayName='" + this.getDisplayName() + '\'' +
               ", searchCity='" + this.getSearchCity() + '\'' +
               ", displayCity='" + this.getDisplayCity() + '\'' +
               ", searchCountry='" + this.getSearchCountry() + '\'' +
               ", displayCountry='" + this.getDisplayCountry() + '\'' +
               ", lbCountryCode='" + this.getLbCountryCode() + '\'' +
               ", isoCountryCode='" + this.getIsoCountryCode() + '\'' +
               ", latitude=" + this.getLatitude() +
               ", longitude=" + this.getLongitude() +
               ", hasActiveLounges=" + this.isHasActiveLounges() +
               ", hasOffers=" + this.hasOffers() +
               ", heroImage='" + this.getHeroImage() + '\'' +
               ", summary='" + this.getSummary() + '\'' +
               ", pageTitle='" + this.getPageTitle() + '\'' +
               ", travelInfo='" + this.getTravelInfo() + '\'' +
               ", transitInfo='" + this.getTransitInfo() + '\'' +
               ", parkingInfo='" + this.getParkingInfo() + '\'' +
               ", wifiInfo='" + this.getWifiInfo() + '\'' +
               ", travelTipInfo='" + this.getTravelTipInfo() + '\'' +
               ", expertItems=" + this.getExpertItems() +
               ", grabCode='" + this.getGrabCode() + '\'' +
               ", dorvoMex=" + this.isDorvoMex() +
               '}';
    }
}
