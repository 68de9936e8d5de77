package com.rallazo.app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;
import com.rallazo.app.ui.login.view.LoginActivity;
import com.rallazo3.R;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Launches the app the way Android does (the manifest's launcher, or the screen or deep link given
 * to {@link Start}), follows each activity it starts, and prints the activity, its fragments and
 * the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    static final String TARGET = "start.target";
    static final String PASSWORD = "start.password";

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void run() throws Exception {
        // A device always has an Android ID (the experiments read it); Robolectric starts without one.
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f4a21");
        String target = System.getProperty(TARGET, "");
        boolean member = !System.getProperty("member", "").isEmpty();
        // A member is signed in from the launcher first; the named screen opens after that.
        Activity activity = follow(launch(firstIntent(member ? "" : target)), !member);
        if (member && !target.isEmpty()) {
            activity = follow(launch(firstIntent(target)), true);
        }
        print(activity);
    }

    /** Follows each activity the app starts from the given one, signing the member in on the login screen. */
    private Activity follow(Activity activity, boolean signedIn) throws Exception {
        for (int started = 0; started < 20; started++) {
            settle();
            if (!signedIn && activity instanceof LoginActivity) {
                signedIn = signIn(activity);
                settle();
                // The app offers biometric sign-in once after a first sign-in: declined here.
                if (answerBiometricPrompt((FragmentActivity) activity, false)) {
                    settle();
                }
            }
            Intent next = nextStarted(activity);
            if (next == null) {
                break;
            }
            activity = launch(next);
        }
        settle();
        return activity;
    }

    /** Types the member's e-mail and password on the login screen and taps sign in. */
    private boolean signIn(Activity login) {
        EditText username = login.findViewById(R.id.usernameEditText);
        EditText password = login.findViewById(R.id.passwordEditText);
        username.setText(System.getProperty("member"));
        password.setText(System.getProperty(PASSWORD));
        System.out.println("Signing in " + username.getText());
        return login.findViewById(R.id.signIn).performClick();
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

    /**
     * The next activity the app started, passing over intents that no screen of the app handles
     * (the system's permission dialog, a browser), which are printed instead.
     */
    private Intent nextStarted(Activity activity) {
        while (true) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next == null || app.getPackageManager().resolveActivity(next, 0) != null) {
                return next;
            }
            System.out.println("Asks outside the app: " + next);
        }
    }

    protected boolean writesPng() {
        return false;
    }

    private Intent firstIntent(String target) {
        if (target.isEmpty()) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        if (target.contains(":")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.getPackageName());
        }
        try {
            for (ActivityInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(target) || info.name.endsWith("." + target)) {
                    return new Intent().setClassName(app, info.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No activity in the manifest is called " + target);
    }

    private Activity launch(Intent intent) throws ClassNotFoundException {
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null) {
            throw new IllegalArgumentException("Nothing in the manifest handles " + intent);
        }
        System.out.println("Starting " + resolved.activityInfo.name);
        Class<? extends Activity> type =
                Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper and the app's background work run for a while. */
    private void settle() throws InterruptedException {
        for (int round = 0; round < 10; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
    }

    private void print(Activity activity) throws Exception {
        System.out.println("Activity: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        if (activity instanceof FragmentActivity) {
            printFragments(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), "  ");
        }
        System.out.println("Texts on screen:");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (writesPng() && root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start/screen.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png);
        }
    }

    private void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment fragment : fragments) {
            if (fragment.isAdded() && fragment.isVisible()) {
                System.out.println(indent + "Fragment: " + fragment.getClass().getName());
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
            if (shown.length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
