/*
 * Constants for amenity codes that Gson reads from and writes to JSON by their @SerializedName
 * values. Each value equals the constant's own name except INTERNET, whose JSON form is INTERNT.
 */
package app.amenity;

import com.google.gson.annotations.SerializedName;

public enum AmenityType {
    @SerializedName("DISABLE")
    DISABLE,
    @SerializedName("CNN")
    CNN,
    @SerializedName("TV")
    TV,
    /**
     * Gson matches only this annotation value, so renaming the constant leaves the JSON unchanged.
     */
    @SerializedName("INTERNT")
    INTERNET,
    @SerializedName("NOSMOKE")
    NOSMOKE,
    @SerializedName("REFRESH")
    REFRESH,
    @SerializedName("NODMC")
    NODMC,
    @SerializedName("AIRCON")
    AIRCON,
    @SerializedName("SHOWER")
    SHOWER,
    @SerializedName("ALCOHOL")
    ALCOHOL,
    @SerializedName("NEWSMAG")
    NEWSMAG,
    @SerializedName("FLTINFO")
    FLTINFO,
    @SerializedName("TEL")
    TEL,
    @SerializedName("CONF")
    CONF,
    @SerializedName("DMC")
    DMC,
    @SerializedName("FAX")
    FAX,
    @SerializedName("WIFI")
    WIFI,
}
