/*
 * Copies the four text fields of an inventory item collateral transfer object into
 * InventoryItemCollateral: additional info, conditional info, heading and opening hours.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.InventoryItemCollateralDto;
import app.solmerix.InventoryItemCollateral;

public final class DetailMapper {

    @Nullable
    public final InventoryItemCollateral map(@Nullable InventoryItemCollateralDto input) {
        // Null input maps to null, and null fields are passed on as they are.
        return input == null ? null :
                new InventoryItemCollateral(
                        input.getAdditionalInfo(),
                        input.getConditionalInfo(),
                        input.getHeading(),
                        input.getOpeningHours()
                );
    }

    @Inject
    public DetailMapper() {
    }
}
