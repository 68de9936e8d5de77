package com.rallazo.app.start;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launches the app the way Android does (the manifest's launcher, or the screen or deep link given
 * to {@link Start}), signs -Dmember in where the login screen shows, runs the steps of -Dtap, and
 * prints each screen it passes and, at the end, the activity, its fragments and the texts on
 * screen (see {@link AppDriver}).
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    static final String TARGET = "start.target";
    static final String PASSWORD = "start.password";

    @Test
    public void run() throws Exception {
        AppDriver driver = new AppDriver(System.out);
        String target = System.getProperty(TARGET, "");
        String member = System.getProperty("member", "");
        String location = System.getProperty("location", "");
        if (!location.isEmpty()) {
            // -Dlocation=LAT,LNG: the member has granted location access and the device's GPS holds this fix.
            String[] latLng = location.split(",");
            AppDriver.setDeviceLocation(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()));
        }
        String locale = System.getProperty("locale", "");
        if (!locale.isEmpty()) {
            // -Dlocale=QUALIFIER (e.g. zh-rTW): the device's language, as in its settings.
            RuntimeEnvironment.setQualifiers("+" + locale);
        }
        if (!member.isEmpty()) {
            // A member is signed in from the launcher first; the named screen opens after that.
            driver.signingIn(member, System.getProperty(PASSWORD)).start(driver.launcher());
        }
        if (member.isEmpty() || !target.isEmpty()) {
            driver.start(target.isEmpty() ? driver.launcher() : intent(target));
        }
        driver.steps(System.getProperty("tap", ""));
        driver.print();
        if (writesPng() && driver.top() != null) {
            driver.writePng(new File("target/start/screen.png").getAbsoluteFile());
        }
    }

    protected boolean writesPng() {
        return false;
    }

    static Intent intent(String target) {
        Application app = ApplicationProvider.getApplicationContext();
        String[] nameAndExtras = target.split("\\?", 2);
        String name = nameAndExtras[0];
        if (name.contains(":")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.getPackageName());
        }
        // NAME?KEY=VALUE&...: the activity's intent carries these string extras, as its callers put them
        // (a VALUE written int:N as an int extra).
        try {
            for (ActivityInfo info : app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (info.name.equals(name) || info.name.endsWith("." + name)) {
                    Intent intent = new Intent().setClassName(app, info.name);
                    for (String extra : nameAndExtras.length > 1 ? nameAndExtras[1].split("&") : new String[0]) {
                        String[] keyAndValue = extra.split("=", 2);
                        if (keyAndValue[1].startsWith("int:")) {
                            intent.putExtra(keyAndValue[0], Integer.parseInt(keyAndValue[1].substring(4)));
                        } else {
                            intent.putExtra(keyAndValue[0], keyAndValue[1]);
                        }
                    }
                    return intent;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No activity in the manifest is called " + name);
    }
}
