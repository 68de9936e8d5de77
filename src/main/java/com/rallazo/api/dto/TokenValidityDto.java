/*
 * Holds a token id with its validity window as Gson reads them from "TokenId", "ValidFrom" and
 * "ValidTo". The bounds stay raw strings, and only the id has a getter.
 */
package com.rallazo.api.dto;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Data model for TokenValidity Dto
 */
public class TokenValidityDto {

    @SerializedName("TokenId")
    private int tokenId;

    @SerializedName("ValidFrom")
    private String validFrom;

    @SerializedName("ValidTo")
    private String validTo;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TokenValidityDto that = (TokenValidityDto) o;
        // Compares all three fields; Objects.equals lets two null bounds match.
        return tokenId == that.tokenId && Objects.equals(validFrom, that.validFrom)
                && Objects.equals(validTo, that.validTo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tokenId, validFrom, validTo);
    }

    public int getTokenId() {
        return tokenId;
    }
}
