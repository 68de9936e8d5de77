package app.cybelia;

import javax.inject.Inject;

import images.ImagesService;

public class CybeliaStreamSource implements ImagesService {
    private final CybeliaTrackApi api;
    private final String widgetHash;
    private final String streamId;

    /**
     * Both string parameters are plain String, so swapping widget hash and stream id still
     * compiles.
     */
    @Inject
    public CybeliaStreamSource(String widgetHash, CybeliaTrackApi api, String streamId) {
        this.widgetHash = widgetHash;
        this.api = api;
        this.streamId = streamId;
    }

}
