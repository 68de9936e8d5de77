package storage;

import app.profile4.Profile;

/**
 * The signed-in member's stored profile. save and profile are the names some callers use for
 * saveProfile and getProfile.
 */
public interface ProfileSecureStorage {

    Profile getProfile();

    void saveProfile(Profile profile);

    void clear();

    /** A member is signed in exactly while a profile is stored. */
    default boolean isLoggedIn() {
        return getProfile() != null;
    }

    default Profile profile() {
        return getProfile();
    }

    default void save(Profile profile) {
        saveProfile(profile);
    }
}
