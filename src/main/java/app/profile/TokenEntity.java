/*
 * Immutable token value that Gson can read from JSON or that code builds with Builder. equals and
 * hashCode use all five fields, so two entities with matching fields are interchangeable as keys.
 * The constructor is package-private, so code outside the package gets instances from builder() or
 * Gson.
 */
package app.profile;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class TokenEntity {

    @SerializedName("accessToken")
    private final String accessToken;

    /**
     * A primitive long, so it is 0 when Gson finds no expiresIn key or a builder never sets it.
     */
    @SerializedName("expiresIn")
    private final long expiresIn;

    @SerializedName("expires")
    private final String expires;

    @SerializedName("consumerNumber")
    private final String consumerNumber;

    @SerializedName("tokenType")
    private final String tokenType;

    /**
     * Stores the arguments unchecked; null strings are allowed, and equals and hashCode handle
     * them through Objects.
     */
    TokenEntity(String accessToken,
                long expiresIn,
                String expires,
                String consumerNumber,
                String tokenType) {
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.expires = expires;
        this.consumerNumber = consumerNumber;
        this.tokenType = tokenType;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain TokenEntity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenEntity that = (TokenEntity) o;
        return expiresIn == that.expiresIn &&
                Objects.equals(accessToken, that.accessToken) &&
                Objects.equals(expires, that.expires) &&
                Objects.equals(consumerNumber, that.consumerNumber) &&
                Objects.equals(tokenType, that.tokenType);
    }

    @Override public int hashCode() {

        // Hashes the same five fields that equals compares, so equal entities always get equal
        // hash codes.
        return Objects.hash(accessToken, expiresIn, expires, consumerNumber, tokenType);
    }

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

    @Override public String toString() {
        return "TokenEntity{" +
                "accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", expires='" + expires + '\'' +
                ", consumerNumber='" + consumerNumber + '\'' +
                ", tokenType='" + tokenType + '\'' +
                '}';
    }

    /**
     * A mutable, fluent builder; every setter returns this for chaining. For example,
     * builder().accessToken("a").build() gives expiresIn 0 and null for expires, consumerNumber
     * and tokenType.
     */
    public static class Builder {

        private String accessToken;
        private long expiresIn;
        private String expires;
        private String consumerNumber;
        private String tokenType;

        Builder() {
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder tokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        public TokenEntity build() {
            // The argument order must match the constructor; four of the five parameters are
            // Strings, so swapping two of them would still compile.
            return new TokenEntity(accessToken,
                Builder.this.expiresIn,
                expires,
                consumerNumber,tokenType
            );
        }

        public Builder consumerNumber(String consumerNumber) {
            this.consumerNumber = consumerNumber;
            return this;
        }

        public Builder expires(String expires) {
            this.expires = expires;
            return this;
        }

        /**
         * The builder holds state until build, and each build call returns a new entity with the
         * values set so far.
         */
        public Builder expiresIn(long expiresIn) {
            this.expiresIn = expiresIn;
            return this;
        }

        @Override public String toString() {
            return "TokenEntityBuilder(" +
                "accessToken=" + this.accessToken +
                ", expiresIn=" + this.expiresIn +
                ", expires=" + this.expires +
                ", consumerNumber=" + this.consumerNumber +
                ")";
        }
    }
}
