/*
 * Dagger provider for JsonParser. Each get takes Gson from its provider and calls
 * GsonModule.provideSerializer, which wraps gson::fromJson. A null return throws instead of
 * reaching the caller.
 */
package di;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.time.JsonParser;

public final class SerializerFactory implements Provider<JsonParser> {
  private final GsonModule module;

  private final Provider<Gson> gsonProvider;

  public SerializerFactory(GsonModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonParser get() {
    return provideSerializer(module, gsonProvider.get());
  }

  public static JsonParser provideSerializer(GsonModule instance, Gson gson) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSerializer(gson));
  }
}
