/*
 * Immutable holder for an access token, its expiry as both a count and a string, a consumer number
 * and a token type. The constructor is private, so instances come only from Builder through
 * builder(), which fills in a default token type when none was set. equals and hashCode cover all
 * five fields, so two tokens match only when every field does.
 */
package app.profile4;

import java.util.Objects;

public class AuthToken {

    //region Member Fields
    private final String accessToken;
    /**
     * Stays 0 when the builder's expiresIn was never called.
     */
    private final long expiresIn;
    /**
     * Stored as given; nothing here parses it or checks it against expiresIn.
     */
    private final String expires;
    private final String consumerNumber;
    private final String tokenType;
    //endregion

    //region Constructor
    private AuthToken(String accessToken, long expiresIn, String expires, String consumerNumber, String tokenType) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.expires = expires;
        this.consumerNumber = consumerNumber;
        this.tokenType = tokenType;
    }
    //endregion

    //region Equality
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AuthToken token = (AuthToken) o;
        // The long is compared with ==, and the strings go through Objects.equals, so two null
        // fields count as equal.
        return expiresIn == token.expiresIn &&
                Objects.equals(accessToken, token.accessToken) &&
                Objects.equals(expires, token.expires) &&
                Objects.equals(consumerNumber, token.consumerNumber) &&
                Objects.equals(tokenType, token.tokenType);
    }

    @Override
    public int hashCode() {
        // Built from the same five fields as equals, which keeps equal tokens at equal hashes.
        return Objects.hash(accessToken, expiresIn, expires, consumerNumber, tokenType);
    }
    //endregion

    //region Builder
    public static Builder builder() {
        return new Builder();
    }
    //endregion

    //region Getters
    public String getAccessToken() {
        return accessToken;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public String getExpires() {
        return expires;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }
    //endregion

    //region ToString
    @Override
    public String toString() {
        // Prints every field, the access token included.
        return "Token{" +
                "accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", expires='" + expires + '\'' +
                ", consumerNumber='" + consumerNumber + '\'' +
                ", tokenType='" + tokenType + '\'' +
                '}';
    }
    //endregion//region Builder Class

    public static class Builder {
        private String accessToken;
        private String tokenType;
        private long expiresIn;
        private String expires;
        private String consumerNumber;

        /**
         * The default is written back into the builder's own field, so later builds from the same
         * builder keep it.
         */
        public AuthToken build() {
            // Only null triggers the default; an empty string is kept as is.
            if (tokenType == null) {
                tokenType = "BearerToken";
            }
            return new AuthToken(accessToken, expiresIn, expires, consumerNumber, tokenType);
        }

        /**
         * Package-private, so code outside this package starts from AuthToken.builder().
         */
        Builder() {
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder consumerNumber(String consumerNumber) {
            this.consumerNumber = consumerNumber;
            return this;
        }

        public Builder expires(String expires) {
            this.expires = expires;
            return this;
        }

        public Builder expiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
            return this;
        }

        public Builder tokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        @Override
        public String toString() {
            return "Token.TokenBuilder(accessToken=" + this.accessToken + ", tokenType=" + this.tokenType + ", expiresIn=" + this.expiresIn + ", expires=" + this.expires + ", consumerNumber=" + this.consumerNumber + ")";
        }
    }
    //endregion
}
