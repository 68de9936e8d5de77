/*
 * Retrofit interface with RxJava return types: one tracking call and two stream lookups. Every
 * call passes the auth token as a query parameter.
 */
package app.cybelia;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface CybeliaTrackApi {

    /**
     * The media segment is sent encoded, so its slashes stay path separators. An empty media gives
     * stream/{id}/{action}.gif, and "/media/7" gives stream/{id}/media/7/{action}.gif.
     */
    @GET("track/widget/{widget_hash_code}/stream/{stream_id}{media}/{action}.gif")
    io.reactivex.Completable trackWidgetAction(
            @Path("widget_hash_code") String widgetHashCode,
            @Path("stream_id") String streamId,
            @Path(value = "media", encoded = true) String media,
            @Path("action") String action,
            @Query("auth_token") String authToken,
            @Query("pics") String position);

    /** The stream of photos tagged with this tag (a lounge's code). */
    @GET("streams/bytag/{tag}")
    io.reactivex.Single<CybeliaStreamRef> getStreamByTag(
            @Path("tag") String tag,
            @Query("auth_token") String authToken,
            @Query("version") String version);

    /** The stream's photos, newest first. */
    @GET("streams/{stream_id}/media/recent")
    io.reactivex.Single<List<CybeliaImage>> getStreamMedia(
            @Path("stream_id") String streamId,
            @Query("auth_token") String authToken,
            @Query("version") String version);
}
