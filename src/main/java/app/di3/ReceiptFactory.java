/*
 * Supplies PointOfInterestRepository from RepositoryProvider.pointOfInterestRepository, which
 * combines a RealmEntityStore with a GeofenceMapper. get() asks both Providers for instances on
 * every call, store first, and passes them to the static create. create throws
 * NullPointerException if the module returns null, and callers holding both inputs may call it
 * directly.
 */
package app.di3;

import app.mapper.GeofenceMapper;
import database.RealmEntityStore;
import repository.PointOfInterestRepository;

import javax.inject.Provider;

public final class ReceiptFactory implements Provider {
  private final RepositoryProvider module;
  private final Provider<RealmEntityStore> connectionProvider;
  private final Provider<GeofenceMapper> geofenceModelMapperProvider;
  public ReceiptFactory(RepositoryProvider module,
      Provider<RealmEntityStore> connectionProvider,
      Provider<GeofenceMapper> geofenceModelMapperProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.geofenceModelMapperProvider = geofenceModelMapperProvider;
  }
  @Override
  public PointOfInterestRepository get() {
    return create(module, connectionProvider.get(), geofenceModelMapperProvider.get());
  }
  public static PointOfInterestRepository create(RepositoryProvider module,
      RealmEntityStore connection, GeofenceMapper geofenceModelMapper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.pointOfInterestRepository(connection, geofenceModelMapper));
  }
}
