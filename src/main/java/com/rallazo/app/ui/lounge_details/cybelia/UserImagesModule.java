/*
 * Supplies two Hilt entries for UserPhotosPageElementViewModel: its fully qualified class name as
 * a String, and a key-set entry that marks it as a Hilt view model.
 */
package com.rallazo.app.ui.lounge_details.cybelia;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module
public final class UserImagesModule {
    /**
     * This must match the view model's fully qualified name exactly, since the string is not
     * derived from the class.
     */
    private static final String VIEWMODEL_KEY =
            "com.rallazo.app.ui.lounge_details.cybelia.UserPhotosPageElementViewModel";

    @Provides
    public static String provideViewModelKey() {
        return VIEWMODEL_KEY;
    }

  /** Marks UserPhotosPageElementViewModel as one that Hilt's view-model factory builds. */
  @Provides
  @IntoMap
  @ClassKey(UserPhotosPageElementViewModel.class)
  @HiltViewModelMap.KeySet
  public static Boolean isHiltViewModel() {
    // The value is always true; the class key of this entry is what registers the view model.
    return true;
  }
}
