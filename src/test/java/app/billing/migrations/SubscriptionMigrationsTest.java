/*
 * Opens a subscriptions store file written at schema version 1 through SubscriptionsModule's
 * providers, with MoneyMigration and SubscriptionMigration as the migration steps. Realm migrates
 * when it opens an older schema, so every assertion reads data after the upgrade. The test checks
 * that the subscription keeps its id, product and expiry date. It also checks that the creation
 * date and the balance amount come out null.
 */
package app.billing.migrations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import app.subscriptions.data.SubscriptionsInitialData;
import app.subscriptions.di.SubscriptionsModule;
import io.realm.Realm;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Instant;
import java.util.Date;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import subscriptions.data.realm.EntitlementBalanceEntity;
import subscriptions.data.realm.SubscriptionEntity;

/** The subscriptions store's steps 2 (balances as money) and 3 (creation dates) over a store that schema 1 wrote. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionMigrationsTest {

    @Test
    public void aVersion1StoreKeepsItsSubscriptionsAndDropsTheFlatBalanceAmounts() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        try (InputStream in = getClass().getResourceAsStream("/realm/v1/subscriptions.realm")) {
            // The fixture is copied into the app's files folder before the store is opened.
            // Files.copy without REPLACE_EXISTING fails if a file with that name already exists.
            Files.copy(in, new File(app.getFilesDir(), "subscriptions.realm").toPath());
        }
        SubscriptionsModule.SubscriptionsProviders modules = SubscriptionsModule.SubscriptionsProviders;
        // The initial data is given List::of, an empty list.
        try (Realm realm = modules.provideSubscriptionsRealm(app, new SubscriptionsInitialData(List::of),
                modules.provideSubscriptionsMigrations(new MoneyMigration(), new SubscriptionMigration()))
                .getDatabaseConnection()) {
            SubscriptionEntity subscription = realm.where(SubscriptionEntity.class).findAll().get(0);
            assertEquals("S-1", subscription.getId());
            assertEquals(Long.valueOf(1001), subscription.getProductId());
            assertEquals(Date.from(Instant.parse("2027-01-31T00:00:00Z")), subscription.getExpiryDate());
            // The migrated subscription keeps id, product and expiry, but has no creation date.
            assertNull(subscription.getCreationDate());
            EntitlementBalanceEntity balance = subscription.getEntitlementBalances().get(0);
            assertEquals("LOUNGE_VISITS", balance.getEntitlementType());
            // The entitlement type survives, but the balance is null: schema 1's flat amount is
            // not carried into the money balance.
            assertNull(balance.getBalance());
        }
    }
}
