package com.rallazo.app.ui.notice;

import dagger.Module;
import dagger.Provides;

@Module
public final class NoticeViewModelKeyModule {
  @Provides
  public static String provideNoticeViewModelKey() {
    // Returns the fully qualified NoticeViewModel class name as a plain string.
    return "com.rallazo.app.ui.notice.NoticeViewModel";
  }
}
