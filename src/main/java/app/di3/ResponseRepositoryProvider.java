package app.di3;

import dagger.internal.Preconditions;
import app.network.RetrofitPurchaseHistoryApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Returns the RetrofitPurchaseHistoryApi that NetworkModule3.providePurchaseHistoryApi creates
 * from the injected Retrofit.
 */
public final class ResponseRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<Retrofit> retrofitProvider;

    public ResponseRepositoryProvider(NetworkModule3 networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is taken from its Provider afresh on every get().
        return provideResponseRepository(this.module, this.retrofitProvider.get());
    }

    public static RetrofitPurchaseHistoryApi provideResponseRepository(NetworkModule3 networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.providePurchaseHistoryApi(retrofit));
    }
}
