package com.rallazo.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import com.google.android.material.snackbar.Snackbar;
import com.rallazo.app.ui.login.SignInJobTest;
import com.rallazo.app.ui.login.view.LoginActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import com.urbanairship.UAirship;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * Drives the app on Robolectric as a user does on a device. It keeps the task's back stack: an
 * activity the app starts opens on top (the one beneath is paused and stopped; the intent's
 * CLEAR_TASK, CLEAR_TOP and SINGLE_TOP flags act as Android's do), a finishing activity is
 * destroyed and hands its result to its caller, and the one beneath it resumes. A step taps a
 * text on screen or a view's id name (in the open dialog while one shows, as it keeps the screen
 * beneath from touches), types into a view by id name ({@code name=text}), presses {@code back}
 * or opens the app again from the launcher ({@code restart});
 * after each, the app settles and the driver follows what it started or finished.
 */
public final class AppDriver {

    /** A screen on the back stack: Android creates its activity only once it comes to the top. */
    private static final class Entry {
        final Intent intent;
        final String name;
        final int requestCode;
        final Activity caller;
        ActivityController<? extends Activity> controller;
        boolean resumed;

        Entry(Intent intent, String name, int requestCode, Activity caller) {
            this.intent = intent;
            this.name = name;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        Activity activity() {
            return controller == null ? null : controller.get();
        }

        void close() {
            if (controller != null) {
                controller.close();
            }
        }
    }

    private final Application app = ApplicationProvider.getApplicationContext();
    private final Deque<Entry> stack = new ArrayDeque<>();
    private final PrintStream out;
    /** An activity of the app, through whose shadow the started intents are read. */
    private Activity seen;
    private String member;
    private String password;
    /** The last intent for a result that no screen of the app handles (the camera), and its caller. */
    private ShadowActivity.IntentForResult outside;
    private Activity outsideCaller;
    /** The permission request already answered, so that it is not answered twice. */
    private ShadowActivity.PermissionsRequest answered;

