/*
 * Supplies TerminalRepository from RepositoryProvider.terminalRepository, which takes a
 * RealmEntityStore, an ItineraryMapper and a SchedulerExecutor. The constructor stores the module
 * and three Providers; get() resolves all three on each call, in that order, and hands them to
 * create. create passes the module's result through checkNotNullFromProvides, so a null repository
 * throws NullPointerException instead of being injected.
 */
package app.di3;

import app.mapper.ItineraryMapper;
import database.RealmEntityStore;
import repository.TerminalRepository;
import scheduler.SchedulerExecutor;

import javax.inject.Provider;

public final class ReceiptPolicyFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  private final Provider<ItineraryMapper> mapperProvider;
  private final Provider<SchedulerExecutor> schedulerExecutorProvider;
  public ReceiptPolicyFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider, Provider<ItineraryMapper> mapperProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.mapperProvider = mapperProvider;
    this.schedulerExecutorProvider = schedulerExecutorProvider;
  }
  @Override
  public TerminalRepository get() {
    return create(module, connectionProvider.get(), mapperProvider.get(), schedulerExecutorProvider.get());
  }
  public static TerminalRepository create(RepositoryProvider module,
      RealmEntityStore connection, ItineraryMapper mapper, SchedulerExecutor schedulerExecutor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        module.terminalRepository(connection, mapper, schedulerExecutor));
  }
}
