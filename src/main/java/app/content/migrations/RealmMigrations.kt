/*
 * Lists the schema upgrade steps by target version and returns them as one chained RealmMigration.
 * Version 1 has no entry, so an upgrade from 0 starts at 2. Where one version needs several steps,
 * they are joined with the imported plus operator into a single RealmMigration.
 */
package app.content.migrations

import database.FavouriteLoungeMigration as SchemaV4Migration
import database.plus
import io.realm.RealmMigration

fun buildMigrations(): RealmMigration {
    return MigrationChain.Factory {
        addMigration(2, FavouriteLoungeMigration)
        // AirportMigration is combined here with the step that deletes all airport, terminal and
        // lounge rows.
        addMigration(3, AirportMigration + RemoveLegacyTablesMigration)
        addMigration(4, SchemaV4Migration)
        addMigration(5, WifiInfoMigration)
        addMigration(6, VisitHistoryReviewStatusMigration)
        addMigration(7, GeofenceMigration)
        // BookmarkPrimaryKeyMigration is attached to each version from 8 to 22, so an upgrade
        // across that whole range calls it fifteen times; it has to leave an already-updated
        // schema as it is.
        addMigration(8, BookmarkMigration + BookmarkPrimaryKeyMigration)
        addMigration(9, RecentSearchPrimaryKeyMigration + BookmarkPrimaryKeyMigration)
        addMigration(10, ContactUsMigration + BookmarkPrimaryKeyMigration)
        addMigration(11, OfferCodeGuestsMigration + BookmarkPrimaryKeyMigration)
        addMigration(12, OutletOfferRemovalMigration + BookmarkPrimaryKeyMigration)
        addMigration(13, OfferMaxGuestsMigration + BookmarkPrimaryKeyMigration)
        addMigration(14, AirportSearchFieldsRemovalMigration + BookmarkPrimaryKeyMigration)
        addMigration(15, OfferInventoryMigration + BookmarkPrimaryKeyMigration)
        addMigration(16, LocationIdMigration + BookmarkPrimaryKeyMigration)
        addMigration(17, InventoryItemExtendedDataMigration + BookmarkPrimaryKeyMigration)
        addMigration(18, OutletIdMigration + BookmarkPrimaryKeyMigration)
        addMigration(19, MaxGuestsPrimaryKeyMigration + BookmarkPrimaryKeyMigration)
        addMigration(20, Ready2OrderMigration + BookmarkPrimaryKeyMigration)
        addMigration(21, PriceMigration + BookmarkPrimaryKeyMigration)
        addMigration(22, BookmarkPrimaryKeyMigration)
        addMigration(23, CheckInAvailableMigration)
        addMigration(24, SourceNameMigration)
        addMigration(25, TerminalGrabCodeMigration)
        addMigration(26, AirportGrabCodeMigration)
        addMigration(27, DorvoMexMigration)
        addMigration(28, PoiIdMigration)
        addMigration(29, PointOfInterestRequiredMigration)
        addMigration(30, PreBookUrlMigration)
        addMigration(31, DynamicPrebookMigration)
        addMigration(32, LoungeDisplayOrderMigration)
    }
}
