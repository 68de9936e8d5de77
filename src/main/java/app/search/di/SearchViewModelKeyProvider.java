package app.search.di;

import javax.inject.Provider;

import bn.b_2;

public final class SearchViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through b_2.c, so both start from one string.
   */
  public static String provideSearchKeyFromClassName() {
    return b_2.c(SearchViewModelKeyModule.provideSearchViewModelKey());
  }
}
