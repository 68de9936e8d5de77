/*
 * A Dagger-style provider: get pulls a fresh UserProfileProvider from the wrapped provider and
 * builds a new ItemMapUseCase on each call, while newInstance builds one directly.
 */
package app.usecase;

import javax.inject.Provider;

public final class ItemMapUseCaseFactory implements Provider<ItemMapUseCase> {

    public static ItemMapUseCase newInstance(UserProfileProvider cacheProvider) {
        return new ItemMapUseCase(cacheProvider);
    }

    @Override
    public ItemMapUseCase get() {
        return newInstance(cacheProvider.get());
    }

    private final Provider<UserProfileProvider> cacheProvider;

    public ItemMapUseCaseFactory(final Provider<UserProfileProvider> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }
}