    public AppDriver(PrintStream out) {
        this.out = out;
        // A device always has an Android ID (the experiments read it); Robolectric starts without one.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f4a21");
        // A new process holds none of the PendingIntents that the app caches in statics for Play services;
        // Robolectric keeps statics between tests, and a test's PendingIntents are gone in the next.
        for (String cached : List.of("locationPendingIntent", "geofencePendingIntent")) {
            try {
                Field field = com.rallazo.app.location.LocationJobIntentService.class.getDeclaredField(cached);
                field.setAccessible(true);
                field.set(null, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** On the login screen, the member is signed in (e-mail, password, sign in) and the biometric offer declined. */
    public AppDriver signingIn(String email, String password) {
        this.member = email;
        this.password = password;
        return this;
    }

    /** The launcher's intent, as the device's home screen sends it. */
    public Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** Starts the given intent as the device would, then follows the app until it settles. */
    public Activity start(Intent intent) throws Exception {
        open(intent, -1, top());
        showTop();
        advance();
        return top();
    }

    /** Closes every screen, as when the member swipes the app away; its stored data stays. */
    public void closeAll() {
        while (!stack.isEmpty()) {
            stack.pop().close();
        }
    }

    /** The activity on top of the back stack, or null when the app shows none. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().activity();
    }

    /** Runs the steps of -Dtap, separated by ';'. */
    public void steps(String steps) throws Exception {
        for (String step : steps.split(";")) {
            if (!step.isBlank()) {
                step(step.trim());
            }
        }
    }

    /**
     * One step: {@code back}, {@code restart} (the app swiped away and opened again from the
     * launcher, its stored data kept), {@code jobs} (the system runs the app's scheduled jobs, as
     * once their time has come), {@code broadcast:ACTION} and {@code language:QUALIFIER} (Android's
     * broadcasts to the app's receivers, see {@link #broadcastFromSystem}), {@code work} (the system runs
     * WorkManager's jobs, see {@link #runWorkManagerJobs}), {@code start=SCREEN} (the screen opened on top, as -Dstart names it),
     * {@code push:LINK} (a push's deep link opened, as Airship hands it to the app),
     * {@code permission:yes|no} (the permission dialog answered), {@code camera:FILE|cancel} (the camera answered),
     * {@code location} and {@code dwell:ID} (Play services reports the device's location, or a dwell in the
     * geofence ID, to the app), {@code notification} (the app's notification tapped),
     * {@code name=text} (typed into the view with that id name), or a text or id name to tap.
     */
    public void step(String step) throws Exception {
        out.println("Step: " + step);
        snackbars.clear();
        if (step.equals("restart")) {
            closeAll();
            start(launcher());
            return;
        }
        if (step.equals("rotate")) {
            // The top screen is made again from its saved state, as when the device is turned.
            stack.peek().controller.recreate();
            advance();
            return;
        }
        if (step.equals("jobs")) {
            Context context = ApplicationProvider.getApplicationContext();
            for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
                String service = job.getService().getClassName();
                out.println("Runs job: " + service);
                Robolectric.setupService(Class.forName(service).asSubclass(JobService.class)).onStartJob(null);
            }
            advance();
            return;
        }
        if (step.startsWith("broadcast:") || step.startsWith("language:")) {
            broadcastFromSystem(step);
            return;
        }
        if (step.equals("work")) {
            runWorkManagerJobs();
            advance();
            return;
        }
        if (step.startsWith("start=")) {
            start(StartRun.intent(step.substring(6)));
            return;
        }
        if (step.startsWith("push:")) {
            UAirship.shared().deepLink(step.substring(5));
            advance();
            return;
        }
        if (step.equals("location") || step.startsWith("dwell:")) {
            deliverFromPlayServices(step.equals("location") ? null : step.substring(6));
            advance();
            return;
        }
        if (step.equals("notification")) {
            List<android.app.Notification> posted = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications();
            if (posted.isEmpty()) {
                throw notOnScreen("no notification posted");
            }
            posted.get(0).contentIntent.send();
            advance();
            return;
        }
        if (top() == null) {
            throw new IllegalStateException("No screen shows for the step " + step);
        }
        if (step.startsWith("permission:")) {
            answerPermissionRequest(step.endsWith(":yes"));
            advance();
            return;
        }
        if (step.startsWith("camera:")) {
            answerCamera(step.substring(7));
            advance();
            return;
        }
        if (step.equals("biometric:yes") || step.equals("biometric:no")) {
            if (!answerBiometricPrompt((FragmentActivity) top(), step.endsWith("yes"))) {
                throw notOnScreen("no biometric prompt");
            }
            advance();
            return;
        }
        int eq = step.indexOf('=');
        if (step.equals("back")) {
            back();
        } else if (eq > 0) {
            View view = find(step.substring(0, eq), true);
            if (!(view instanceof TextView)) {
                throw notOnScreen("no text field with the id name " + step.substring(0, eq));
            }
            view.requestFocus();
            ((TextView) view).setText(step.substring(eq + 1));
        } else {
            View view = find(step, false);
            if (view == null && (view = find(window(), step, 0, false, false)) != null) {
                // Laid out but scrolled out of sight: the user scrolls it into view first.
                out.println("Scroll to: " + step);
                scrollIntoView(view);
            }
            if (view == null) {
                view = scrollListsTo(step);
            }
            if (view == null) {
                throw notOnScreen("nothing to tap called " + step);
            }
            View target = view;
            while (!target.hasOnClickListeners() && !target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            View tapped = target.hasOnClickListeners() || target.isClickable() ? target : view;
            if (tapped.isEnabled()) {
                tapped.performClick();
            } else {
                // A disabled view takes no touch.
                out.println("Not enabled: " + step);
            }
        }
        advance();
    }

    /**
     * Forgets WorkManager's instance, as the app's process ends: the app's next start initializes a new one, over
     * that start's own files. Robolectric keeps statics between tests, and a WorkManager kept from an earlier test
     * would work on that test's files.
     */
    public static void endWorkManager() throws ReflectiveOperationException {
        for (String instance : List.of("sDefaultInstance", "sDelegatedInstance")) {
            Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /**
     * The system starts the jobs that WorkManager gave JobScheduler (its SystemJobService, bound first, as the
     * system binds a job service), each with the job's extras, as once the job's time has come and its network
     * constraint holds. A started job leaves the pending list; WorkManager runs the job's work on its own threads,
     * holds back a periodic work whose period has not passed yet, and schedules the next run.
     */
    private void runWorkManagerJobs() {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (!job.getService().getClassName().equals(androidx.work.impl.background.systemjob.SystemJobService.class.getName())) {
                continue;
            }
            scheduler.cancel(job.getId());
            out.println("Runs work: " + job.getExtras().getString("EXTRA_WORK_SPEC_ID"));
            androidx.work.impl.background.systemjob.SystemJobService service =
                    Robolectric.setupService(androidx.work.impl.background.systemjob.SystemJobService.class);
            service.onBind(new Intent());
            service.onStartJob(new android.app.job.JobParameters(null, null, job.getId(), job.getExtras(),
                    new android.os.Bundle(), null, 0, false, false, false, null, null, null));
        }
    }

    /**
     * Answers the system's permission dialog that the top activity asked for: every permission asked is
     * granted ({@code permission:yes}) or refused ({@code permission:no}).
     */
    private void answerPermissionRequest(boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request == answered) {
            throw notOnScreen("no permission asked");
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_DENIED);
        }
        out.println("Permission " + (grant ? "granted: " : "refused: ") + String.join(", ", request.requestedPermissions));
        // As the system's answer does, the activity's request in flight ends, so that it can ask again.
        org.robolectric.util.ReflectionHelpers.setField(top(), "mHasCurrentPermissionsRequest", false);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /**
     * Answers the camera that the app opened ({@code camera:FILE}): the photo taken is the image in FILE,
     * handed back as the camera app does without an output file (a bitmap in the "data" extra);
     * {@code camera:cancel} closes the camera without a photo.
     */
    private void answerCamera(String photo) throws Exception {
        if (outside == null || !"android.media.action.IMAGE_CAPTURE".equals(outside.intent.getAction())) {
            throw notOnScreen("no camera open");
        }
        Intent data = null;
        if (!photo.equals("cancel")) {
            java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new File(photo));
            int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
            data = new Intent().putExtra("data",
                    Bitmap.createBitmap(pixels, image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888));
        }
        out.println("Camera " + (data == null ? "closed" : "photo: " + photo));
        ShadowActivity.IntentForResult camera = outside;
        outside = null;
        shadowOf(outsideCaller).callOnActivityResult(camera.requestCode,
                data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
    }

    /**
     * Not laid out yet: the user scrolls the screen's lists until a view showing the text is: a horizontal list
     * (a carousel) across, a vertical one down, and at each stop of a vertical list, the carousels it then shows.
     */
    private View scrollListsTo(String text) throws InterruptedException {
        return scrollListsTo(window(), text, false);
    }

    private View scrollListsTo(View root, String text, boolean carouselsOnly) throws InterruptedException {
        List<View> lists = new ArrayList<>();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collectLists(((ViewGroup) root).getChildAt(i), lists);
        }
        // The carousels first, as a user swipes what is on screen before scrolling on.
        lists.sort(java.util.Comparator.comparing(list -> !list.canScrollHorizontally(1)));
        for (View list : lists) {
            boolean across = list.canScrollHorizontally(1);
            if (!across && carouselsOnly) {
                continue;
            }
            for (int i = 0; i < 20; i++) {
                View view = across ? null : scrollListsTo(list, text, true);
                if (view != null) {
                    return view;
                }
                if (!(across ? list.canScrollHorizontally(1) : list.canScrollVertically(1))) {
                    break;
                }
                out.println((across ? "Scroll across to: " : "Scroll down to: ") + text);
                list.scrollBy(across ? list.getWidth() / 2 : 0, across ? 0 : list.getHeight() / 2);
                settle();
                view = find(list, text, 0, false, false);
                if (view != null) {
                    scrollIntoView(view);
                    return view;
                }
            }
        }
        return null;
    }

    private static void scrollIntoView(View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
    }

    private static void collectLists(View view, List<View> lists) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getVisibility() == View.VISIBLE) {
            lists.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else {
            top().onBackPressed();
        }
    }

    private IllegalStateException notOnScreen(String what) {
        print();
        return new IllegalStateException("Not on screen: " + what);
    }

    /**
     * Waits, up to half a minute on a slow machine, for the app to start a screen or show the given one,
     * then opens what it started (as {@link #advance}).
     */
    public void awaitScreen(Class<? extends Activity> screen) throws Exception {
        SignInJobTest.await(() -> screen.isInstance(top()) || shadowOf(top()).peekNextStartedActivityForResult() != null);
        advance();
    }

    /** Lets the app run until it starts and finishes no more activities. */
    public void advance() throws Exception {
        for (int round = 0; round < 40; round++) {
            settle();
            boolean changed = openStarted();
            changed |= closeFinished();
            if (!changed && !signInIfAsked()) {
                return;
            }
        }
    }

    private boolean signInIfAsked() throws Exception {
        if (member == null || !(top() instanceof LoginActivity)) {
            return false;
        }
        FragmentActivity login = (FragmentActivity) top();
        out.println("Signing in " + member);
        ((TextView) find("usernameEditText", true)).setText(member);
        ((TextView) find("passwordEditText", true)).setText(password);
        find("signIn", true).performClick();
        member = null;
        settle();
        // The app offers biometric sign-in once after a first sign-in: declined here.
        answerBiometricPrompt(login, false);
        return true;
    }

    /** Opens what the app started, oldest first (Robolectric keeps the started intents newest first). */
    private boolean openStarted() throws ClassNotFoundException {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(seen).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        Activity caller = top();
        for (ShadowActivity.IntentForResult next : started) {
            open(next.intent, next.requestCode, caller);
        }
        showTop();
        return !started.isEmpty();
    }

    /** Puts the intent's screen on the back stack as Android does; it is created once it is on top. */
    private void open(Intent intent, int requestCode, Activity caller) {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            out.println("Asks outside the app: " + intent);
            if (requestCode >= 0) {
                outside = new ShadowActivity.IntentForResult(intent, requestCode, null);
                outsideCaller = caller;
            }
            return;
        }
        ActivityInfo info = resolved.activityInfo;
        int flags = intent.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || info.launchMode != ActivityInfo.LAUNCH_MULTIPLE;
        Entry existing = null;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            closeAll();
        } else if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            existing = find(info.name);
            while (existing != null && stack.peek() != existing) {
                stack.pop().close();
            }
        } else if (singleTop && !stack.isEmpty() && stack.peek().name.equals(info.name)) {
            existing = stack.peek();
        }
        if (existing != null && singleTop && existing.controller != null) {
            out.println("New intent to " + info.name);
            existing.controller.newIntent(intent);
            return;
        }
        if (existing != null) {
            stack.pop().close();
        }
        if (!stack.isEmpty() && stack.peek().resumed) {
            stack.peek().controller.pause().stop();
            stack.peek().resumed = false;
        }
        stack.push(new Entry(intent, info.name, requestCode, caller));
    }

