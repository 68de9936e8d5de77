package app.auth;

import java.util.Objects;

import s7.c_2;

public class TokenDto {

    @c_2("access_token")
    private String accessToken;

    @c_2("token_type")
    private String tokenType;

    @c_2("expires_in")
    private long expiresIn;

    @c_2(".expires")
    private String expires;

    @c_2("consumerNumber")
    private String consumerNumber;

    /**
     * Compares all five fields, including expires, which has no getter. hashCode uses the same
     * five fields, so equal tokens hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenDto tokenResponse = (TokenDto) o;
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
        // The output includes accessToken in full.
        return "TokenDto(" +
                "accessToken=" + accessToken +
                ", tokenType=" + tokenType +
                ", expiresIn=" + expiresIn +
                ", expires=" + expires +
                ", consumerNumber=" + consumerNumber +
                ')';
    }

}
