/*
 * Dagger module whose single provider method assembles a Retrofit that converts bodies with Gson
 * and returns RxJava 2 types from service calls.
 */
package app.di.network;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API's Retrofit from the base URL and client in the graph.
 */
@Module
public class NetworkModule {

    @Provides
    Retrofit provideApiService(String baseUrl, OkHttpClient okHttpClient) {
        // A new instance is built on every call; Retrofit's builder throws if baseUrl is not a
        // valid HTTP URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
