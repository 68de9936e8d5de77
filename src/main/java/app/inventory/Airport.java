/*
 * Holds one airport's identity, names, country codes, coordinates, flags and text content as a
 * value built through AirportBuilder. newBuilder() returns a builder whose chained setters fill
 * fields; build() insists on a location id and a VisitOutcome type, then passes every field to the
 * private constructor. equals and hashCode cover all fields, and the two matchesLocationId
 * overloads compare this airport's location id with the port location id of an offer's outlet or
 * of a lounge. Nothing in the class changes a field after construction, and the expert-items list
 * is kept by reference as the builder held it.
 */
package app.inventory;

import app.booking.OfferOutlet;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Instances come only from AirportBuilder.build(), since the constructor is private, so locationId
 * and type are never null on any Airport.
 */
public class Airport {

    /**
     * Key used by both matchesLocationId overloads; equals calls locationId.equals directly,
     * relying on build() having rejected a null id.
     */
    private final String locationId;
    private final String iataCode;
    private final String searchName;
    private final String displayName;
    private final String searchCity;
    private final String displayCity;
    private final String searchCountry;
    private final String displayCountry;
    private final String lbCountryCode;
    private final String isoCountryCode;
    /**
     * Coordinates default to 0.0 when the builder never sets them; no range is checked, so 0.0,
     * 0.0 cannot be told apart from an unset position.
     */
    private final double latitude;
    private final double longitude;
    private final boolean hasActiveLounges;
    private final boolean hasOffers;
    private final String summary;
    private final String pageTitle;
    private final String travelInfo;
    private final String transitInfo;
    private final String parkingInfo;
    private final String wifiInfo;
    private final String travelTipInfo;
    private final String heroImage;
    /**
     * Not final, but no code here reassigns it; equals calls type.equals directly because build()
     * rejects a null type.
     */
    private VisitOutcome type;
    /**
     * Stored exactly as the builder held it, with no copy: the empty-list default unless
     * setExpertItems replaced it, possibly with null.
     */
    private List<String> expertItems;
    private final String grabCode;
    private final boolean dorvoMex;

    /**
     * Plain assignment with no checks; the non-null rules for locationId and type are enforced
     * only in AirportBuilder.build().
     */
    private Airport(String locationId, String iataCode, VisitOutcome type, String searchName,
                    String displayName, String searchCity,
                    String displayCity, String searchCountry, String displayCountry,
                    String lbCountryCode, String isoCountryCode, double latitude,
                    double longitude, boolean hasActiveLounges, boolean hasOffers,
                    String summary, String pageTitle, String travelInfo,
                    String transitInfo, String parkingInfo, String wifiInfo,
                    String travelTipInfo, String heroImage, List<String> expertItems,
                    String grabCode, boolean dorvoMex) {

        this.locationId = locationId;
        this.iataCode = iataCode;
        this.type = type;
        this.searchName = searchName;
        this.displayName = displayName;
        this.searchCity = searchCity;
        this.displayCity = displayCity;
        this.searchCountry = searchCountry;
        this.displayCountry = displayCountry;
        this.lbCountryCode = lbCountryCode;
        this.isoCountryCode = isoCountryCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.hasActiveLounges = hasActiveLounges;
        this.hasOffers = hasOffers;
        this.summary = summary;
        this.pageTitle = pageTitle;
        this.travelInfo = travelInfo;
        this.transitInfo = transitInfo;
        this.parkingInfo = parkingInfo;
        this.wifiInfo = wifiInfo;
        this.travelTipInfo = travelTipInfo;
        this.heroImage = heroImage;
        this.expertItems = expertItems;
        this.grabCode = grabCode;
        this.dorvoMex = dorvoMex;
    }

