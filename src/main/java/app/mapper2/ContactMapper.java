package app.mapper2;

import androidx.annotation.Nullable;

import java.util.Optional;

import javax.inject.Inject;

import app.dto.HomeDisclaimer;
import app.dto.HomeLegal;
import app.dto.PhoneDto;
import app.solmerix.SolmeRixDisclaimer;

public final class ContactMapper {

    /**
     * Returns null when the input or its terms are null.
     */
    @Nullable
    public final SolmeRixDisclaimer map(@Nullable HomeLegal input) {
        if (input == null) {
            return null;
        }
        HomeDisclaimer terms = input.getTerms();
        return terms == null
                ? null :
                new SolmeRixDisclaimer(
                        Optional.ofNullable(terms.getSolmeRix()).map(PhoneDto::getValue).orElse(null),
                        Optional.ofNullable(terms.getWebViewItem()).map(PhoneDto::getValue).orElse(null)
                );
    }

    @Inject
    public ContactMapper() {
    }
}
