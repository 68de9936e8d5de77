/*
 * Starts the app signed in through signedInAtHome, then reads the pending JobScheduler job with id
 * 1 and checks its service class, 24-hour interval and idle, battery and storage constraints.
 * Before the job runs, no OfferEntity is stored. Running the "jobs" step runs it, after which the
 * store holds offers 9001 to 9011. The h1600dp qualifier sets the screen configuration the app
 * starts with.
 */
package com.rallazo.app.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.model.offer.OfferEntity;
import app.sync2.SyncJobTest;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Daily offers sync: the application's start schedules the job (JobScheduler id 1, every 24 hours, on an
 * idle device with battery and storage not low), and the system's run of it stores the stand-in's offers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PersistFileDataJobTest extends WithStandInApi {

    @Test
    public void theScheduledDailyJobStoresTheOffersTheFirstSyncDownloaded() throws Exception {
        AppDriver app = signedInAtHome("alice@example.com");
        // getPendingJob gives null when nothing is scheduled under that id; the next line would
        // then throw a NullPointerException rather than fail an assertion.
        JobInfo job = ApplicationProvider.<Context>getApplicationContext().getSystemService(JobScheduler.class).getPendingJob(1);
        assertEquals(PersistFileDataJobService.class.getName(), job.getService().getClassName());
        assertEquals(TimeUnit.HOURS.toMillis(24), job.getIntervalMillis());
        assertTrue(job.isRequireDeviceIdle() && job.isRequireBatteryNotLow() && job.isRequireStorageNotLow());
        // Offer ids are turned into strings so the shared codes helper, which collects strings,
        // can read the offer table; it is empty because the downloaded offers are not yet written.
        assertTrue(SyncJobTest.codes(OfferEntity.class, offer -> String.valueOf(offer.getId())).isEmpty());

        app.steps("jobs");
        Set<String> stored = SyncJobTest.codes(OfferEntity.class, offer -> String.valueOf(offer.getId()));
        // rangeClosed includes both ends: eleven ids, from 9001 to 9011.
        assertEquals(IntStream.rangeClosed(9001, 9011).mapToObj(String::valueOf).collect(Collectors.toSet()), stored);
    }
}
