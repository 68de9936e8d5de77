/*
 * Holds seventeen independent yes/no facility flags as an immutable value object, normally
 * assembled through FacilitySetBuilder, where every flag starts false until a setter turns it on.
 * Once built, the flags are only read back through the is-getters, and Lounge keeps one instance
 * as its facilities. Two instances are interchangeable whenever all seventeen flags agree, because
 * equals, hashCode and toString all cover the same full field set.
 */
package app.inventory;

import java.util.Objects;

public class FacilitySet {

    private final boolean disabled;

    private final boolean cnn;

    private final boolean tv;

    private final boolean internet;

    private final boolean no_smoking;

    private final boolean refreshments;

    private final boolean nodmc;

    private final boolean air_con;

    private final boolean shower;

    private final boolean alcohol;

    private final boolean news;

    private final boolean flight_info;

    private final boolean phone;

    private final boolean conference;

    private final boolean dmc;

    private final boolean fax;

    private final boolean wifi;

    /**
     * Arguments are positional and all of type boolean, so the compiler cannot catch two swapped
     * flags; the builder's build method is the one caller shown and passes them in exactly this
     * order.
     */
    public FacilitySet(boolean disabled, boolean cnn, boolean tv, boolean internet, boolean no_smoking, boolean refreshments, boolean nodmc, boolean air_con, boolean shower, boolean alcohol, boolean news, boolean flight_info, boolean phone, boolean conference, boolean dmc, boolean fax, boolean wifi) {
        this.disabled = disabled;
        this.cnn = cnn;
        this.tv = tv;
        this.internet = internet;
        this.no_smoking = no_smoking;
        this.refreshments = refreshments;
        this.nodmc = nodmc;
        this.air_con = air_con;
        this.shower = shower;
        this.alcohol = alcohol;
        this.news = news;
        this.flight_info = flight_info;
        this.phone = phone;
        this.conference = conference;
        this.dmc = dmc;
        this.fax = fax;
        this.wifi = wifi;
    }

    /**
     * Each call returns a fresh builder whose flags all start false, so any facility not set
     * explicitly ends up absent in the built set.
     */
    public static FacilitySetBuilder builder() {
        return new FacilitySetBuilder();
    }

    /**
     * Getter names are camel case while some fields use underscores, e.g. isAirCon reads air_con
     * and isFlightInfo reads flight_info.
     */
    public boolean isAirCon() {
        return this.air_con;
    }

    public boolean isAlcohol() {
        return this.alcohol;
    }

    public boolean isCnn() {
        return this.cnn;
    }

