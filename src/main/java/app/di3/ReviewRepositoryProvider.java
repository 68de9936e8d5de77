package app.di3;

import dagger.internal.Preconditions;
import app.network.BookmarksApi;
import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Supplies the BookmarksApi that NetworkModule3.provideBookmarksApi creates from the injected
 * Retrofit.
 */
public final class ReviewRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<Retrofit> retrofitProvider;

    public ReviewRepositoryProvider(NetworkModule3 networkModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The Retrofit is resolved from its Provider on each call.
        return provideReviewRepository(this.module, this.retrofitProvider.get());
    }

    public static BookmarksApi provideReviewRepository(NetworkModule3 networkModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkModule.provideBookmarksApi(retrofit));
    }
}
