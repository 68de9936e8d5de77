/*
 * Fills NoticeActivity's analytics field. injectMembers takes one EventTracker from the provider
 * and passes it to the static injectSessionService, which assigns it; a caller that already holds
 * a tracker can call that setter directly.
 */
package com.rallazo.app.ui.notice;

import analytics.EventTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivityMembersInjector implements MembersInjector<NoticeActivity> {
  private final Provider<EventTracker> sessionServiceProvider;

  public NoticeActivityMembersInjector(Provider<EventTracker> sessionServiceProvider) {
    this.sessionServiceProvider = sessionServiceProvider;
  }

  @Override
  public void injectMembers(NoticeActivity instance) {
    injectSessionService(instance, sessionServiceProvider.get());
  }

  public static void injectSessionService(NoticeActivity instance, EventTracker dependency) {
    instance.analytics = dependency;
  }
}
