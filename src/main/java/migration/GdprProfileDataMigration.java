package migration;

/**
 * Moves the member's stored profile data to where the current version keeps it.
 */
public interface GdprProfileDataMigration {

    void migrateData();
}