    public boolean isConference() {
        return this.conference;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isDmc() {
        return this.dmc;
    }

    public boolean isFax() {
        return this.fax;
    }

    public boolean isFlightInfo() {
        return this.flight_info;
    }

    public boolean isInternet() {
        return this.internet;
    }

    public boolean isNews() {
        return this.news;
    }

    public boolean isNoSmoking() {
        return this.no_smoking;
    }

    public boolean isNodmc() {
        return this.nodmc;
    }

    public boolean isPhone() {
        return this.phone;
    }

    public boolean isRefreshments() {
        return this.refreshments;
    }

    public boolean isShower() {
        return this.shower;
    }

    public boolean isTv() {
        return this.tv;
    }

    public boolean isWifi() {
        return this.wifi;
    }

    /**
     * Compares runtime classes rather than using instanceof, so an instance of a subclass never
     * equals a plain FacilitySet even with identical flags.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final FacilitySet other = (FacilitySet) o;
        // Each !(a != b) term is simply a == b for one flag; the chain stops at the first flag
        // that differs, and all seventeen must match for true.
        return !(this.disabled != other.disabled) && !(this.cnn != other.cnn) && !(this.tv != other.tv) && !(this.internet != other.internet) && !(this.no_smoking != other.no_smoking) && !(this.refreshments != other.refreshments) && !(this.nodmc != other.nodmc) && !(this.air_con != other.air_con) && !(this.shower != other.shower) && !(this.alcohol != other.alcohol) && !(this.news != other.news) && !(this.flight_info != other.flight_info) && !(this.phone != other.phone) && !(this.conference != other.conference) && !(this.dmc != other.dmc) && !(this.fax != other.fax) && !(this.wifi != other.wifi);
    }

    @Override
    public int hashCode() {
        // Covers the same seventeen flags as equals, so equal sets always hash alike; Objects.hash
        // boxes them into a new array on every call.
        return Objects.hash(disabled, cnn, tv, internet, no_smoking, refreshments, nodmc, air_con, shower, alcohol, news, flight_info, phone, conference, dmc, fax, wifi);
    }

    @Override
    public String toString() {
        // Labels use the underscore field names rather than the getter names, so a set with air
        // conditioning prints as air_con=true.
        return "FacilitySet{" +
                "disabled=" + this.disabled +
                ", cnn=" + this.cnn +
                ", tv=" + this.tv +
                ", internet=" + this.internet +
                ", no_smoking=" + this.no_smoking +
                ", refreshments=" + this.refreshments +
                ", nodmc=" + this.nodmc +
                ", air_con=" + this.air_con +
                ", shower=" + this.shower +
                ", alcohol=" + this.alcohol +
                ", news=" + this.news +
                ", flight_info=" + this.flight_info +
                ", phone=" + this.phone +
                ", conference=" + this.conference +
                ", dmc=" + this.dmc +
                ", fax=" + this.fax +
                ", wifi=" + this.wifi +
                "}";
    }

    /**
     * Holds plain mutable fields with no synchronisation; build can be called repeatedly, and each
     * call snapshots the current flags into a new FacilitySet.
     */
    public static final class FacilitySetBuilder {
        private boolean disabled;
        private boolean cnn;
        private boolean tv;
        private boolean internet;
        private boolean no_smoking;
        private boolean refreshments;
        private boolean nodmc;
        private boolean air_con;
        private boolean shower;
        private boolean alcohol;
        private boolean news;
        private boolean flight_info;
        private boolean phone;
        private boolean conference;
        private boolean dmc;
        private boolean fax;
        private boolean wifi;

        /**
         * Private, so the only way to get a builder is FacilitySet.builder().
         */
        private FacilitySetBuilder() {
        }

        /**
         * Every setter stores its argument and returns this, allowing calls to be chained and to
         * overwrite a flag set earlier in the chain.
         */
        public FacilitySetBuilder setAirCon(boolean air_con) {
            this.air_con = air_con;
            return this;
        }

        public FacilitySetBuilder setAlcohol(boolean alcohol) {
            this.alcohol = alcohol;
            return this;
        }

        /**
         * The flags are primitives copied into the new instance, so setter calls made after build
         * do not alter a FacilitySet already returned.
         */
        public FacilitySet build() {
            return new FacilitySet(disabled, cnn, tv, internet, no_smoking, refreshments, nodmc, air_con, shower, alcohol, news, flight_info, phone, conference, dmc, fax, wifi);
        }

        public FacilitySetBuilder setCnn(boolean cnn) {
            this.cnn = cnn;
            return this;
        }

        public FacilitySetBuilder setConference(boolean conference) {
            this.conference = conference;
            return this;
        }

        public FacilitySetBuilder setDisabled(boolean disabled) {
            this.disabled = disabled;
            return this;
        }

        public FacilitySetBuilder setDmc(boolean dmc) {
            this.dmc = dmc;
            return this;
        }

        public FacilitySetBuilder setFax(boolean fax) {
            this.fax = fax;
            return this;
        }

        /**
         * The camel-case parameter is written to the underscore field flight_info, which the
         * constructor receives in its twelfth position.
         */
        public FacilitySetBuilder setFlightInfo(boolean flightInfo) {
            this.flight_info = flightInfo;
            return this;
        }

        public FacilitySetBuilder setInternet(boolean internet) {
            this.internet = internet;
            return this;
        }

        public FacilitySetBuilder setNews(boolean news) {
            this.news = news;
            return this;
        }

        public FacilitySetBuilder setNoSmoking(boolean no_smoking) {
            this.no_smoking = no_smoking;
            return this;
        }

        public FacilitySetBuilder setNodmc(boolean nodmc) {
            this.nodmc = nodmc;
            return this;
        }

        public FacilitySetBuilder setPhone(boolean phone) {
            this.phone = phone;
            return this;
        }

        public FacilitySetBuilder setRefreshments(boolean refreshments) {
            this.refreshments = refreshments;
            return this;
        }

        public FacilitySetBuilder setShower(boolean shower) {
            this.shower = shower;
            return this;
        }

        public FacilitySetBuilder setTv(boolean tv) {
            this.tv = tv;
            return this;
        }

        public FacilitySetBuilder setWifi(boolean wifi) {
            this.wifi = wifi;
            return this;
        }
    }
}
