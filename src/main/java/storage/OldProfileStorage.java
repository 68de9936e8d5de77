package storage;

import app.profile4.Profile;

/**
 * The profile kept by earlier versions of the app, read once to move it into the secure store.
 */
public interface OldProfileStorage {

    Profile getProfile();

    void clear();
}