    /**
     * Walks offer, outlet and the outlet's port location id, returning false as soon as any of
     * them is null, then compares the id with equals. For example an offer whose outlet has port
     * id X matches only an airport whose locationId is X; an offer with no outlet never matches.
     */
    public boolean matchesLocationId(OfferOutlet offer) {
        return (offer != null
                && offer.getOutlet() != null
                && offer.getOutlet().getPortLocationId() != null
                && offer.getOutlet().getPortLocationId().equals(this.locationId));
    }

    /**
     * Compares every field. Double.compare makes NaN coordinates equal to each other and treats
     * 0.0 and -0.0 as different; the booleans in the Objects.equals call on dorvoMex are boxed,
     * which gives the same result as ==.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Airport airport = (Airport) o;
        return Double.compare(airport.latitude, latitude) == 0
                && Double.compare(airport.longitude, longitude) == 0
                && hasActiveLounges == airport.hasActiveLounges
                && hasOffers == airport.hasOffers
                && locationId.equals(airport.locationId)
                && Objects.equals(iataCode, airport.iataCode)
                && type.equals(airport.type)
                && Objects.equals(searchName, airport.searchName)
                && Objects.equals(displayName, airport.displayName)
                && Objects.equals(searchCity, airport.searchCity)
                && Objects.equals(displayCity, airport.displayCity)
                && Objects.equals(searchCountry, airport.searchCountry)
                && Objects.equals(displayCountry, airport.displayCountry)
                && Objects.equals(lbCountryCode, airport.lbCountryCode)
                && Objects.equals(isoCountryCode, airport.isoCountryCode)
                && Objects.equals(summary, airport.summary)
                && Objects.equals(pageTitle, airport.pageTitle)
                && Objects.equals(travelInfo, airport.travelInfo)
                && Objects.equals(transitInfo, airport.transitInfo)
                && Objects.equals(parkingInfo, airport.parkingInfo)
                && Objects.equals(wifiInfo, airport.wifiInfo)
                && Objects.equals(travelTipInfo, airport.travelTipInfo)
                && Objects.equals(heroImage, airport.heroImage)
                && Objects.equals(expertItems, airport.expertItems)
                && Objects.equals(grabCode, airport.grabCode)
                && Objects.equals(dorvoMex, airport.dorvoMex);
    }

    /**
     * Hashes the same fields that equals compares, so equal airports hash alike; the doubles are
     * boxed, and Double.hashCode follows the same bit-level rules as Double.compare.
     */
    @Override
    public int hashCode() {
        return Objects.hash(locationId, iataCode, type, searchName, displayName, searchCity,
                displayCity, searchCountry, displayCountry, lbCountryCode, isoCountryCode,
                latitude, longitude, hasActiveLounges, hasOffers, summary, pageTitle,
                travelInfo, transitInfo, parkingInfo, wifiInfo, travelTipInfo, heroImage,
                expertItems, grabCode, dorvoMex);
    }

    /**
     * Same test as the OfferOutlet overload but against a lounge's own port location id: a null
     * lounge or a null port id gives false.
     */
    public boolean matchesLocationId(Lounge o) {
        return (o != null && o.getPortLocationId() != null && o.getPortLocationId().equals(this.locationId));
    }

    /**
     * Mutable, chained builder; its constructor is package-private, so code outside app.inventory
     * obtains one through Airport.newBuilder(). A builder can be reused, and each build() reads
     * its current fields.
     */
    public static class AirportBuilder {
        private String locationId;
        private String iataCode;
        private VisitOutcome type;
        private String searchName;
        private String displayName;
        private String searchCity;
        private String displayCity;
        private String searchCountry;
        private String displayCountry;
        private String lbCountryCode;
        private String isoCountryCode;
        private double latitude;
        private double longitude;
        private boolean hasActiveLounges;
        private boolean hasOffers;
        private String summary;
        private String pageTitle;
        private String travelInfo;
        private String transitInfo;
        private String parkingInfo;
        private String wifiInfo;
        private String travelTipInfo;
        private String heroImage;
        /**
         * Starts as Collections.emptyList(), which is immutable, so callers of getExpertItems on
         * an airport built with the default cannot add to it.
         */
        private List<String> expertItems = Collections.emptyList();
        private String grabCode;
        private boolean dorvoMex;

