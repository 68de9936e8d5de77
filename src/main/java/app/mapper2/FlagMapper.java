/*
 * Translates amenity code strings into Amenity enum values. parseFlags sends a nullable list
 * through the private parseFlag switch and keeps order and length, so each input code yields
 * exactly one Amenity.
 */
package app.mapper2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.solmerix.Amenity;

import kotlin.collections.CollectionsKt;

public final class FlagMapper {

    /**
     * Matches the exact, case-sensitive code, so text not listed here, such as "wifi" or "SAUNA",
     * gives Amenity.UNKNOWN rather than failing. The argument must not be null, because a switch
     * on a null String throws NullPointerException.
     */
    private final Amenity parseFlag(@NonNull String flag) {
        switch (flag) {
            case "DISABLE":
                return Amenity.DISABLE;
            case "SHOWER":
                return Amenity.SHOWER;
            case "NEWSMAG":
                return Amenity.NEWSMAG;
            case "INTERNT":
                return Amenity.INTERNT;
            case "NOSMOKE":
                return Amenity.NOSMOKE;
            case "ALCOHOL":
                return Amenity.ALCOHOL;
            case "FLTINFO":
                return Amenity.FLTINFO;
            case "TV":
                return Amenity.TV;
            case "CNN":
                return Amenity.CNN;
            case "DMC":
                return Amenity.DMC;
            case "FAX":
                return Amenity.FAX;
            case "TEL":
                return Amenity.TEL;
            case "CONF":
                return Amenity.CONF;
            case "WIFI":
                return Amenity.WIFI;
            case "NODMC":
                return Amenity.NODMC;
            case "REFRESH":
                return Amenity.REFRESH;
            case "AIRCON":
                return Amenity.AIRCON;
        }

        // This is reached for every unmatched code, so the output list never drops entries.
        return Amenity.UNKNOWN;
    }

    @NonNull
    public final List<Amenity> parseFlags(@Nullable List<String> flags) {
        return flags == null ? CollectionsKt.emptyList() : flags.stream().map(this::parseFlag)
                .collect(Collectors.toList());
    }

    @Inject
    public FlagMapper() {
    }
}
