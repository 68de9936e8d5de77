/*
 * Adds FindAWorkspaceDetailsViewModel's class to Hilt's key set of view models, next to the map
 * binding in FindAWorkspaceModule.
 */
package com.rallazo.app.workspaces.ui.details.findaworkspace;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Abstract with only a static provider, so Dagger calls it without an instance.
 */
@Module
public abstract class FindAWorkspaceViewModelModule {

    /** Marks FindAWorkspaceDetailsViewModel as one that Hilt's view-model factory builds. */
    @Provides
    @IntoMap
    @ClassKey(FindAWorkspaceDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static Boolean isHiltViewModel() {
        return true;
    }
}
