/*
 * Provider that returns DalnoLinModule's fixed class name; Dagger's null check turns a null result
 * into an exception.
 */
package app.dalnolin;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DalnoLinViewModelNameProvider implements Provider {

    public static String provideViewModelName() {
        return Preconditions.checkNotNullFromProvides(DalnoLinModule.provideViewModelName());
    }

    @Override
    public String get() {
        return provideViewModelName();
    }
}
