/*
 * Adds NoticeViewModel to Hilt's view-model map under its class key.
 */
package com.rallazo.app.ui.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds NoticeViewModel into Hilt's view-model map.
 */
@Module
public abstract class NoticeModule {
  @Binds @IntoMap @ClassKey(NoticeViewModel.class) @HiltViewModelMap
  abstract ViewModel bind(NoticeViewModel viewModel);
}
