package app.content.migrations;

import static org.junit.Assert.assertEquals;

import airport.model.AirportEntity;
import airport.model.FavouriteLoungeEntity;
import airport.model.VisitHistoryEntity;
import app.inventory.VisitHistory;
import app.sync2.SyncJobTest;
import com.rallazo.app.start.AppDriver;
import com.rallazo.app.start.WithStandInApi;
import com.rallazo.app.ui.login.view.LoginActivity;
import io.realm.Realm;
import java.io.File;
import java.util.Set;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An update of the app over an install whose content store an older version wrote (schema 15, in
 * the files folder before the app starts): started from the launcher, the app opens its store,
 * which the migration chain brings to 32, keeping its data.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentStoreMigrationJobTest extends WithStandInApi {

    /** The files folder that an install at schema 15 left: the app instance of each test finds them in its own. */
    @BeforeClass
    public static void earlierInstall() throws Exception {
        System.setProperty("realm_files", new File(ContentStoreMigrationJobTest.class.getResource("/realm/v15").toURI()).getPath());
    }

    @AfterClass
    public static void noEarlierInstall() {
        System.clearProperty("realm_files");
    }

    @Test
    public void anUpdateOpensTheOlderStoreAtTheCurrentVersionWithItsData() throws Exception {
        AppDriver app = new AppDriver(System.out);
        app.start(app.launcher());
        assertEquals(LoginActivity.class, app.top().getClass());

        // Opened at 32 with no migration given: the app's own opening moved it there.
        try (Realm realm = SyncJobTest.store()) {
            assertEquals(1, realm.where(FavouriteLoungeEntity.class).findAll().size());
            VisitHistoryEntity visit = realm.where(VisitHistoryEntity.class).findAll().get(0);
            assertEquals("V-1001", visit.getVisitReference());
            assertEquals(2, visit.getTotalVisitors());
            assertEquals(VisitHistory.LoungeReviewStatus.NOT_REVIEWED, visit.getLoungeReviewStatusEnum());
        }
        // The splash's sync then wrote the API's locations over the migrated ones (Edinburgh's among them).
        assertEquals(Set.of("LHR", "MAN", "JFK"), SyncJobTest.codes(AirportEntity.class, AirportEntity::getIataCode));
    }
}
