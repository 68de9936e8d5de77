package app.di3;

import bn.b_2;
import app.network.BookmarksApi;
import zq.c0_2;

import javax.inject.Provider;

/**
 * Supplies the BookmarksApi that NetworkModule3.provideBookmarksApi creates from the injected
 * c0_2.
 */
public final class ReviewRepositoryProvider implements Provider {
    private final NetworkModule3 module;
    private final Provider<c0_2> retrofitProvider;

    public ReviewRepositoryProvider(NetworkModule3 networkModule, Provider<c0_2> retrofitProvider) {
        this.module = networkModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        // The c0_2 is resolved from its Provider on each call.
        return provideReviewRepository(this.module, this.retrofitProvider.get());
    }

    public static BookmarksApi provideReviewRepository(NetworkModule3 networkModule, c0_2 retrofit) {
        return b_2.c(networkModule.provideBookmarksApi(retrofit));
    }
}
