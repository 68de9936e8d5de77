package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.Title;
import app.solmerix.SolmeRixTitle;

public final class SummaryMapper {

    /**
     * Null input maps to null; fields pass through in constructor order with no defaults filled
     * in.
     */
    @Nullable
    public final SolmeRixTitle map(@Nullable Title input) {
        return input == null ? null : new SolmeRixTitle(
                input.getDescription(),
                input.getHeading(),
                input.getHeadingPrefix(),
                input.getType());
    }

    @Inject
    public SummaryMapper() {
    }
}
