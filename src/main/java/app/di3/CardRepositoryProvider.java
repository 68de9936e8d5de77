package app.di3;

import dagger.internal.Preconditions;
import app.network.RetrofitAllocationApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies the RetrofitAllocationApi that NetworkModule3.provideAllocationApi creates from the
 * injected Retrofit.
 */
public final class CardRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<Retrofit> retrofitProvider;

    public CardRepositoryProvider(NetworkModule3 networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is resolved from its Provider on each call.
        return provideCardRepository(this.module, this.retrofitProvider.get());
    }

    public static RetrofitAllocationApi provideCardRepository(NetworkModule3 networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideAllocationApi(retrofit));
    }
}