    /** Creates the top screen's activity, or resumes it, as it comes to the top. */
    private void showTop() throws ClassNotFoundException {
        if (stack.isEmpty()) {
            out.println("The app shows no screen");
            return;
        }
        Entry top = stack.peek();
        if (top.controller == null) {
            out.println("Starting " + top.name);
            top.controller = Robolectric.buildActivity(
                    Class.forName(top.name).asSubclass(Activity.class), top.intent);
            seen = top.activity();
            top.controller.setup();
        } else if (!top.resumed) {
            out.println("Back to " + top.name);
            top.controller.restart().resume();
        }
        top.resumed = true;
    }

    private Entry find(String activityName) {
        for (Entry entry : stack) {
            if (entry.name.equals(activityName)) {
                return entry;
            }
        }
        return null;
    }

    /** Destroys the finishing activities; the caller gets the result, and the one beneath comes to the top. */
    private boolean closeFinished() throws Exception {
        boolean any = false;
        for (Entry entry : new ArrayList<>(stack)) {
            if (entry.activity() == null || !entry.activity().isFinishing()) {
                continue;
            }
            any = true;
            out.println("Closing " + entry.name);
            stack.remove(entry);
            if (entry.requestCode >= 0 && entry.caller != null && !entry.caller.isDestroyed()) {
                ShadowActivity finished = shadowOf(entry.activity());
                shadowOf(entry.caller).callOnActivityResult(
                        entry.requestCode, finished.getResultCode(), finished.getResultIntent());
                // A snackbar the caller shows in answer, noted before the settling below outlasts it.
                shadowOf(Looper.getMainLooper()).idle();
                noteSnackbars(entry.caller.getWindow().getDecorView());
                // What the caller posts in answer runs before any activity is destroyed, as on a device.
                settle();
            }
            entry.close();
        }
        if (any) {
            showTop();
        }
        return any;
    }

