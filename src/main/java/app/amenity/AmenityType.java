package app.amenity;

import s7.c_2;

public enum AmenityType {
    @c_2("DISABLE")
    DISABLE,
    @c_2("CNN")
    CNN,
    @c_2("TV")
    TV,
    /**
     * For INTERNET the annotation value is INTERNT; every other constant's value matches its name.
     */
    @c_2("INTERNT")
    INTERNET,
    @c_2("NOSMOKE")
    NOSMOKE,
    @c_2("REFRESH")
    REFRESH,
    @c_2("NODMC")
    NODMC,
    @c_2("AIRCON")
    AIRCON,
    @c_2("SHOWER")
    SHOWER,
    @c_2("ALCOHOL")
    ALCOHOL,
    @c_2("NEWSMAG")
    NEWSMAG,
    @c_2("FLTINFO")
    FLTINFO,
    @c_2("TEL")
    TEL,
    @c_2("CONF")
    CONF,
    @c_2("DMC")
    DMC,
    @c_2("FAX")
    FAX,
    @c_2("WIFI")
    WIFI,
}
