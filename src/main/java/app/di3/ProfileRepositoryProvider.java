package app.di3;

import dagger.internal.Preconditions;
import app.network.NetworkApiService;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies the NetworkApiService that NetworkModule3.provideAdmcApi creates from the injected
 * Retrofit.
 */
public final class ProfileRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<Retrofit> retrofitProvider;

    public ProfileRepositoryProvider(NetworkModule3 networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is resolved from its Provider on each call.
        return provideProfileRepository(this.module, this.retrofitProvider.get());
    }

    public static NetworkApiService provideProfileRepository(NetworkModule3 networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideAdmcApi(retrofit));
    }
}