    /** The member has granted location access and the device's GPS provider holds a fix at the given place. */
    public static void setDeviceLocation(double latitude, double longitude) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.LocationManager manager = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Play services answers the app as it would on a device, through the PendingIntent that the app gave it
     * (none: the app asked for nothing): the device's location (the GPS fix of -Dlocation) to the location
     * updates it requested, or, given a geofence's request id, a dwell in that geofence of the ones it added.
     * The receiver hands the intent on to a JobIntentService, which the system then runs on a worker thread
     * (Robolectric's JobScheduler keeps the job but drops its work). Prints the notifications posted.
     */
    private void deliverFromPlayServices(String geofenceId) throws Exception {
        android.location.Location fix = app.getSystemService(android.location.LocationManager.class)
                .getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
        Intent fillIn = new Intent();
        Class<?> receiver = com.rallazo.app.location.LocationBroadcastReceiver.class;
        if (geofenceId == null) {
            fillIn.putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT",
                    com.google.android.gms.location.LocationResult.create(List.of(fix)));
        } else {
            receiver = com.rallazo.app.location.GeofenceTransitionsBroadcastReceiver.class;
            android.os.Parcel geofence = android.os.Parcel.obtain();
            ((android.os.Parcelable) new com.google.android.gms.location.Geofence.Builder().setRequestId(geofenceId)
                    .setCircularRegion(fix.getLatitude(), fix.getLongitude(), 100).setExpirationDuration(-1)
                    .setTransitionTypes(4).setLoiteringDelay(0).build()).writeToParcel(geofence, 0);
            fillIn.putExtra("com.google.android.location.intent.extra.transition", 4)
                    .putExtra("com.google.android.location.intent.extra.geofence_list", new ArrayList<>(List.of(geofence.marshall())))
                    .putExtra("com.google.android.location.intent.extra.triggering_location", fix);
            geofence.recycle();
        }
        // The app's PendingIntents: location updates at request code 0, geofences at 1.
        android.app.PendingIntent target = android.app.PendingIntent.getBroadcast(app, geofenceId == null ? 0 : 1,
                new Intent(app, receiver).setPackage(app.getPackageName()).setAction(Intent.ACTION_VIEW),
                android.app.PendingIntent.FLAG_NO_CREATE | android.app.PendingIntent.FLAG_MUTABLE);
        if (target == null) {
            throw new IllegalStateException("The app gave Play services nothing for " + receiver.getSimpleName());
        }
        out.println("Play services sends: " + (geofenceId == null ? "location " + fix.getLatitude() + "," + fix.getLongitude() : "dwell in " + geofenceId));
        int sent = shadowOf(app).getBroadcastIntents().size();
        target.send(app, 0, fillIn);
        shadowOf(Looper.getMainLooper()).idle();
        runEnqueuedWork(shadowOf(app).getBroadcastIntents().get(sent));
        settle();
        for (android.app.Notification notification : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            // The app's notifications show their text in custom views, under the system's header (the app's name).
            List<String> texts = new ArrayList<>();
            collectTexts(notification.bigContentView.apply(app, new android.widget.FrameLayout(app)), texts);
            out.println("Notification on channel \"" + app.getSystemService(android.app.NotificationManager.class)
                    .getNotificationChannel(notification.getChannelId()).getName() + "\": title \""
                    + app.getPackageManager().getApplicationLabel(app.getApplicationInfo()) + "\", text " + texts);
        }
    }

