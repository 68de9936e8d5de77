package com.rallazo.app.jobs;

import dagger.MembersInjector;

import app.sync2.SyncService;

public final class PersistFileDataJobServiceMembersInjector implements MembersInjector<PersistFileDataJobService> {
  
  /**
   * Sets syncService, even though the method and parameter are named differently.
   */
  public static void injectFileDataManager(PersistFileDataJobService instance,
      SyncService fileDataManager) {
    instance.syncService = fileDataManager;
  }
}
