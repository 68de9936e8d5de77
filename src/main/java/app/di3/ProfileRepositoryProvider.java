package app.di3;

import bn.b_2;
import app.network.NetworkApiService;
import zq.c0_2;

import javax.inject.Provider;

/**
 * Supplies the NetworkApiService that NetworkModule3.provideAdmcApi creates from the injected
 * c0_2.
 */
public final class ProfileRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<c0_2> retrofitProvider;

    public ProfileRepositoryProvider(NetworkModule3 networkModule, Provider<c0_2> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The c0_2 is resolved from its Provider on each call.
        return provideProfileRepository(this.module, this.retrofitProvider.get());
    }

    public static NetworkApiService provideProfileRepository(NetworkModule3 networkModule, c0_2 retrofit) {
        return b_2.c(networkModule.provideAdmcApi(retrofit));
    }
}
