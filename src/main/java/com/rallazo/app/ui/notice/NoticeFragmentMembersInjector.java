/*
 * Fills NoticeFragment's analytics field. injectMembers takes one EventTracker from the provider
 * and passes it to the static injectSessionService, which assigns it; a caller that already holds
 * a tracker can call that setter directly.
 */
package com.rallazo.app.ui.notice;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeFragmentMembersInjector implements MembersInjector<NoticeFragment> {
  private final Provider<EventTracker> sessionServiceProvider;

  public NoticeFragmentMembersInjector(Provider<EventTracker> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(NoticeFragment instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(NoticeFragment instance, EventTracker dependency) {
    instance.analytics = dependency;
  }
}
