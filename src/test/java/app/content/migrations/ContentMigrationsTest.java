/*
 * Opens content store files written at schema versions 15 and 1 through the app's own
 * RealmConnectionFactoryImpl.RealmModule2 factory, so the app's migration chain runs on open. The
 * tests then read the migrated entities. From 15, each airport must get its own location id, and
 * terminals, lounges and outlets must point to the id of their airport. From 1, every step runs:
 * visits survive with reference and review status, while airports, lounges, outlets and offers end
 * up empty.
 */
package app.content.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import airport.model.AirportEntity;
import airport.model.LoungeEntity;
import airport.model.TerminalEntity;
import airport.model.VisitHistoryEntity;
import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.inventory.VisitHistory;
import app.model.offer.OfferEntity;
import app.model.offer.OutletEntity;
import database.RealmConnectionFactoryImpl;
import io.realm.Realm;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content store's migration chain over stores that schemas 15 and 1 wrote, opened as the app opens its store. */
@RunWith(RobolectricTestRunner.class)
public class ContentMigrationsTest {

    /** The app's store factory over the file that an older version left under the name. */
    private static Realm open(String version) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Each version gets its own file name, so the two tests never open each other's copy.
        // Files.copy fails if the name already exists.
        String name = version + ".realm";
        try (InputStream in = ContentMigrationsTest.class.getResourceAsStream("/realm/" + version + "/default.realm")) {
            Files.copy(in, new File(app.getFilesDir(), name).toPath());
        }
        // Getting the connection opens the store, and that is when the migration chain runs.
        return new RealmConnectionFactoryImpl.RealmModule2().provideRealmConnectionFactory(app, name).getDatabaseConnection();
    }

    @Test
    public void version16GivesEachAirportALocationIdThatItsTerminalsLoungesAndOutletsLinkTo() throws Exception {
        try (Realm realm = open("v15")) {
            // Collectors.toMap throws on a duplicate IATA code, so the fixture must hold each
            // airport once.
            Map<String, String> ids = realm.where(AirportEntity.class).findAll().stream()
                    .collect(Collectors.toMap(AirportEntity::getIataCode, AirportEntity::getLocationId));
            assertNotNull(ids.get("LHR"));
            // LHR and EDI having different ids shows the ids are per airport, not one shared
            // value.
            assertNotEquals(ids.get("LHR"), ids.get("EDI"));
            assertEquals("Airport", realm.where(AirportEntity.class).findAll().get(0).getType());
            for (TerminalEntity terminal : realm.where(TerminalEntity.class).findAll()) {
                // Each terminal's port location id must equal the id of the airport named by its
                // airport code.
                assertEquals(ids.get(terminal.getAirportCode()), terminal.getPortLocationId());
            }
            for (LoungeEntity lounge : realm.where(LoungeEntity.class).findAll()) {
                // Lounges link through their airport id field rather than a code, and the
                // migration also sets their type to Lounge.
                assertEquals(ids.get(lounge.getAirportId()), lounge.getPortLocationId());
                assertEquals("Lounge", lounge.getType());
            }
            // The first outlet is linked to Edinburgh's airport.
            assertEquals(ids.get("EDI"), realm.where(OutletEntity.class).findAll().get(0).getPortLocationId());
        }
    }

    @Test
    public void aVersion1StoreRunsEveryStepKeepingVisitsAndDroppingWhatSteps3And12Empty() throws Exception {
        try (Realm realm = open("v1")) {
            // Visit history survives every step from schema 1, and its review status reads back as
            // DO_NOT_REVIEW.
            VisitHistoryEntity visit = realm.where(VisitHistoryEntity.class).findAll().get(0);
            assertEquals("V-0900", visit.getVisitReference());
            assertEquals(VisitHistory.LoungeReviewStatus.DO_NOT_REVIEW, visit.getLoungeReviewStatusEnum());
            // The airport, lounge, outlet and offer tables are all empty after the full chain.
            assertEquals(0, realm.where(AirportEntity.class).findAll().size());
            assertEquals(0, realm.where(LoungeEntity.class).findAll().size());
            assertEquals(0, realm.where(OutletEntity.class).findAll().size());
            assertEquals(0, realm.where(OfferEntity.class).findAll().size());
        }
    }
}
