package app.search.di;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SearchViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through Preconditions.c, so both start from one string.
   */
  public static String provideSearchKeyFromClassName() {
    return Preconditions.checkNotNullFromProvides(SearchViewModelKeyModule.provideSearchViewModelKey());
  }

  @Override
  public String get() {
    return provideSearchKeyFromClassName();
  }
}
