package images;

/**
 * The source of the images of a photo stream.
 */
public interface ImagesService {
}
