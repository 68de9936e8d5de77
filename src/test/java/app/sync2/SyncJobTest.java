package app.sync2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import airport.model.AirportEntity;
import airport.model.InventoryItemExtendedDataEntity;
import airport.model.LoungeEntity;
import airport.model.TerminalEntity;
import airport.model.VisitEntity;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.test.core.app.ApplicationProvider;
import app.booking.Offer;
import app.di3.DatabaseModule;
import app.inventory.Lounge;
import app.mapper.BookingMapper;
import app.mapper.VenueMapper;
import com.rallazo.app.jobs.PeriodicJobSpec;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import app.model.offer.OfferEntity;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmObject;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The sync engine as the app runs it, the API stand-in answering: the daily location sync at each
 * start (bundled data on a first run, then the API with its ETag), the login sync and the
 * background sync after sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncJobTest extends WithStandInApi {

    private static final String MEMBER = "alice@example.com";
    private static final String LAST_SYNC = "LAST_UPDATED_TIME_IN_MILLISECONDS";
    private final SharedPreferences prefs =
            ApplicationProvider.<Context>getApplicationContext().getSharedPreferences("KEY_STORAGE_FILE", 0);

    @Test
    public void firstRunBundledDataThenTheStagedUpdateADayLaterThenNothingChanged() throws Exception {
        AppDriver app = new AppDriver(System.out).signingIn(MEMBER, api.password(MEMBER));
        app.start(app.launcher());
        // The first run wrote the location data the app ships with and put the API's in update
        // storage; the login sync was then told nothing had changed since (304).
        assertEquals(Set.of("LHR", "MAN", "JFK"), codes(AirportEntity.class, AirportEntity::getIataCode));
        assertEquals(Set.of("LHR5A", "LHR5B", "LHR5C", "LHR5D", "LHR5E", "LHR5F",
                "MAN2D", "MAN2E", "MAN2W", "MAN2N", "MAN2S", "MAN2C"), loungeCodes());
        // A day later the daily sync asks with the ETag and writes what the first run fetched.
        startADayLater(app);
        assertStoreHoldsTheLocations();
        String etag = prefs.getString("locations", null);

        // Another day later nothing has changed (304): the store keeps what it holds.
        startADayLater(app);
        assertEquals(etag, prefs.getString("locations", null));
        assertStoreHoldsTheLocations();
        // The daily job that writes the staged update is scheduled once.
        JobScheduler jobs = ApplicationProvider.<Context>getApplicationContext().getSystemService(JobScheduler.class);
        assertNotNull(jobs.getPendingJob(PeriodicJobSpec.PERSIST_FILE_JOB.getJobId()));
        // Each sync stored her one favourite again, under its id: still one.
        try (Realm realm = store()) {
            assertEquals(1, realm.where(VisitEntity.class).findAll().size());
        }
    }

    private void startADayLater(AppDriver app) throws Exception {
        prefs.edit().remove(LAST_SYNC).commit();
        app.closeAll();
        app.start(app.launcher());
        assertTrue("the daily sync did not succeed", prefs.getLong(LAST_SYNC, 0) > 0);
    }

    private void assertStoreHoldsTheLocations() {
        assertEquals(Set.of("LHR", "MAN", "JFK"), codes(AirportEntity.class, AirportEntity::getIataCode));
        assertEquals(Set.of("LHR-T3", "LHR-T5", "MAN-T1", "MAN-T2", "JFK-T4", "JFK-T8"),
                codes(TerminalEntity.class, TerminalEntity::getTerminalId));
        assertEquals(Set.of("LHR5A", "LHR5B", "LHR5C", "LHR5D", "LHR5E", "LHR5F", "LHR3C",
                "MAN2D", "MAN2E", "MAN2W", "MAN2N", "MAN2S", "MAN2C", "JFK4L"), loungeCodes());
        assertEquals(Set.of("MAN2D", "MAN2E", "MAN2W", "MAN2N", "MAN2S", "MAN2C"),
                lounges().stream().filter(Lounge::isDinersClubRedemption)
                .map(Lounge::getLoungeCode).collect(Collectors.toSet()));
        assertEquals(Set.of("LHR3C"), lounges().stream().filter(Lounge::isExtendedDataEnabled)
                .map(Lounge::getLoungeCode).collect(Collectors.toSet()));
        List<Offer> offers = offers();
        assertEquals(Set.of(Offer.OfferCategory.EAT, Offer.OfferCategory.RETAIL, Offer.OfferCategory.LOUNGE),
                offers.stream().map(Offer::getCategory).collect(Collectors.toSet()));
        assertTrue(offers.stream().allMatch(Offer::isCurrentlyRedeemable));
    }

    public static Realm store() {
        return Realm.getInstance(new RealmConfiguration.Builder()
                .name(new DatabaseModule().provideRealmFileName()).schemaVersion(32L).build());
    }

    public static <T extends RealmObject> Set<String> codes(Class<T> table, Function<T, String> code) {
        try (Realm realm = store()) {
            return realm.where(table).findAll().stream().map(code).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    public static Set<String> loungeCodes() {
        return lounges().stream().map(Lounge::getLoungeCode).collect(Collectors.toSet());
    }

    private static List<Lounge> lounges() {
        BookingMapper mapper = new BookingMapper(new InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper(), null);
        try (Realm realm = store()) {
            return realm.where(LoungeEntity.class).findAll().stream().map(mapper::toDomain).collect(Collectors.toList());
        }
    }

    private static List<Offer> offers() {
        VenueMapper mapper = new VenueMapper(new InventoryItemExtendedDataEntity.InventoryItemExtendedDataMapper());
        try (Realm realm = store()) {
            return realm.where(OfferEntity.class).findAll().stream().map(mapper::toDomain).collect(Collectors.toList());
        }
    }
}
