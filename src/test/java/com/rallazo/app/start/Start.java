package com.rallazo.app.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command's entry point (README, "Start"): Robolectric hosts an app only inside its JUnit
 * runner, so this runs {@link StartRun} through JUnitCore. The optional argument names a screen
 * (an activity's class name) or a deep link to drive to. The app's API is the stand-in server
 * (stubs/api-server), started here on a free local port that the "api_url" setting points the app
 * at; -Dmember names a seed member whom the run signs in on the login screen, and -Dtap the steps
 * done after that (see {@link AppDriver}).
 */
public final class Start {

    public static void main(String[] args) {
        System.setProperty(StartRun.TARGET, args.length > 0 ? args[0] : "");
        StandInApi api = StandInApi.start();
        String member = System.getProperty("member", "");
        if (!member.isEmpty()) {
            System.setProperty(StartRun.PASSWORD, api.password(member));
        }
        // Robolectric's native graphics (and so the PNG) run on x86-64 Linux only.
        boolean png = System.getProperty("os.arch").matches("amd64|x86_64");
        Result result = new JUnitCore().run(png ? StartRunScreenshot.class : StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