    /**
     * Android sends a system broadcast to the receivers the app's manifest declares: {@code broadcast:ACTION}
     * (e.g. {@code MY_PACKAGE_REPLACED} once an update of the app is installed; "android.intent.action." is
     * implied for a name without a dot), or {@code language:QUALIFIER} (the member changes the device's
     * language in its settings, e.g. {@code fr-rFR}: the configuration changes, then {@code LOCALE_CHANGED}).
     * The work a receiver hands on to a JobIntentService then runs as the system runs it; the lines it
     * writes to the app's log print.
     */
    private void broadcastFromSystem(String step) throws Exception {
        String action = step.substring(step.indexOf(':') + 1);
        if (step.startsWith("language:")) {
            org.robolectric.RuntimeEnvironment.setQualifiers("+" + action);
            action = Intent.ACTION_LOCALE_CHANGED;
        }
        Intent intent = new Intent(action.contains(".") ? action : "android.intent.action." + action);
        out.println("Android sends: " + intent.getAction());
        int logged = org.robolectric.shadows.ShadowLog.getLogs().size();
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        runEnqueuedWork(intent);
        advance();
        // What the work wrote to the app's log (its own tag), as logcat shows it.
        List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
        for (org.robolectric.shadows.ShadowLog.LogItem item : logs.subList(Math.min(logged, logs.size()), logs.size())) {
            if ("App".equals(item.tag)) {
                out.println("Log: " + item.msg + (item.throwable == null ? "" : " (" + item.throwable + ")"));
            }
        }
    }

