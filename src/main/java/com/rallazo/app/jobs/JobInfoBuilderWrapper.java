package com.rallazo.app.jobs;

import android.app.job.JobInfo;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.concurrent.TimeUnit;

/**
 * Single-use wrapper: build() may be called once, and setters called afterwards can fail on the
 * cleared builder.
 */
public class JobInfoBuilderWrapper {

  private JobInfo.Builder builder;

  public JobInfoBuilderWrapper(Context context, PeriodicJobSpec jobSpec) {
    builder = new JobInfo.Builder(
        jobSpec.getJobId(),
        new ComponentName(context, jobSpec.getServiceClass()));
  }

  /**
   * Configures the default criteria that this app will use for JobInfo execution, ensuring jobs
   * don't use up all the battery or device storage.
   *
   * WARNING: deviceIdle will delay your job based on the current level of user activity. So your job should be
   * used for non-urgent work.
   */
  public JobInfoBuilderWrapper withDefaults() {
    return requireBatteryNotLow(true) // don't run on low battery
        .requireDeviceIdle(true) // requires that the user isn't interacting with the device.
        .requireStorageNotLow(true); // don't run on low storage
  }

  public JobInfo build() {
    JobInfo result = null;
    if (builder != null) {
      result = builder.build();
      // set the inner builder to null in order to minimize chances of reusing the same builder in multiple jobs
      builder = null;
    } else {
      throw new IllegalStateException("Can only build once. Don't reuse the builder.");
    }
    return result;
  }

  /**
   * Configures the default period of 24 hours with a flex of 4 hours.
   */
  public JobInfoBuilderWrapper setDefaultPeriod() {
    long minimumPeriod;
    long flex;

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      minimumPeriod = JobInfo.getMinPeriodMillis();
      flex = JobInfo.getMinFlexMillis();
    } else {
      minimumPeriod = TimeUnit.MINUTES.toMillis(15);
      flex = TimeUnit.MINUTES.toMillis(1);
    }
    // 24 h is 86,400,000 ms of period, and 4 h is 14,400,000 ms of flex at the end of each period.
    long periodMillis = TimeUnit.HOURS.toMillis(24);
    long flexMillis = TimeUnit.HOURS.toMillis(4);

    return setPeriod(periodMillis, flexMillis);
  }

  public JobInfoBuilderWrapper setPeriod(long periodMillis, long flexMillis) {
    // Flex is only supported from API 24, so older devices get the period alone.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      builder = builder.setPeriodic(periodMillis, flexMillis);
    } else {
      builder = builder.setPeriodic(periodMillis);
    }
    return this;
  }

  public JobInfoBuilderWrapper requireBatteryNotLow(boolean batteryNotLow) {
    // The battery constraint exists only from API 26; lower versions skip it silently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = builder.setRequiresBatteryNotLow(batteryNotLow);
    }
    return this;
  }

  public JobInfoBuilderWrapper requireStorageNotLow(boolean storageNotLow) {
    // The storage constraint exists only from API 26; lower versions skip it silently.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      builder = builder.setRequiresStorageNotLow(storageNotLow);
    }
    return this;
  }

  public JobInfoBuilderWrapper requireDeviceIdle(boolean deviceIdle) {
    builder.setRequiresDeviceIdle(deviceIdle);
    return this;
  }
}
