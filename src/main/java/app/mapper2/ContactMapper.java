/*
 * Turns a home legal transfer object into a SolmeRixDisclaimer built from its two disclaimer
 * texts. Each text is unwrapped from its PhoneDto holder through getValue.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import java.util.Optional;

import javax.inject.Inject;

import app.dto.HomeDisclaimerDto;
import app.dto.HomeLegalDto;
import app.dto.PhoneDto;
import app.solmerix.SolmeRixDisclaimer;

public final class ContactMapper {

    @Nullable
    public final SolmeRixDisclaimer map(@Nullable HomeLegalDto input) {
        // Null at either level, the legal object or its disclaimer, yields null instead of a
        // disclaimer.
        if (input == null) {
            return null;
        }
        HomeDisclaimerDto terms = input.getDisclaimerDto();
        return terms == null
                ? null :
                new SolmeRixDisclaimer(
                        Optional.ofNullable(terms.getSolmeRixDisclaimerTextDto()).map(PhoneDto::getValue).orElse(null),
                        Optional.ofNullable(terms.getWebViewDisclaimerTextDto()).map(PhoneDto::getValue).orElse(null)
                );
    }

    @Inject
    public ContactMapper() {
    }
}
