package app.di3;

import bn.b_2;
import app.network.RetrofitPurchaseHistoryApi;
import zq.c0_2;

import javax.inject.Provider;

/**
 * Returns the RetrofitPurchaseHistoryApi that NetworkModule3.providePurchaseHistoryApi creates
 * from the injected c0_2.
 */
public final class ResponseRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<c0_2> retrofitProvider;

    public ResponseRepositoryProvider(NetworkModule3 networkModule, Provider<c0_2> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The c0_2 is taken from its Provider afresh on every get().
        return provideResponseRepository(this.module, this.retrofitProvider.get());
    }

    public static RetrofitPurchaseHistoryApi provideResponseRepository(NetworkModule3 networkModule, c0_2 retrofit) {
        return b_2.c(networkModule.providePurchaseHistoryApi(retrofit));
    }
}
