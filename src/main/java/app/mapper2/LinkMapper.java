/*
 * Builds HomepageCarouselItemExtendedData from a start-location extended-data transfer object,
 * carrying over its source and source name.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.StartLocationExtendedDataDto;
import app.solmerix.HomepageCarouselItemExtendedData;

public final class LinkMapper {

    @Nullable
    public final HomepageCarouselItemExtendedData map(@Nullable StartLocationExtendedDataDto input) {
        // Returns null for a null input instead of an object with empty fields.
        return input == null ? null :
                new HomepageCarouselItemExtendedData(
                        input.getSource(),
                        input.getSourceName()
                );
    }

    @Inject
    public LinkMapper() {
    }
}
