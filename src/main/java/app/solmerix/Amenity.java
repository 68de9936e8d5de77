/*
 * Enumerates seventeen named amenity constants plus UNKNOWN; declaration order fixes each
 * constant's ordinal.
 */
package app.solmerix;

public enum Amenity {
    WIFI,
    DISABLE,
    CNN,
    TV,
    INTERNT,
    NOSMOKE,
    REFRESH,
    NODMC,
    AIRCON,
    SHOWER,
    ALCOHOL,
    NEWSMAG,
    FLTINFO,
    TEL,
    CONF,
    DMC,
    FAX,
    UNKNOWN
}
