/*
 * Turns each tracking event into a fire-and-forget request to the widget tracking endpoint, using
 * the widget hash and auth token fixed at construction.
 */
package app.cybelia;

import api.service.EventListener;

import app.version.TrackingEvent;

public class CybeliaTrackObserver implements EventListener {

    private final String widgetHash;
    private final CybeliaTrackApi api;
    private final String authToken;

    public CybeliaTrackObserver(String widgetHash, CybeliaTrackApi api, String authToken) {
        this.widgetHash = widgetHash;
        this.api = api;
        this.authToken = authToken;
    }

    @Override
    public void onEvent(TrackingEvent e) {
        // Runs on the io scheduler, and onErrorComplete turns any failure into completion. The
        // Disposable is not kept, so nothing reports or cancels the request.
        api.trackWidgetAction(widgetHash,
                e.getTarget(),
                toMediaPath(e.getLabel()),
                e.actionName(),
                authToken,
                e.getIndex())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .onErrorComplete()
                .subscribe();
    }

    /**
     * A null label drops the media part of the URL; label "42" becomes "/media/42".
     */
    private String toMediaPath(String mediaId) {
        return mediaId != null ? "/media/" + mediaId : "";
    }
}
