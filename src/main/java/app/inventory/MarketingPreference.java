/*
 * Records eight yes/no flags for contact channels, profiling, data consent and whether two
 * sections are shown, built through MarketingPreferenceBuilder, where each flag starts false. The
 * fields are not final, but nothing in the class writes them after construction, so a built
 * instance is read only through its is-getters. Two instances are equal when all eight flags
 * agree, and hashCode covers the same eight flags. ConsentState sits alongside as a separate
 * three-value enum that the class's own members never use.
 */
package app.inventory;

import java.util.Objects;

public class MarketingPreference {

    private boolean mail;

    private boolean email;

    private boolean sms;

    private boolean phone;

    private boolean profilingTracking;

    private boolean dataConsent;

    private boolean showMarketingPreferences;

    private boolean showProfiling;

    /**
     * Package-private, so code outside app.inventory has to go through builder().
     */
    MarketingPreference(boolean mail, boolean email, boolean sms, boolean phone, boolean profilingTracking, boolean dataConsent, boolean showMarketingPreferences, boolean showProfiling) {
        this.mail = mail;
        this.email = email;
        this.sms = sms;
        this.phone = phone;
        this.profilingTracking = profilingTracking;
        this.dataConsent = dataConsent;
        this.showMarketingPreferences = showMarketingPreferences;
        this.showProfiling = showProfiling;
    }

    public static MarketingPreferenceBuilder builder() {
        return new MarketingPreferenceBuilder();
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Uses instanceof, so a subclass instance can equal a MarketingPreference with the same
        // flags, and a null argument fails the test without a separate check.
        if (!(o instanceof MarketingPreference)) return false;
        final MarketingPreference other = (MarketingPreference) o;
        // Each !(a != b) term is a == b for one flag; all eight must match for true.
        return !(this.mail != other.mail) && !(this.email != other.email) && !(this.sms != other.sms) && !(this.phone != other.phone) && !(this.profilingTracking != other.profilingTracking) && !(this.dataConsent != other.dataConsent) && !(this.showMarketingPreferences != other.showMarketingPreferences) && !(this.showProfiling != other.showProfiling);
    }

    public boolean isDataConsent() {
        return this.dataConsent;
    }

    public boolean isEmail() {
        return this.email;
    }

    public boolean isMail() {
        return this.mail;
    }

    public boolean isPhone() {
        return this.phone;
    }

    public boolean isProfilingTracking() {
        return this.profilingTracking;
    }

    public boolean isShowMarketingPreferences() {
        return this.showMarketingPreferences;
    }

    public boolean isShowProfiling() {
        return this.showProfiling;
    }

    public boolean isSms() {
        return this.sms;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight flags equals compares, keeping equal preferences in the same hash
        // bucket.
        return Objects.hash(mail, email, sms, phone, profilingTracking, dataConsent, showMarketingPreferences, showProfiling);
    }

    /**
     * Nested here but not referenced by any member of MarketingPreference itself.
     */
    public enum ConsentState {
        ACCOUNT_INACTIVE,
        AGREED,
        NOT_DETERMINED
    }

    /**
     * Mutable holder with all eight flags false until set; every setter returns this for chaining,
     * and each build call takes a new snapshot.
     */
    public static class MarketingPreferenceBuilder {
        private boolean mail;
        private boolean email;
        private boolean sms;
        private boolean phone;
        private boolean profilingTracking;
        private boolean dataConsent;
        private boolean showMarketingPreferences;
        private boolean showProfiling;

        MarketingPreferenceBuilder() {
        }

        public MarketingPreference build() {
            return new MarketingPreference(this.mail, this.email, this.sms, this.phone, this.profilingTracking, this.dataConsent, this.showMarketingPreferences, this.showProfiling);
        }

        public MarketingPreferenceBuilder setDataConsent(boolean dataConsent) {
            this.dataConsent = dataConsent;
            return this;
        }

        public MarketingPreferenceBuilder setEmail(boolean email) {
            this.email = email;
            return this;
        }

        public MarketingPreferenceBuilder setMail(boolean mail) {
            this.mail = mail;
            return this;
        }

        public MarketingPreferenceBuilder setPhone(boolean phone) {
            this.phone = phone;
            return this;
        }

        public MarketingPreferenceBuilder setProfilingTracking(boolean profilingTracking) {
            this.profilingTracking = profilingTracking;
            return this;
        }

        public MarketingPreferenceBuilder setShowMarketingPreferences(boolean showMarketingPreferences) {
            this.showMarketingPreferences = showMarketingPreferences;
            return this;
        }

        public MarketingPreferenceBuilder setShowProfiling(boolean showProfiling) {
            this.showProfiling = showProfiling;
            return this;
        }

        public MarketingPreferenceBuilder setSms(boolean sms) {
            this.sms = sms;
            return this;
        }

        /**
         * Describes the builder's current, not yet built, flags; MarketingPreference itself does
         * not override toString.
         */
        @Override
        public String toString() {
            return "MarketingPreference.MarketingPreferenceBuilder(mail=" + this.mail + ", email=" + this.email + ", sms=" + this.sms + ", phone=" + this.phone + ", profilingTracking=" + this.profilingTracking + ", dataConsent=" + this.dataConsent + ", showMarketingPreferences=" + this.showMarketingPreferences + ", showProfiling=" + this.showProfiling + ")";
        }
    }
}
