package images;

import app.inventory.UserGeneratedImage;

import io.reactivex.Single;

import java.util.List;

/**
 * The source of the images of a photo stream.
 */
public interface ImagesService {

    /** The photos of the stream tagged with this tag (a lounge's code). */
    Single<List<UserGeneratedImage>> streamImages(String tag);
}
