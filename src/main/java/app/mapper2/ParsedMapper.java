/*
 * Converts an inventory item extended-data transfer object into InventoryItemExtendedData. Most
 * fields are copied as they are, and the textual maximum guest count becomes an Integer.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import java.util.Optional;

import javax.inject.Inject;

import app.dto.InventoryItemExtendedDataDto;
import app.solmerix.InventoryItemExtendedData;

public final class ParsedMapper {

    @Nullable
    public final InventoryItemExtendedData map(@Nullable InventoryItemExtendedDataDto input) {

        return input == null ? null : new InventoryItemExtendedData(
                input.getCodeBackoffice(),
                input.isGuestAllowed(),
                Optional.ofNullable(input.getMaxGuests()).map(Integer::parseInt).orElse(null),
                input.getRedemptionTypeCode(),
                input.getBand()
        );
    }

    @Inject
    public ParsedMapper() {
    }
}
