/*
 * Supplies the view-model class name from DalraVanNameModule through Dagger's null check; get
 * delegates to the static method.
 */
package app.dalravan;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DalraVanNameProvider implements Provider<String> {

    public static String provideName() {
        return Preconditions.checkNotNull(DalraVanNameModule.provideName());
    }

    @Override
    public String get() {
        return provideName();
    }
}
