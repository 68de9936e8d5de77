package app.offercard;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A hand-written Provider that hands out the same name as the module's provides method.
 */
public final class ActiveOfferListViewModelNameProvider implements Provider {

    @Override
    public String get() {
        return provideActiveOfferListViewModelName();
    }

    /**
     * Static so the name can be fetched without creating a provider. The module's value is passed
     * through Preconditions.checkNotNull before it is returned.
     */
    public static String provideActiveOfferListViewModelName() {
        return Preconditions.checkNotNull(ActiveOfferListViewModelNameModule.getActiveOfferListViewModelClassName());
    }
}