        AirportBuilder() {
        }

        /**
         * Fails fast with NullPointerException when locationId or type is missing, checking
         * locationId first; every other field may be left at its default of null, 0.0 or false.
         */
        public Airport build() {
            Objects.requireNonNull(this.locationId, "Can not create location without id. It should be UUID formatted final String .");
            // The message concatenates the Class object, so it reads with a class prefix, as in
            // "class app.inventory.VisitOutcome".
            Objects.requireNonNull(this.type, "Can not create location without type. It should be one of " + VisitOutcome.class);
            return new Airport(this.locationId, this.iataCode, this.type, this.searchName, this.displayName, this.searchCity, this.displayCity, this.searchCountry, this.displayCountry, this.lbCountryCode, this.isoCountryCode, this.latitude, this.longitude, this.hasActiveLounges, this.hasOffers, this.summary, this.pageTitle, this.travelInfo, this.transitInfo, this.parkingInfo, this.wifiInfo, this.travelTipInfo, this.heroImage, this.expertItems, this.grabCode, this.dorvoMex);
        }

        /**
         * Like every setter here, this stores the value unchecked and returns the same builder so
         * calls can be chained.
         */
        public AirportBuilder setWifiInfo(String wifiInfo) {
            this.wifiInfo = wifiInfo;
            return this;
        }

        public AirportBuilder setDisplayCity(String displayCity) {
            this.displayCity = displayCity;
            return this;
        }

        public AirportBuilder setDisplayCountry(String displayCountry) {
            this.displayCountry = displayCountry;
            return this;
        }

        public AirportBuilder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * Replaces the empty-list default; passing null stores null, and the given list is shared
         * with the built airport rather than copied.
         */
        public AirportBuilder setExpertItems(List<String> expertItems) {
            this.expertItems = expertItems;
            return this;
        }

        public AirportBuilder setGrabCode(String grabCode) {
            this.grabCode = grabCode;
            return this;
        }

        public AirportBuilder setHasActiveLounges(boolean hasActiveLounges) {
            this.hasActiveLounges = hasActiveLounges;
            return this;
        }

        public AirportBuilder setHasOffers(boolean hasOffers) {
            this.hasOffers = hasOffers;
            return this;
        }

        public AirportBuilder setHeroImage(String heroImage) {
            this.heroImage = heroImage;
            return this;
        }

        public AirportBuilder setIataCode(String iataCode) {
            this.iataCode = iataCode;
            return this;
        }

        public AirportBuilder setIsoCountryCode(String isoCountryCode) {
            this.isoCountryCode = isoCountryCode;
            return this;
        }

        /**
         * No range check: any double, NaN included, is accepted.
         */
        public AirportBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public AirportBuilder setLbCountryCode(String lbCountryCode) {
            this.lbCountryCode = lbCountryCode;
            return this;
        }

        /**
         * Must be called with a non-null id before build(), which otherwise throws.
         */
        public AirportBuilder setLocationId(String locationId) {
            this.locationId = locationId;
            return this;
        }

        public AirportBuilder setDorvoMex(boolean dorvoMex) {
            this.dorvoMex = dorvoMex;
            return this;
        }

        public AirportBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public AirportBuilder setPageTitle(String pageTitle) {
            this.pageTitle = pageTitle;
            return this;
        }

        public AirportBuilder setParkingInfo(String parkingInfo) {
            this.parkingInfo = parkingInfo;
            return this;
        }

        public AirportBuilder setSearchCity(String searchCity) {
            this.searchCity = searchCity;
            return this;
        }

        public AirportBuilder setSearchCountry(String searchCountry) {
            this.searchCountry = searchCountry;
            return this;
        }

        public AirportBuilder setSearchName(String searchName) {
            this.searchName = searchName;
            return this;
        }

