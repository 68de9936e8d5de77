/*
 * A Dagger-style provider: get pulls a fresh ProfileSecureStorage from the wrapped provider and
 * builds a new SessionCheckUseCase on each call, while newInstance builds one directly.
 */
package app.usecase;

import javax.inject.Provider;

import storage.ProfileSecureStorage;

public final class SessionCheckUseCaseFactory implements Provider<SessionCheckUseCase> {

    public static SessionCheckUseCase newInstance(ProfileSecureStorage profileDao) { return new SessionCheckUseCase(profileDao); }

    @Override
    public SessionCheckUseCase get() {
        return newInstance(source.get());
    }

    private final Provider<ProfileSecureStorage> source;

    public SessionCheckUseCaseFactory(final Provider<ProfileSecureStorage> source) {
        this.source = source;
    }
}
