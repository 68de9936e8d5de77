/*
 * Pairs a JobScheduler job id with the service class that runs the job, and schedules that job
 * only once. schedule builds a JobInfo through JobInfoBuilderWrapper with a 24-hour period and the
 * battery, idle and storage constraints. scheduleIfAbsent then submits it only when no pending job
 * is found.
 */
package com.rallazo.app.jobs;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class PeriodicJobSpec {

  /**
   * Periodic job that runs {@link PersistFileDataJobService}.
   */
  public static final PeriodicJobSpec PERSIST_FILE_JOB =
      new PeriodicJobSpec(1, PersistFileDataJobService.class);

  private final int jobId;
  private final Class<?> serviceClass;

  /**
   * Private, so the constants declared in this class are the only specs that can exist.
   */
  private PeriodicJobSpec(int jobId, Class<?> serviceClass) {
    this.jobId = jobId;
    this.serviceClass = serviceClass;
  }

  private boolean isScheduled(final JobScheduler jobScheduler) {
    boolean isScheduled;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      JobInfo pendingJob = jobScheduler.getPendingJob(jobId);
      isScheduled = pendingJob != null;
    } else {
      List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
      isScheduled = false;
      for (JobInfo job : jobs) {
        if (job.getId() == PERSIST_FILE_JOB.jobId) {
          isScheduled = true;
          break;
        }
      }
    }
    return isScheduled;
  }

  private void scheduleIfAbsent(JobInfo jobInfo, final Context context) {
    final JobScheduler jobScheduler =
        (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

    // With no scheduler service, the job is silently left unscheduled.
    if (jobScheduler == null) {
      return;
    }

    // JobScheduler.schedule with an existing id replaces that job and restarts its period, so
    // returning here keeps the current schedule.
    if (isScheduled(jobScheduler)) {
      return;
    }

    jobScheduler.schedule(jobInfo);
  }

  public void schedule(Context context) {
    final JobInfo job = new JobInfoBuilderWrapper(context, this)
        .setDefaultPeriod()
        .withDefaults()
        .build();

    scheduleIfAbsent(job, context);
  }

  public int getJobId() {
    return jobId;
  }

  Class<?> getServiceClass() {
    return serviceClass;
  }
}
