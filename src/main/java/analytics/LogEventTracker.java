package analytics;

import android.util.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.prompt.AnalyticsEvent;
import app.prompt.Screen;

/**
 * The app's EventTracker: no analytics service is named in the code, so each event and screen
 * view goes to the log.
 */
@Singleton
public class LogEventTracker implements EventTracker {

    private static final String TAG = "Analytics";

    @Inject
    public LogEventTracker() {
    }

    @Override
    public void track(AnalyticsEvent event) {
        Log.i(TAG, event.getClass().getSimpleName());
    }

    @Override
    public void track(Screen screen) {
        Log.i(TAG, "screen " + screen.getName() + (screen.getDetail() != null ? " " + screen.getDetail() : ""));
    }
}
