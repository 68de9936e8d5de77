package app.di3;

import database.RealmEntityStore;
import repository.TerminalRepository;

import javax.inject.Provider;

/**
 * Provider for TerminalRepository, built on the RealmEntityStore fetched on each get(). Nothing is
 * cached here.
 */
public final class ReceiptPolicyFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  public ReceiptPolicyFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
  }
  @Override
  public TerminalRepository get() {
    return create(module, connectionProvider.get());
  }
  public static TerminalRepository create(RepositoryProvider module,
      RealmEntityStore connection) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.terminalRepository(connection));
  }
}
