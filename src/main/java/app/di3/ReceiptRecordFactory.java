/*
 * Supplies BenefitRepository from RepositoryProvider.benefitRepository, built from a
 * RealmEntityStore, a VenueMapper and a SchedulerExecutor. Only the module and the three Providers
 * are kept; each get() fetches store, mapper and executor anew and passes them to the static
 * create. A null from the module makes create throw NullPointerException, so the failure shows at
 * injection time.
 */
package app.di3;

import app.mapper.VenueMapper;
import database.RealmEntityStore;
import repository.BenefitRepository;
import scheduler.SchedulerExecutor;

import javax.inject.Provider;

public final class ReceiptRecordFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  private final Provider<VenueMapper> mapperProvider;
  private final Provider<SchedulerExecutor> schedulerExecutorProvider;
  public ReceiptRecordFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider, Provider<VenueMapper> mapperProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerExecutorProvider = schedulerExecutorProvider;
  }
  @Override
  public BenefitRepository get() {
    return create(module, connectionProvider.get(), mapperProvider.get(), schedulerExecutorProvider.get());
  }
  public static BenefitRepository create(RepositoryProvider module,
      RealmEntityStore connection, VenueMapper mapper, SchedulerExecutor schedulerExecutor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.benefitRepository(connection, mapper, schedulerExecutor));
  }
}
