package membership;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import app.lounge.notice.LegacyKeyStoreCipher;
import app.lounge.notice.StringCipher;
import app.storage.GsonStore;
import app.subscription2.StoredSubscriptions;
import app.subscriptions.GetStoredSubscriptions;
import app.timestamp.ProductIdStore;
import app.timestamp.TimestampStore;
import cache.LocationStore;
import com.google.gson.Gson;
import network.ListRequestSource;
import storage.KeyValueStore;
import network.ExecutableRequest;
import network.ExecutableListRequest;
import app.subscriptions.SyncSubscriptions;
import app.subscriptions.FetchSubscriptions;
import app.products.ProductsSearchRepository;
import app.subscriptions.ProductsSearchRepositoryImpl;
import app.clock.TimestampSource;
import app.subscriptions.SubscriptionIdResolver;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class MembershipModule {
    @Binds
    abstract ExecutableRequest bindSyncSubscriptions(SyncSubscriptions impl);

    @Binds
    abstract ExecutableListRequest bindFetchSubscriptions(FetchSubscriptions impl);

    @Binds
    abstract ProductsSearchRepository bindProductsSearchRepository(ProductsSearchRepositoryImpl impl);

    @Binds
    abstract TimestampSource bindProductIdProvider(SubscriptionIdResolver impl);

    @Binds
    abstract TimestampStore bindProductIdStore(ProductIdStore impl);

    @Binds
    abstract ListRequestSource bindStoredSubscriptions(GetStoredSubscriptions impl);

    /** The member's subscriptions in the encrypted key-value store, like CacheModule's stores. */
    @Provides
    static LocationStore<StoredSubscriptions> provideSubscriptionsStore(Gson gson, KeyValueStore store, LegacyKeyStoreCipher cipher, StringCipher secureCipher) {
        return new GsonStore<>(StoredSubscriptions.class, gson, store, cipher, secureCipher);
    }
}
