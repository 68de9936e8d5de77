/*
 * Maps a guest price transfer object to GuestPriceInformation only when both the currency code and
 * the value are present.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.GuestPriceInformationDto;
import app.solmerix.GuestPriceInformation;

public final class PairMapper {

    @Nullable
    public final GuestPriceInformation map(@Nullable GuestPriceInformationDto input) {
        String currencyCode;
        String value;
        // The assignments inside the condition read each getter once. If the input, the currency
        // code or the value is null, the result is null, so a half-filled price is never built.
        return input == null ? null : (currencyCode = input.getCurrencyCode()) != null && (value = input.getValue()) != null
                ? new GuestPriceInformation(currencyCode, value)
                : null;

    }

    @Inject
    public PairMapper() {
    }
}
