package app.offercard;

import dagger.Module;

/**
 * An empty Dagger module that contributes no bindings of its own.
 */
@Module
public abstract class ActiveOfferListViewModelModule {
}
