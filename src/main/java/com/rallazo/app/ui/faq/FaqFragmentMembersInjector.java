/*
 * Injects FaqCategoryListFragment's two fields: schedulerExecutor through injectSessionStore, and
 * analytics through injectTracker, each value drawn from its own provider.
 */
package com.rallazo.app.ui.faq;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

import scheduler.SchedulerExecutor;

public final class FaqFragmentMembersInjector implements MembersInjector<FaqCategoryListFragment> {
  private final Provider<SchedulerExecutor> schedulerExecutorProvider;

  private final Provider<EventTracker> trackerProvider;

  public FaqFragmentMembersInjector(Provider<SchedulerExecutor> schedulerExecutorProvider,
      Provider<EventTracker> trackerProvider) {
    this.schedulerExecutorProvider = schedulerExecutorProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(FaqCategoryListFragment instance) {
    // Each provider is asked once per call, the scheduler first and then the tracker.
    injectSessionStore(instance, schedulerExecutorProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(FaqCategoryListFragment instance, EventTracker tracker) {
    // Plain field writes, so both target fields must be reachable from this package.
    instance.analytics = tracker;
  }

  public static void injectSessionStore(FaqCategoryListFragment instance,
      SchedulerExecutor schedulerExecutor) {
    instance.schedulerExecutor = schedulerExecutor;
  }
}
