package com.rallazo.app.ui.notice;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class NoticeActivityMembersInjector implements MembersInjector<NoticeActivity> {
  /**
   * Assigns analytics directly, so that field must not be private in NoticeActivity.
   */
  public static void injectSessionService(NoticeActivity instance, EventTracker dependency) {
    instance.analytics = dependency;
  }
}
