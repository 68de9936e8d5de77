/*
 * Supplies VisitRepository from RepositoryProvider.visitRepository, which takes a RealmEntityStore
 * and a SchedulerExecutor but, unlike the terminal and benefit repositories, no mapper. get()
 * resolves both Providers per call and delegates to create, which throws NullPointerException on a
 * null result.
 */
package app.di3;

import database.RealmEntityStore;
import scheduler.SchedulerExecutor;
import repository.VisitRepository;

import javax.inject.Provider;

public final class ReceiptRepositoryFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  private final Provider<SchedulerExecutor> schedulerExecutorProvider;
  public ReceiptRepositoryFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider,
      Provider<SchedulerExecutor> schedulerExecutorProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.schedulerExecutorProvider = schedulerExecutorProvider;
  }
  @Override
  public VisitRepository get() {
    return create(module, connectionProvider.get(), schedulerExecutorProvider.get());
  }
  public static VisitRepository create(RepositoryProvider module,
      RealmEntityStore connection, SchedulerExecutor schedulerExecutor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.visitRepository(connection, schedulerExecutor));
  }
}
