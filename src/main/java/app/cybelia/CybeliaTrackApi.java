package app.cybelia;

import dr.f_2;
import dr.s_2;
import dr.t_2;

public interface CybeliaTrackApi {

    /**
     * The media segment is either empty or starts with "/media/", so it follows the stream id
     * directly.
     */
    @f_2("track/widget/{widget_hash_code}/stream/{stream_id}{media}/{action}.gif")
    pn.b_2 trackWidgetAction(
            @s_2("widget_hash_code") String widgetHashCode,
            @s_2("stream_id") String streamId,
            @s_2(value = "media", encoded = true) String media,
            @s_2("action") String action,
            @t_2("auth_token") String authToken,
            @t_2("pics") String position);
}
