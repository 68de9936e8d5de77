package app.search.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LoadDataViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through Preconditions.c, so both start from one string.
   */
  public static String provideLoadDataKeyFromClassName() {
    return Preconditions.checkNotNullFromProvides(LoadDataViewModelKeyModule.provideLoadDataViewModelKey());
  }

  @Override
  public String get() {
    return provideLoadDataKeyFromClassName();
  }
}
