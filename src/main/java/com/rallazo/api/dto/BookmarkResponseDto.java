/*
 * Holds the single integer favourite id that Gson reads from the "FavouriteId" key. Equality is by
 * value, so two responses with the same id compare equal.
 */
package com.rallazo.api.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Bookmark response DTO from the API. Contains only the id of the favourite.
 */
public final class BookmarkResponseDto {
    @SerializedName("FavouriteId")
    private int favouriteId;

    public final int getFavouriteId() {
        return favouriteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BookmarkResponseDto)) {
            return false;
        }
        BookmarkResponseDto that = (BookmarkResponseDto) o;
        return favouriteId == that.favouriteId;
    }

    @Override
    public int hashCode() {
        // The id itself serves as the hash, which matches equals comparing only that field.
        return favouriteId;
    }

    @Override
    public String toString() {
        return "BookmarkResponseDto(favouriteId=" + favouriteId + ")";
    }
}
