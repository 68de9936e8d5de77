package app.cybelia;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CybeliaTrackApi {

    /**
     * The media segment is either empty or starts with "/media/", so it follows the stream id
     * directly.
     */
    @GET("track/widget/{widget_hash_code}/stream/{stream_id}{media}/{action}.gif")
    io.reactivex.Completable trackWidgetAction(
            @Path("widget_hash_code") String widgetHashCode,
            @Path("stream_id") String streamId,
            @Path(value = "media", encoded = true) String media,
            @Path("action") String action,
            @Query("auth_token") String authToken,
            @Query("pics") String position);
}
