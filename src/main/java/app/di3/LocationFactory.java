/*
 * Supplies LoungeQuery from RepositoryProvider.loungeQuery, given the repository.LoungeRepository
 * that get() resolves on each call; that type is distinct from the app.inventory.LoungeRepository
 * AppModule provides.
 */
package app.di3;

import repository.LoungeQuery;
import repository.LoungeRepository;

import javax.inject.Provider;

public final class LocationFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<LoungeRepository> accessRepositoryProvider;
  public LocationFactory(RepositoryProvider module,
      Provider<LoungeRepository> accessRepositoryProvider) {
    this.module = module;
    this.accessRepositoryProvider = accessRepositoryProvider;
  }
  @Override
  public LoungeQuery get() {
    return create(module, accessRepositoryProvider.get());
  }
  public static LoungeQuery create(RepositoryProvider module,
      LoungeRepository loungeRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.loungeQuery(loungeRepository));
  }
}
