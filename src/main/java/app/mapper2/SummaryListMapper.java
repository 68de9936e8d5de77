/*
 * Maps a nullable list of video transfer objects to Video objects, copying alt text, content type,
 * width, height and URL for each element. It works the same way as the image list mapping.
 */
package app.mapper2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.dto.VideoDto;
import app.solmerix.Video;

import kotlin.collections.CollectionsKt;

public final class SummaryListMapper {

    @NonNull
    public final List<Video> mapList(@Nullable List<VideoDto> input) {
        // A null list yields an empty list, and the order and size of the input are kept.
        return input == null
                ? CollectionsKt.emptyList() :
                input.stream()
                        .map(item -> new Video(
                                item.getAltText(),
                                item.getContentType(),
                                item.getWidth(),
                                item.getHeight(),
                                item.getUrl()))
                        .collect(Collectors.toList());
    }

    @Inject
    public SummaryListMapper() {
    }
}