    /**
     * Runs the work that a receiver enqueued to a JobIntentService, as the system does on a worker
     * thread (Robolectric's JobScheduler keeps the job but drops its work, which is the intent the
     * receiver got and passed on).
     */
    private void runEnqueuedWork(Intent work) throws Exception {
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            Class<?> service = Class.forName(job.getService().getClassName());
            if (androidx.core.app.JobIntentService.class.isAssignableFrom(service)) {
                scheduler.cancel(job.getId());
                out.println("Runs work: " + service.getName());
                org.robolectric.android.controller.ServiceController<?> controller =
                        Robolectric.buildService(service.asSubclass(android.app.Service.class)).create();
                java.lang.reflect.Method onHandleWork = androidx.core.app.JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                onHandleWork.setAccessible(true);
                Throwable[] failed = new Throwable[1];
                Thread worker = new Thread(() -> {
                    try {
                        onHandleWork.invoke(controller.get(), work);
                    } catch (ReflectiveOperationException e) {
                        failed[0] = e.getCause();
                    }
                });
                worker.start();
                while (worker.isAlive()) {
                    shadowOf(Looper.getMainLooper()).idle();
                    worker.join(50);
                }
                controller.destroy();
                if (failed[0] != null) {
                    throw new IllegalStateException(failed[0]);
                }
            }
        }
    }

    /**
     * Lets the app settle: at least 20 rounds of its main looper's clock (half a second each), and then as long
     * as the app still has something going: background work running (see {@link #busyThreads}), a timer of its
     * RxJava schedulers that has not run yet (see {@link #pendingTimers}), or a message due on the main looper or on
     * another of its loopers (see {@link #busyLoopers}).
     * Those timers run in real time: while only they are awaited, the looper's clock follows the real time
     * that passes. Three minutes of real time are only a guard against an app that never settles: the run then
     * goes on and prints what it still waited for.
     */
    public static void settle() throws InterruptedException {
        long start = System.nanoTime();
        long lastRound = start;
        boolean onTimers = false;
        for (int round = 0; ; round++) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(onTimers ? Duration.ofNanos(now - lastRound) : Duration.ofMillis(500));
            lastRound = now;
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                noteSnackbars(screen.getWindow().getDecorView());
            }
            List<String> busy = awaitBackgroundWork(start + SETTLE_GUARD_NANOS);
            busy.addAll(busyLoopers());
            List<String> timers = pendingTimers();
            boolean looperIdle = shadowOf(Looper.getMainLooper()).isIdle();
            // Work handed to an executor other than RxJava's waits unseen until a thread takes it: as before, at
            // least 0.6 s of real time for it (a debounced search, then the store).
            if (round >= 19 && System.nanoTime() - start >= 600_000_000L && busy.isEmpty() && timers.isEmpty() && looperIdle) {
                return;
            }
            if (System.nanoTime() - start > SETTLE_GUARD_NANOS) {
                busy.addAll(timers);
                if (!looperIdle) {
                    busy.add("messages due on the main looper");
                }
                System.out.println("Not settled after " + SETTLE_GUARD_NANOS / 1_000_000_000L + " s, still waiting for: " + busy);
                return;
            }
            onTimers = round >= 19 && busy.isEmpty() && looperIdle;
            if (onTimers) {
                Thread.sleep(5);
            }
        }
    }

    private static final long SETTLE_GUARD_NANOS = 180_000_000_000L;

    /**
     * Waits until no other thread runs: the app's background work, its calls to the stand-ins and their answers
     * are done. Threads that only wait for events (selectors, the JVM's and the test runner's own) don't count.
     * Returns the threads still running when the deadline passes (none once the work is done).
     */
    private static List<String> awaitBackgroundWork(long deadline) throws InterruptedException {
        List<String> busy = busyThreads();
        for (int quiet = 0; quiet < 2 && System.nanoTime() < deadline; quiet = busy.isEmpty() ? quiet + 1 : 0) {
            Thread.sleep(2);
            busy = busyThreads();
        }
        return busy;
    }

    /**
     * The loopers other than the main one (a {@code HandlerThread}'s, such as the scheduler's LOOPER_SCHEDULER) that
     * have a message due or are running one: a message posted there waits unseen by {@link #busyThreads} until the
     * looper's thread takes it. A message due later on the looper's clock counts once that clock reaches it.
     */
    private static List<String> busyLoopers() {
        List<String> busy = new ArrayList<>();
        for (Looper looper : org.robolectric.shadows.ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper() && !shadowOf(looper).isIdle()) {
                busy.add("messages due on " + looper.getThread().getName() + "'s looper");
            }
        }
        return busy;
    }

    /** The trigger time, as first seen, of each timer in RxJava's scheduler pools. */
    private static final java.util.Map<Object, long[]> timersSeen = new java.util.WeakHashMap<>();

    /**
     * The timers that the app's RxJava schedulers hold and that have not run yet: a one-shot timer (a delay,
     * a debounce) until it has run, an endless interval (the check-in's countdown) until its first run. Like the
     * 20 rounds of the looper's clock, a step's result includes what is due within ten seconds of being set
     * going; a later timer (a reload after a minute) is not waited for. A disposed timer no longer counts.
     */
    private static List<String> pendingTimers() {
        List<String> pending = new ArrayList<>();
        long now = System.nanoTime();
        for (java.util.concurrent.ScheduledThreadPoolExecutor pool : rxSchedulerPools()) {
            for (Runnable task : pool.getQueue().toArray(new Runnable[0])) {
                java.util.concurrent.RunnableScheduledFuture<?> timer = (java.util.concurrent.RunnableScheduledFuture<?>) task;
                if (timer.isDone()) {
                    continue;
                }
                long due = now + timer.getDelay(java.util.concurrent.TimeUnit.NANOSECONDS);
                long[] seen;
                synchronized (timersSeen) {
                    seen = timersSeen.computeIfAbsent(timer, t -> new long[] {now, due});
                }
                // An executor's own periodic task has run once when its next time has moved on.
                boolean hasRun = timer.isPeriodic() && due > seen[1] + 1_000_000L;
                if (seen[1] - seen[0] <= 10_000_000_000L && !hasRun) {
                    pending.add("a timer due in " + Math.max(0, (due - now) / 1_000_000L) + " ms");
                }
            }
        }
        // The next ticks of intervals that have ticked once stand in those pools as one-shot timers: they don't count.
        synchronized (intervals) {
            for (java.util.Map.Entry<Runnable, int[]> interval : intervals.entrySet()) {
                // Disposed, the interval's worker is (and its scheduled tick cancelled).
                boolean disposed = org.robolectric.util.ReflectionHelpers.<io.reactivex.disposables.Disposable>getField(interval.getKey(), "this$0").isDisposed();
                for (int tick = 0; tick < interval.getValue()[1] && interval.getValue()[0] > 0 && !pending.isEmpty() && !disposed
                        && org.robolectric.util.ReflectionHelpers.<Long>getField(interval.getKey(), "periodInNanoseconds") <= 10_000_000_000L; tick++) {
                    pending.remove(pending.size() - 1);
                }
            }
        }
        return pending;
    }

    /**
     * RxJava's schedulers other than the computation one run an interval as a task that schedules its next tick
     * when it runs (a {@code Scheduler.Worker.PeriodicTask}): for each, how often it has run and how many of its
     * ticks are scheduled and not run yet.
     */
    private static final java.util.Map<Runnable, int[]> intervals = new java.util.WeakHashMap<>();

    static {
        io.reactivex.plugins.RxJavaPlugins.setScheduleHandler(run -> {
            if (!run.getClass().getName().equals("io.reactivex.Scheduler$Worker$PeriodicTask")) {
                return run;
            }
            synchronized (intervals) {
                intervals.computeIfAbsent(run, r -> new int[2])[1]++;
            }
            return () -> {
                synchronized (intervals) {
                    intervals.get(run)[0]++;
                    intervals.get(run)[1]--;
                }
                run.run();
            };
        });
    }

    /** The executors that RxJava's schedulers (computation, io, single, new thread) run their work and timers on. */
    @SuppressWarnings("unchecked")
    private static Set<java.util.concurrent.ScheduledThreadPoolExecutor> rxSchedulerPools() {
        try {
            Field pools = Class.forName("io.reactivex.internal.schedulers.SchedulerPoolFactory").getDeclaredField("POOLS");
            pools.setAccessible(true);
            return ((java.util.Map<java.util.concurrent.ScheduledThreadPoolExecutor, Object>) pools.get(null)).keySet();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Threads that stay runnable while they only wait for events: the JVM's own, selectors, the test runner's. */
    private static final Set<Thread> waiters = java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    private static List<String> busyThreads() {
        List<String> busy = new ArrayList<>();
        ThreadGroup root = Thread.currentThread().getThreadGroup();
        while (root.getParent() != null) {
            root = root.getParent();
        }
        Thread[] threads = new Thread[root.activeCount() + 32];
        int count = root.enumerate(threads, true);
        for (int i = 0; i < count; i++) {
            Thread thread = threads[i];
            if (thread == Thread.currentThread() || thread.getState() != Thread.State.RUNNABLE || waiters.contains(thread)) {
                continue;
            }
            StackTraceElement[] stack = thread.getStackTrace();
            if (stack.length == 0 || thread.getName().startsWith("surefire")
                    || stack[0].getMethodName().equals("waitForReferencePendingList")
                    || stack[0].getClassName().equals("sun.nio.ch.EPoll")) {
                waiters.add(thread);
            } else {
                busy.add(thread.getName() + " at " + stack[0]);
            }
        }
        return busy;
    }

    /** The messages of the snackbars shown since the last step: one is gone before the app settles. */
    public static final Set<String> snackbars = new LinkedHashSet<>();

    private static void noteSnackbars(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            List<String> texts = new ArrayList<>();
            collectTexts(view, texts);
            texts.stream().filter(text -> !text.isEmpty()).forEach(snackbars::add);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                noteSnackbars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The dialogs showing over the top activity, the latest last. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && owner(dialog.getContext()) == top()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    private static Activity owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Where a tap lands: the latest open dialog, which keeps the screen beneath from touches, or the top activity. */
    private View window() {
        List<Dialog> dialogs = dialogs();
        return dialogs.isEmpty() ? top().getWindow().getDecorView()
                : dialogs.get(dialogs.size() - 1).getWindow().getDecorView();
    }

    /** The view on screen with the given id name, or (unless byIdOnly) showing the given text. */
    public View find(String name, boolean byIdOnly) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return find(window(), name, id, byIdOnly, true);
    }

    private static View find(View view, String name, int id, boolean byIdOnly, boolean inSight) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (inSight && view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return null;
        }
        boolean matches = (id != 0 && view.getId() == id) || (!byIdOnly && (
                (view instanceof TextView && name.equalsIgnoreCase(((TextView) view).getText().toString().trim()))
                || (view.getContentDescription() != null && name.equalsIgnoreCase(view.getContentDescription().toString()))));
        if (matches) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), name, id, byIdOnly, inSight);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the top screen holds, in layout order, those scrolled out of sight included. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(top().getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Prints the top activity, its fragments and the texts on screen, an open dialog's included. */
    public void print() {
        Activity activity = top();
        if (activity == null) {
            out.println("The app shows no screen");
            return;
        }
        out.println("Activity: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        out.println("Texts on screen:");
        printTexts(activity.getWindow().getDecorView());
        snackbars.forEach(text -> out.println("Snackbar: " + text));
        for (Dialog dialog : dialogs()) {
            out.println("Dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment.isVisible()) {
                out.println(indent + "Fragment: " + fragment.getClass().getName());
                printFragments(fragment.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    private void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            if (shown.length() == 0 && view instanceof EditText && text.getHint() != null) {
                shown = "[" + text.getHint() + "]";
            }
            if (view instanceof android.widget.CompoundButton) {
                // A check box or switch shows its state (the rating's stars are check boxes).
                shown = (shown.length() > 0 ? shown + " " : "") + (((android.widget.CompoundButton) view).isChecked() ? "(on)" : "(off)");
            }
            if (shown.length() > 0) {
                out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof com.google.android.material.appbar.CollapsingToolbarLayout) {
            // It draws its title itself, with no text view.
            com.google.android.material.appbar.CollapsingToolbarLayout bar = (com.google.android.material.appbar.CollapsingToolbarLayout) view;
            if (bar.isTitleEnabled() && bar.getTitle() != null && bar.getTitle().length() > 0) {
                out.println("  CollapsingToolbarLayout: " + bar.getTitle());
            }
        }
        if (view instanceof WebView) {
            // The page is not fetched here: the address and headers the app loads it with.
            ShadowWebView web = shadowOf((WebView) view);
            out.println("  WebView: " + web.getLastLoadedUrl() + " headers " + web.getLastAdditionalHttpHeaders());
            out.println("  Page: " + page((WebView) view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    /**
     * The page a web view shows, fetched as the web view would (Robolectric's fetches nothing): from
     * a local server only (the stand-in), with the headers the app loaded it with; its status and text.
     */
    public static String page(WebView view) {
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        if (url == null || !url.startsWith("http://127.0.0.1")) {
            return "not fetched";
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (web.getLastAdditionalHttpHeaders() != null) {
                web.getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
            }
            int status = connection.getResponseCode();
            try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                return status + " " + html.replaceAll("<title>.*?</title>|<[^>]+>", " ").replaceAll("\\s+", " ").trim();
            }
        } catch (IOException e) {
            return e.toString();
        }
    }

    /** Draws the screen, with any open dialog over it dimmed, into a PNG. */
    public void writePng(File png) throws Exception {
        View root = top().getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : dialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream file = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        out.println("Screen written to " + png);
    }

    /**
     * Answers the biometric prompt showing over the activity as the member would: a recognised
     * finger, or the prompt's negative button. Robolectric shows no system prompt, so the app's own
     * callback, which the prompt holds, is called; false when no prompt is waiting.
     */
    public static boolean answerBiometricPrompt(FragmentActivity activity, boolean accept) throws Exception {
        Class<? extends ViewModel> type =
                Class.forName("androidx.biometric.BiometricViewModel").asSubclass(ViewModel.class);
        ViewModel prompt = new ViewModelProvider(activity).get(type);
        Field clientCallback = type.getDeclaredField("mClientCallback");
        clientCallback.setAccessible(true);
        BiometricPrompt.AuthenticationCallback callback =
                (BiometricPrompt.AuthenticationCallback) clientCallback.get(prompt);
        if (callback == null) {
            return false;
        }
        clientCallback.set(prompt, null);
        if (accept) {
            Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                    .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
            result.setAccessible(true);
            callback.onAuthenticationSucceeded(
                    result.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        } else {
            callback.onAuthenticationError(BiometricPrompt.ERROR_NEGATIVE_BUTTON, "negative button");
        }
        return true;
    }
}
