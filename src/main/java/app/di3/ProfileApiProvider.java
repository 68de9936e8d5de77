package app.di3;

import bn.b_2;
import app.network.RetrofitFavouritesApi;
import zq.c0_2;

import javax.inject.Provider;

/**
 * Supplies the RetrofitFavouritesApi that NetworkModule3.provideFavouritesApi creates from the
 * injected c0_2.
 */
public final class ProfileApiProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<c0_2> retrofitProvider;

    public ProfileApiProvider(NetworkModule3 networkModule, Provider<c0_2> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The c0_2 is resolved on each call.
        return provideProfileApi(this.module, this.retrofitProvider.get());
    }

    public static RetrofitFavouritesApi provideProfileApi(NetworkModule3 networkModule, c0_2 retrofit) {
        return b_2.c(networkModule.provideFavouritesApi(retrofit));
    }
}
