/*
 * Lets a component inject NoticeFragment's fields through injectNoticeFragment.
 */
package com.rallazo.app.ui.notice;

public interface NoticeFragmentInjector {
  void injectNoticeFragment(NoticeFragment noticeFragment);
}
