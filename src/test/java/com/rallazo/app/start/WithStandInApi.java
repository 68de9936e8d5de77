package com.rallazo.app.start;

import android.app.Activity;
import android.os.HandlerThread;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import app.inventory.Airport;
import app.inventory.VisitOutcome;
import java.util.ArrayList;
import com.rallazo.app.ui.select_terminal.view.SelectTerminalActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A job test class's API stand-in: started before its first test, stopped after its last. */
public abstract class WithStandInApi {

    protected static StandInApi api;

    @BeforeClass
    public static void startApi() {
        api = StandInApi.start();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    /**
     * Pauses the screens that the test left resumed, as when the member leaves the app. Robolectric keeps
     * them, and the app's logout events are process-wide: a login screen left resumed would consume the
     * next test's session expiry.
     */
    @After
    public void pauseScreens() {
        for (Activity screen : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))) {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        }
    }

    /**
     * Ends the handler threads that the test's app started for its schedulers, as the system does when it
     * ends the app's process. Robolectric keeps them, and each wakes now and then: hundreds of them, left
     * from earlier tests, would take the machine's time.
     */
    @After
    public void endSchedulerThreads() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && thread.getName().equals("LOOPER_SCHEDULER")) {
                ((HandlerThread) thread).quit();
            }
        }
    }

    /** Launches the app, signs the seed member in and passes the welcome screens to the home tab. */
    protected static AppDriver signedInAtHome(String member) throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(member, api.password(member));
        app.start(app.launcher());
        app.steps("Next;Next;Done;Done;OK");
        return app;
    }

    /** Opens the airport's terminals as a tapped search result or favourite does. */
    protected static void openAirport(AppDriver app, String locationId) throws Exception {
        Airport airport = Airport.newBuilder().setLocationId(locationId).setType(VisitOutcome.Allowed.INSTANCE).build();
        app.start(SelectTerminalActivity.launcher.createIntent(app.top(), airport));
    }
}
