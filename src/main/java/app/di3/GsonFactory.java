/*
 * Supplies the Gson instance from NetworkModule3.provideGson, which takes no inputs; create throws
 * NullPointerException if it returns null.
 */
package app.di3;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GsonFactory implements Provider {
  private final NetworkModule3 module;
  public GsonFactory(NetworkModule3 module) {
    this.module = module;
  }
  @Override
  public Gson get() {
    return create(module);
  }
  public static Gson create(NetworkModule3 module) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGson());
  }
}
