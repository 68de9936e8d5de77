/*
 * Converts a nullable list of guide transfer objects into Guide label and URL pairs, one per
 * element and in the same order.
 */
package app.mapper2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.dto.GuideDto;
import app.solmerix.Guide;

import kotlin.collections.CollectionsKt;

public final class PairListMapper {
    
    @NonNull
    public final List<Guide> mapList(@Nullable List<GuideDto> input) {
        // A null input gives an empty list, so callers can iterate the result without a null
        // check.
        return input == null
                ? CollectionsKt.emptyList() :
                input.stream()
                        .map(item -> new Guide(item.getLabel(), item.getUrl()))
                        .collect(Collectors.toList());
    }

    @Inject
    public PairListMapper() {
    }
}
