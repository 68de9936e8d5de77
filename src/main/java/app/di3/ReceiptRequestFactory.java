/*
 * Supplies the RealmEntityStore that several repository factories in this package take, by passing
 * a RealmConnectionFactory to RepositoryProvider.realmEntityStore. get() resolves the connection
 * factory each call; any sharing of the store depends on how the component scopes this binding.
 */
package app.di3;

import database.RealmConnectionFactory;
import database.RealmEntityStore;

import javax.inject.Provider;

public final class ReceiptRequestFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmConnectionFactory> connectionFactoryProvider;
  public ReceiptRequestFactory(RepositoryProvider module,
      Provider<RealmConnectionFactory> connectionFactoryProvider) {
    this.module = module;
    this.connectionFactoryProvider = connectionFactoryProvider;
  }
  @Override
  public RealmEntityStore get() {
    return create(module, connectionFactoryProvider.get());
  }
  public static RealmEntityStore create(RepositoryProvider module,
      RealmConnectionFactory connectionFactory) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.realmEntityStore(connectionFactory));
  }
}
