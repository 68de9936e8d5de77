/*
 * Copies a title transfer object's description, heading, heading prefix and type into a
 * SolmeRixTitle, or returns null when the input is null.
 */
package app.mapper2;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import app.dto.TitleDto;
import app.solmerix.SolmeRixTitle;

public final class SummaryMapper {

    @Nullable
    public final SolmeRixTitle map(@Nullable TitleDto input) {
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
