/*
 * Maps a nullable list of image transfer objects to Image objects in the same order. Alt text,
 * content type, width, height and URL are copied from each element.
 */
package app.mapper2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.dto.ImageDto;
import app.solmerix.Image;

import kotlin.collections.CollectionsKt;

public final class ItemListMapper {

    @NonNull
    public final List<Image> mapList(@Nullable List<ImageDto> input) {
        // A null list becomes an empty list. Each element's getters are called directly, so the
        // elements are expected to be non-null.
        return input == null
                ? CollectionsKt.emptyList() :
                input.stream()
                        .map(item -> new Image(
                                item.getAltText(),
                                item.getContentType(),
                                item.getWidth(),
                                item.getHeight(),
                                item.getUrl()))
                        .collect(Collectors.toList());
    }

    @Inject
    public ItemListMapper() {
    }
}
