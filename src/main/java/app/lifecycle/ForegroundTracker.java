package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import logging.Logger;

/**
 * Listens to activity lifecycle callbacks to track when the application
 * moves to the foreground or background.
 * <p>
 * When no activity resumes within 6 seconds of a pause, the callbacks
 * are told that the app went idle; the first resume after that asks
 * the callbacks to show a prompt.
 */

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started but not yet stopped; zero means the app is in the background.
     */
    private int foregroundCount = 0;

    /**
     * Binds to the Looper of the constructing thread, so it must be created on a thread that has
     * one.
     */
    private Handler handler = new Handler();
    private boolean activityResumed = false;
    private boolean activityPaused = false;
    /**
     * One shared instance, so removeCallbacks can cancel the pending check.
     */
    private Runnable checkRunnable = () -> onDelayedCheck();
    private Application application;
    private final PromptTrigger callbacks;

    public ForegroundTracker(Application application, PromptTrigger callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    // Runs after the pause delay; still paused means no activity has resumed since
    private void onDelayedCheck() {
        if (activityResumed && activityPaused) {
            // Cleared so that the next resume shows the prompt.
            activityResumed = false;
            onIdle();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activityPaused = true;
        // Only one check stays pending, and the six seconds restart from the latest pause.
        handler.removeCallbacks(checkRunnable);
        handler.postDelayed(checkRunnable, 6000);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        activityPaused = false;

        // The first resume ever, and the first after an idle, prompt; switching activities within
        // six seconds does not.
        if (!activityResumed) {
            onResumedPrompt(activity);
        }
        activityResumed = true;
        handler.removeCallbacks(checkRunnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

        if (foregroundCount == 0) {
            Logger.log("Foregrounded");
        }

        foregroundCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {

        foregroundCount--;
        if (foregroundCount == 0) {
            Logger.log("Backgrounded");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private void onIdle() {
        callbacks.onIdle();
    }

    private void onResumedPrompt(Activity activity) {
        callbacks.showPrompt(activity);
    }

    public void register() {
        application.registerActivityLifecycleCallbacks(this);
    }
}
