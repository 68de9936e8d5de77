package app.search.di;

import javax.inject.Provider;

import bn.b_2;

public final class LoadDataViewModelKeyProvider implements Provider<String> {
  /**
   * Passes the key module's literal through b_2.c, so both start from one string.
   */
  public static String provideLoadDataKeyFromClassName() {
    return b_2.c(LoadDataViewModelKeyModule.provideLoadDataViewModelKey());
  }
}
