/*
 * The base location with the common descriptive string fields and an attribute map, plus a
 * display-name helper. Its static deserialize method is the shared first step of the building,
 * floor and airport deserializers. They pass each property name to it and handle the name
 * themselves only when it returns false.
 */
package com.dorvomex.sdk.maps.implementation;

import android.content.res.Resources;

import com.google.gson.stream.JsonReader;
import com.dorvomex.sdk.R;
import com.dorvomex.sdk.maps.model.Location;

import java.io.IOException;
import java.util.Map;

public class DefaultLocation implements Location {

    protected String id;
    protected String name;
    protected String details;
    protected String address;
    protected String phone;
    protected String website;
    protected String category;
    protected String keywords;
    protected String access;
    protected String bearing;
    protected Map<String, String> attributes;

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDetails() {
        return this.details;
    }
    @Override
    public String getWebsite() { return this.website; }

    @Override
    public String getPhone() {
        return this.phone;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    public String getBearing() { return this.bearing; }

    @Override
    public String getKeywords() {
        return this.keywords;
    }

    @Override
    public String getAccess() {
        return this.access;
    }

    @Override
    public String getAddress() {
        return this.address;
    }

    @Override
    public Map<String, String> getAttributes() {
        return this.attributes;
    }

    @Override
    public boolean hasDetails() {
        // True only for non-null, non-empty details; a details value of " " still counts.
        return getDetails() != null && getDetails().length() != 0;
    }

    @Override
    public String getNameWithOptionalDetails(Resources resources) {
        if (hasDetails()) {
            // The resource format receives the name first and the details second.
            return resources.getString(R.string.ll_levels_item_floor_hyphen_details, getName(), getDetails());
        }
        else {
            return getName();
        }
    }

    @Override
    public String toString() {
        return String.format("Location [id: %s name: %s]", this.id, this.name);
    }

    /**
     * Returns true when it consumed the value for a known key and false without touching the
     * reader otherwise. A false result leaves the caller responsible for reading or skipping the
     * value. Gson's nextString returns a JSON number in its string form, so "bearing": 90 is
     * stored as "90". A JSON null for any of these keys makes nextString throw.
     */
    public static boolean deserialize(JsonReader in, String s, DefaultLocation defaultLocation) throws IOException {
        switch (s) {
            case "id":
                defaultLocation.id = in.nextString();
                return true;
            case "name":
                defaultLocation.name = in.nextString();
                return true;
            case "details":
                defaultLocation.details = in.nextString();
                return true;
            case "address":
                defaultLocation.address = in.nextString();
                return true;
            case "website":
                defaultLocation.website = in.nextString();
                return true;
            case "phone":
                defaultLocation.phone = in.nextString();
                return true;
            case "category":
                defaultLocation.category = in.nextString();
                return true;
            case "keywords":
                defaultLocation.keywords = in.nextString();
                return true;
            case "access":
                defaultLocation.access = in.nextString();
                return true;
            case "bearing":
                defaultLocation.bearing = in.nextString();
                return true;
            default:
                // An unrecognised name leaves the value unread for the caller.
                return false;
        }
    }

}
