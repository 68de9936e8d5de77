package com.rallazo.app.ui.notice;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class NoticeViewModelKeyModule {
  @Provides
  public static String provideNoticeViewModelKey() {
    // Returns the fully qualified NoticeViewModel class name as a plain string.
    return "com.rallazo.app.ui.notice.NoticeViewModel";
  }

  /**
   * Puts NoticeViewModel in Hilt's view-model key set (its binding is in NoticeModule).
   */
  @Provides @IntoMap @ClassKey(NoticeViewModel.class) @HiltViewModelMap.KeySet
  static Boolean provideNoticeViewModelKeySet() {
    return true;
  }
}