        public AirportBuilder setSummary(String summary) {
            this.summary = summary;
            return this;
        }

        public AirportBuilder setTransitInfo(String transitInfo) {
            this.transitInfo = transitInfo;
            return this;
        }

        public AirportBuilder setTravelInfo(String travelInfo) {
            this.travelInfo = travelInfo;
            return this;
        }

        public AirportBuilder setTravelTipInfo(String travelTipInfo) {
            this.travelTipInfo = travelTipInfo;
            return this;
        }

        /**
         * Must be given a non-null VisitOutcome before build(), which otherwise throws.
         */
        public AirportBuilder setType(VisitOutcome type) {
            this.type = type;
            return this;
        }
    }

    /**
     * Each call returns a fresh builder with all defaults.
     */
    public static AirportBuilder newBuilder() {
        return new AirportBuilder();
    }

    /**
     * Flags are returned as built; nothing here derives them from lounges or offers.
     */
    public boolean hasActiveLounges() {
        return hasActiveLounges;
    }

    public boolean hasOffers() {
        return hasOffers;
    }

    public final String getDisplayCity() {
        return this.displayCity;
    }

    public final String getDisplayCountry() {
        return this.displayCountry;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    /**
     * Returns the stored list itself, so a mutable list passed to the builder can still change
     * after the airport is built, altering equals and hashCode.
     */
    public List<String> getExpertItems() {
        return this.expertItems;
    }

    public String getGrabCode() {
        return this.grabCode;
    }

    public final String getHeroImage() {
        return this.heroImage;
    }

    public final String getIataCode() {
        return this.iataCode;
    }

    public final String getIsoCountryCode() {
        return this.isoCountryCode;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public final String getLbCountryCode() {
        return this.lbCountryCode;
    }

    public final String getLocationId() {
        return this.locationId;
    }

    public boolean isDorvoMex() {
        return this.dorvoMex;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public final String getPageTitle() {
        return this.pageTitle;
    }

    public final String getParkingInfo() {
        return this.parkingInfo;
    }

    public final String getSearchCity() {
        return this.searchCity;
    }

    public final String getSearchCountry() {
        return this.searchCountry;
    }

    public final String getSearchName() {
        return this.searchName;
    }

    public final String getSummary() {
        return this.summary;
    }

    /**
     * Lists every field in the constructor's order, quoting string values; a null string shows as
     * 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "Airport{" +
                "locationId='" + locationId + '\'' +
                ", iataCode='" + iataCode + '\'' +
                ", type=" + type +
                ", searchName='" + searchName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", searchCity='" + searchCity + '\'' +
                ", displayCity='" + displayCity + '\'' +
                ", searchCountry='" + searchCountry + '\'' +
                ", displayCountry='" + displayCountry + '\'' +
                ", lbCountryCode='" + lbCountryCode + '\'' +
                ", isoCountryCode='" + isoCountryCode + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", hasActiveLounges=" + hasActiveLounges +
                ", hasOffers=" + hasOffers +
                ", summary='" + summary + '\'' +
                ", pageTitle='" + pageTitle + '\'' +
                ", travelInfo='" + travelInfo + '\'' +
                ", transitInfo='" + transitInfo + '\'' +
                ", parkingInfo='" + parkingInfo + '\'' +
                ", wifiInfo='" + wifiInfo + '\'' +
                ", travelTipInfo='" + travelTipInfo + '\'' +
                ", heroImage='" + heroImage + '\'' +
                ", expertItems=" + expertItems +
                ", grabCode='" + grabCode + '\'' +
                ", dorvoMex=" + dorvoMex +
                '}';
    }

    public final String getTransitInfo() {
        return this.transitInfo;
    }

    public final String getTravelInfo() {
        return this.travelInfo;
    }

    public final String getTravelTipInfo() {
        return this.travelTipInfo;
    }

    public VisitOutcome getType() {
        return type;
    }

    public final String getWifiInfo() {
        return this.wifiInfo;
    }
}
