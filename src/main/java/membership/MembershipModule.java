/*
 * Dagger bindings connect membership and subscription interfaces to their implementations, so an
 * injection site that asks for an interface gets the named class. None of these @Binds methods
 * carries a scope, so whether an instance is shared depends on each implementation's own binding.
 * Because a component allows one binding per type, adding another binding for one of these
 * interfaces to the same graph makes Dagger report a duplicate.
 */
package membership;

import dagger.Binds;
import dagger.Module;
import app.subscriptions.GetStoredSubscriptions;
import app.timestamp.ProductIdStore;
import app.timestamp.TimestampStore;
import network.ListRequestSource;
import network.ExecutableRequest;
import network.ExecutableListRequest;
import app.subscriptions.SyncSubscriptions;
import app.subscriptions.FetchSubscriptions;
import app.products.ProductsSearchRepository;
import app.subscriptions.ProductsSearchRepositoryImpl;
import app.clock.TimestampSource;
import app.subscriptions.SubscriptionIdResolver;
import app.dmc.AdmcTakeoverStatus;
import app.dmc.ExpiredDmcTakeoverStatus;
import callbacks.Callback;
import callbacks.Receiver;


/**
 * The bindings below are the ones the graph asks for.
 */
@Module
public abstract class MembershipModule {
    /**
     * Subscription syncing is served under the single-request interface, while fetching, on the
     * next method, is served under the list-request one.
     */
    @Binds
    abstract ExecutableRequest bindSyncSubscriptions(SyncSubscriptions impl);

    @Binds
    abstract ExecutableListRequest bindFetchSubscriptions(FetchSubscriptions impl);

    @Binds
    abstract ProductsSearchRepository bindProductsSearchRepository(ProductsSearchRepositoryImpl impl);

    /**
     * Product ids are provided through TimestampSource and kept through TimestampStore, bound on
     * the next method, so one of those types asked for anywhere in the graph resolves to these
     * classes.
     */
    @Binds
    abstract TimestampSource bindProductIdProvider(SubscriptionIdResolver impl);

    @Binds
    abstract TimestampStore bindProductIdStore(ProductIdStore impl);

    @Binds
    abstract ListRequestSource bindStoredSubscriptions(GetStoredSubscriptions impl);

    /**
     * The two takeover-status classes are bound under the general Callback and Receiver types, so
     * any injection of Callback or Receiver in this graph receives them.
     */
    @Binds
    abstract Callback bindAdmcTakeoverStatus(AdmcTakeoverStatus impl);

    @Binds
    abstract Receiver bindExpiredDmcTakeoverStatus(ExpiredDmcTakeoverStatus impl);
}
