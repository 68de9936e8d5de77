package persistence;

import dagger.Binds;
import dagger.Module;
import storage.ProfileSecureStorage;
import app.profile.SecureProfileStore;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class PersistenceModule {
    @Binds
    abstract ProfileSecureStorage bindProfileSecureStorage(SecureProfileStore impl);
}
