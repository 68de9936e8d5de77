package com.dorvomex.sdk.maps.implementation;

import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.c;
import com.dorvomex.sdk.maps.model.BeaconRegion;

import java.io.IOException;

public class DefaultBeaconRegion implements BeaconRegion {

    /**
     * The boxed Integer fields stay null when the JSON omits them, so callers must handle null.
     */
    private String uuid;
    private Integer majorId;
    private Integer minorId;

    @Override
    public String getUuid() {
        return this.uuid;
    }

    @Override
    public Integer getMajorId() {
        return this.majorId;
    }

    @Override
    public Integer getMinorId() {
        return this.minorId;
    }

    /**
     * Read-only adapter: write always throws IOException.
     */
    public static class DefaultBeaconRegionDeserializer extends s<DefaultBeaconRegion> {
        @Override
        public void write(c out, DefaultBeaconRegion value) throws IOException {
            throw new IOException("Shouldn't get here");
        }

        @Override
        public DefaultBeaconRegion read(JsonReader in) throws IOException {
            final DefaultBeaconRegion defaultBeaconRegion = new DefaultBeaconRegion();

            in.c();
            while (in.e()) {
                String name = in.g();
                // Matching is exact and case-sensitive. Names other than the three listed are
                // passed to in.n() and not stored.
                switch (name) {
                    case "uuid":
                        defaultBeaconRegion.uuid = in.h();
                        break;
                    case "majorId":
                        defaultBeaconRegion.majorId = in.m();
                        break;
                    case "minorId":
                        defaultBeaconRegion.minorId = in.m();
                        break;
                    default:
                        in.n();
                        break;
                }
            }
            in.d();
            return defaultBeaconRegion;
        }
    }
}
