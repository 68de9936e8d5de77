/*
 * Lets a component inject NoticeActivity's fields through injectNoticeActivity.
 */
package com.rallazo.app.ui.notice;

public interface NoticeActivityInjector {
  void injectNoticeActivity(NoticeActivity noticeActivity);
}
