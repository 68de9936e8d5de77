/*
 * Supplies the HostInterceptor from NetworkModule3.provideLoginHostInterceptor; the method takes
 * no inputs, and a null result makes create throw.
 */
package app.di3;

import javax.inject.Provider;

public final class ContentStringsFactory implements Provider {
  private final NetworkModule3 module;
  public ContentStringsFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public HostInterceptor get() {
    return create(module);
  }
  public static HostInterceptor create(NetworkModule3 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLoginHostInterceptor());
  }
}
