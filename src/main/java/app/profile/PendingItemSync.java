/*
 * A migration step that copies any profile found in OldProfileStorage to ProfileSecureStorage and
 * then clears the old store.
 */
package app.profile;

import migration.GdprProfileDataMigration;

import storage.OldProfileStorage;
import storage.ProfileSecureStorage;

import app.profile4.Profile;

/** Moves a profile left in the old storage into the secure profile storage */
public class PendingItemSync implements GdprProfileDataMigration {

    private final ProfileSecureStorage sink;
    private final OldProfileStorage pending;


    public PendingItemSync(
            ProfileSecureStorage sink,
            OldProfileStorage migrationStore) {
        this.sink = sink;
        this.pending = migrationStore;
    }

    @Override
    public void migrateData() {
        Profile profile = pending.getProfile();
        // With no pending profile the migration does nothing, so running it repeatedly is
        // harmless.
        if (profile != null) {
            sink.save(profile);
            // Clearing only after save means that if save throws, the old profile is kept for a
            // later attempt.
            pending.clear();
        }
    }
}
