package app.di3;

import javax.inject.Provider;

/**
 * Provider for provideGsonCustomDate. Each get() calls the module anew.
 */
public final class SessionTokenFactory implements Provider {
  private final NetworkModule3 module;
  public SessionTokenFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public br.a_2 get() {
    return create(module);
  }
  public static br.a_2 create(NetworkModule3 module) {
    return util.StringUtils.requireNonNull(module.provideGsonCustomDate());
  }
}
