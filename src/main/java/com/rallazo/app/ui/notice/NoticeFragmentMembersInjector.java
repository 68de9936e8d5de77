package com.rallazo.app.ui.notice;

import analytics.EventTracker;

import dagger.MembersInjector;

public final class NoticeFragmentMembersInjector implements MembersInjector<NoticeFragment> {
  /**
   * Assigns analytics directly, so that field must not be private in NoticeFragment.
   */
  public static void injectSessionService(NoticeFragment instance, EventTracker dependency) {
    instance.analytics = dependency;
  }
}
