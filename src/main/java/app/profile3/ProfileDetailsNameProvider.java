/*
 * Supplies the view-model class name from ProfileDetailsNameModule through Dagger's null check;
 * get delegates to the static method.
 */
package app.profile3;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProfileDetailsNameProvider implements Provider<String> {

    public static String provideName() {
        return Preconditions.checkNotNull(ProfileDetailsNameModule.provideName());
    }

    @Override
    public String get() {
        return provideName();
    }
}
