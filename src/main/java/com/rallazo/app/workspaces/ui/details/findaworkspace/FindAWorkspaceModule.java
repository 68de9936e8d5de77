package com.rallazo.app.workspaces.ui.details.findaworkspace;

import androidx.lifecycle.ViewModel;
import dagger.Binds;
import dagger.Module;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds FindAWorkspaceDetailsViewModel into Hilt's view-model map; being abstract, it is never instantiated.
 */
@Module
public abstract class FindAWorkspaceModule {
    @Binds
    @IntoMap
    @ClassKey(FindAWorkspaceDetailsViewModel.class)
    @HiltViewModelMap
    abstract ViewModel bindFindAWorkspaceDetailsViewModel(FindAWorkspaceDetailsViewModel viewModel);
}
