/*
 * Gson-mapped holder for an access-token response: each SerializedName maps one JSON key onto a
 * private field, and with no setters or constructor shown, Gson fills the fields reflectively.
 * Equality and hashing cover all five fields, and toString prints every field as it was received.
 */
package app.auth;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class TokenDto {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("expires_in")
    private long expiresIn;

    /**
     * The key begins with a dot, so it cannot be a Java field name and needs this mapping; it has
     * no getter and is read only by equals, hashCode and toString.
     */
    @SerializedName(".expires")
    private String expires;

    @SerializedName("consumerNumber")
    private String consumerNumber;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenDto tokenResponse = (TokenDto) o;
        // The primitive expiresIn is compared directly, while Objects.equals treats two null
        // strings as equal, so two empty responses compare equal.
        return expiresIn == tokenResponse.expiresIn &&
                Objects.equals(accessToken, tokenResponse.accessToken) &&
                Objects.equals(tokenType, tokenResponse.tokenType) &&
                Objects.equals(expires, tokenResponse.expires) &&
                Objects.equals(consumerNumber, tokenResponse.consumerNumber);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accessToken, tokenType, expiresIn, expires, consumerNumber);
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getConsumerNumber() {
        return consumerNumber;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getTokenType() {
        return tokenType;
    }

    @Override
    public String toString() {
        return "TokenDto(" +
                "accessToken=" + accessToken +
                ", tokenType=" + tokenType +
                ", expiresIn=" + expiresIn +
                ", expires=" + expires +
                ", consumerNumber=" + consumerNumber +
                ')';
    }

}
