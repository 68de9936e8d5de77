/*
 * Converts between Profile and ProfileEntity at the edge, so only the entity form reaches the
 * store, and every read, write and removal uses the one fixed key.
 */
package app.profile

import app.profile4.Profile
import cache.LocationStore
import storage.ProfileSecureStorage
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The signed-in member's profile, kept as a ProfileEntity in the encrypted key-value store.
 */
@Singleton
internal class SecureProfileStore @Inject constructor(
    private val store: LocationStore<ProfileEntity>,
    private val mapper: ProfileEntity.ProfileMapper
) : ProfileSecureStorage {

    /**
     * Yields null when nothing is stored under the key; otherwise the entity is mapped back into a
     * Profile.
     */
    override fun getProfile(): Profile? = store.get(KEY)?.let(mapper::toProfile)

    /**
     * Writes under the same key that getProfile reads.
     */
    override fun saveProfile(profile: Profile) = store.put(mapper.toProfileEntity(profile), KEY)

    override fun clear() = store.remove(KEY)

    private companion object {
        // Changing this key would leave profiles saved under the old key unreadable.
        const val KEY = "KEY_SECURE_PROFILE_ENTITY"
    }
}
