package app.mapper2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import app.dto.InventoryItemExtendedDataDto;
import app.solmerix.InventoryItemExtendedData;

/** An item's extended data: each API key lands in its own field, and the guest limit is read as a number. */
public class ParsedMapperTest {

    @Test
    public void eachKeyLandsInItsField() {
        InventoryItemExtendedData data = new ParsedMapper().map(
                new InventoryItemExtendedDataDto("BO-17", "VOUCHER", "3", "true", "BandA"));

        assertEquals(new InventoryItemExtendedData("BO-17", "true", 3, "VOUCHER", "BandA"), data);
    }

    @Test
    public void missingDataGivesNone() {
        assertNull(new ParsedMapper().map(null));
        assertNull(new ParsedMapper().map(new InventoryItemExtendedDataDto()).getMaxGuests());
    }
}
