package vouchers;

import dagger.Binds;
import dagger.Module;
import app.offercode2.CacheStore;
import app.offercode2.CacheStoreImpl;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class VouchersModule {
    @Binds
    abstract CacheStore bindCacheStore(CacheStoreImpl impl);
}
