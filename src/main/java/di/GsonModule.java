/*
 * Provides two singleton function objects over one Gson: a JsonParser that delegates to fromJson
 * and a JsonSerializer that delegates to toJson.
 */
package di;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import app.time.JsonParser;
import app.time.JsonSerializer;

@Module
public class GsonModule {

    @Provides
    @Singleton
    JsonParser provideSerializer(Gson gson) {
        return gson::fromJson;
    }

    @Provides
    @Singleton
    JsonSerializer provideDeserializer(Gson gson) {
        return gson::toJson;
    }

}
