/*
 * Dagger members injector that sets PersistFileDataJobService's syncService field, calling the
 * provider once on each injectMembers call.
 */
package com.rallazo.app.jobs;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.sync2.SyncService;

public final class PersistFileDataJobServiceMembersInjector implements MembersInjector<PersistFileDataJobService> {
  private final Provider<SyncService> fileDataManagerProvider;

  public PersistFileDataJobServiceMembersInjector(Provider<SyncService> fileDataManagerProvider) {
    this.fileDataManagerProvider = fileDataManagerProvider;
  }

  @Override
  public void injectMembers(PersistFileDataJobService instance) {
    injectFileDataManager(instance, fileDataManagerProvider.get());
  }

  
  /**
   * Writes the service's package-private field directly, so this class must stay in that package.
   */
  public static void injectFileDataManager(PersistFileDataJobService instance,
      SyncService fileDataManager) {
    instance.syncService = fileDataManager;
  }
}
