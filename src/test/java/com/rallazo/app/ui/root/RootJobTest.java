package com.rallazo.app.ui.root;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;
import app.homepage2.HomePageFragment;
import com.rallazo.app.ui.root.view.RootActivity;
import com.rallazo.app.start.StandInApi;
import com.rallazo3.R;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main tabs, through the app as it is joined: with nobody signed in, the home tab shows. */
@RunWith(RobolectricTestRunner.class)
public class RootJobTest {

    private static StandInApi api;

    @BeforeClass
    public static void startApi() {
        api = StandInApi.start();
    }

    @AfterClass
    public static void stopApi() {
        api.stop();
    }

    @Test
    public void nobodySignedInShowsTheHomeTab() {
        Context context = ApplicationProvider.getApplicationContext();
        // A device always has an Android ID; Robolectric's settings start without one.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c0a7e9b3f4a21");

        RootActivity root = Robolectric.buildActivity(RootActivity.class, RootActivity.createIntent(context))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Fragment shown = root.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue("the home tab shows " + shown, shown instanceof HomePageFragment && shown.isVisible());
        assertTrue(root.findViewById(R.id.page_elements).isShown());
    }
}
