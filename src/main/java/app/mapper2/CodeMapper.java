/*
 * Converts a location extended-data transfer object into LocationExtendedData, passing its IATA
 * and back-office codes through unchanged. The injectable constructor lets a dependency-injection
 * graph supply it.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.LocationExtendedDataDto;
import app.solmerix.LocationExtendedData;

public final class CodeMapper {

    @Nullable
    public final LocationExtendedData map(@Nullable LocationExtendedDataDto input) {
        // A null input yields null rather than an object with empty codes.
        return input == null ? null :
                new LocationExtendedData(
                        input.getCodeIata(),
                        input.getCodeBackoffice()
                );
    }

    @Inject
    public CodeMapper() {
    }
}
