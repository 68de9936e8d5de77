/*
 * Supplies LegacyKeyStoreCipher from AppModule.providePreferenceStore, built over the unqualified
 * SharedPreferences, the KEY_STORAGE_FILE preferences; every CacheModule store takes this cipher
 * as its legacy cipher.
 */
package app.di3;

import android.content.SharedPreferences;

import app.lounge.notice.LegacyKeyStoreCipher;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider {
  private final AppModule module;
  private final Provider<SharedPreferences> preferencesProvider;
  public PreferenceStoreFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }
  @Override
  public LegacyKeyStoreCipher get() {
    return create(module, preferencesProvider.get());
  }
  public static LegacyKeyStoreCipher create(AppModule module, SharedPreferences preferences) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePreferenceStore(preferences));
  }
}
