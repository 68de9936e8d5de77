package com.rallazo.app.jobs;

import android.app.job.JobParameters;

import javax.inject.Inject;

import app.sync2.SyncService;

/**
 * Job service that runs the file data sync.
 */
public class PersistFileDataJobService extends HiltInjectedJobService {

  /**
   * Must not be private, because PersistFileDataJobServiceMembersInjector assigns it directly.
   */
  @Inject
  SyncService syncService;

  @Override public boolean onStartJob(JobParameters params) {

    new Thread(() -> {
      // Failures are ignored; the job is finished either way.
      try {
        syncService.syncOffers().blockingGet();
      } catch (Throwable t) {
      }

      // Reports the job finished without a reschedule, whatever the sync outcome.
      jobFinished(params, false);
    }).start();


    return true;
  }

  @Override public boolean onStopJob(JobParameters params) {
    // Returning false asks the scheduler not to retry the job once stopped.
    return false;
  }
}
