package app.cybelia;

import javax.inject.Inject;

import app.inventory.UserGeneratedImage;
import images.ImagesService;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public class CybeliaStreamSource implements ImagesService {
    private final CybeliaTrackApi api;
    private final String authToken;
    private final String version;

    /**
     * Both string parameters are plain String, so swapping the API key and the API version still
     * compiles.
     */
    @Inject
    public CybeliaStreamSource(String authToken, CybeliaTrackApi api, String version) {
        this.authToken = authToken;
        this.api = api;
        this.version = version;
    }

    /** Looks the stream up by its tag, then fetches its photos. */
    @Override
    public Single<List<UserGeneratedImage>> streamImages(String tag) {
        return api.getStreamByTag(tag, authToken, version)
                .flatMap(stream -> api.getStreamMedia(stream.getStreamId(), authToken, version)
                        .map(images -> toUserImages(images, stream.getStreamId())));
    }

    private static List<UserGeneratedImage> toUserImages(List<CybeliaImage> images, String streamId) {
        List<UserGeneratedImage> out = new ArrayList<>(images.size());
        for (CybeliaImage image : images) {
            out.add(new UserGeneratedImage(image.getMobileUrl(), image.getOriginalUrl(), image.getId(), streamId));
        }
        return out;
    }
}
