/*
 * Supplies OkHttp's HttpLoggingInterceptor from NetworkModule3.provideHttpLoggingInterceptor, with
 * no inputs; create throws NullPointerException if the module returns null.
 */
package app.di3;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class LoggingInterceptorFactory implements Provider {
  private final NetworkModule3 module;
  public LoggingInterceptorFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public HttpLoggingInterceptor get() {
    return create(module);
  }
  public static HttpLoggingInterceptor create(NetworkModule3 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHttpLoggingInterceptor());
  }
}
