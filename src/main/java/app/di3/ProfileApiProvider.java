/*
 * Wraps NetworkModule3's favourites API factory as a Dagger Provider. The static provideProfileApi
 * builds the API from a Retrofit already in hand, while get() is the Provider path. Both end in
 * Dagger's null check, which throws if the module returns null.
 */
package app.di3;

import dagger.internal.Preconditions;
import app.network.RetrofitFavouritesApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies the RetrofitFavouritesApi that NetworkModule3.provideFavouritesApi creates from the
 * injected Retrofit.
 */
public final class ProfileApiProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<Retrofit> retrofitProvider;

    public ProfileApiProvider(NetworkModule3 networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is resolved on each call.
        return provideProfileApi(this.module, this.retrofitProvider.get());
    }

    public static RetrofitFavouritesApi provideProfileApi(NetworkModule3 networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideFavouritesApi(retrofit));
    }
}
