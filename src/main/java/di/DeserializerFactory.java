/*
 * Dagger provider for JsonSerializer. On each get it takes Gson from its provider and calls
 * GsonModule.provideDeserializer, which wraps gson::toJson. The static helper throws instead of
 * returning null, and lets callers run the provision without a factory instance.
 */
package di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import app.time.JsonSerializer;

public final class DeserializerFactory implements Provider<JsonSerializer> {
  private final GsonModule module;

  private final Provider<Gson> gsonProvider;

  public DeserializerFactory(GsonModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonSerializer get() {
    return provideDeserializer(module, gsonProvider.get());
  }

  public static JsonSerializer provideDeserializer(GsonModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeserializer(gson));
  }
}
