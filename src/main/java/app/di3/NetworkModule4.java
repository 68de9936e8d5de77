/*
 * Dagger module that builds the HTTP stack for two remote APIs. provideApiClient makes one
 * singleton OkHttpClient with a disk cache and 20-second timeouts. Two Retrofit instances,
 * qualified retrofit_analytics and retrofit_images, share that client but use different base URLs.
 * Each Retrofit yields a CybeliaTrackApi under the same qualifier, and those APIs feed, in turn,
 * the analytics EventListener and the ImagesService.
 */
package app.di3;

import android.app.Application;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.rallazo.api.cybelia.CybeliaStreamDeserializer;
import com.rallazo.api.cybelia.CybeliaStreamMediaDeserializer;

import dagger.Module;
import dagger.Provides;

import api.service.EventListener;
import images.ImagesService;
import app.cybelia.CybeliaImage;
import app.cybelia.CybeliaStreamRef;
import app.cybelia.CybeliaStreamSource;
import app.cybelia.CybeliaTrackApi;
import app.cybelia.CybeliaTrackObserver;
import retrofit2.Retrofit;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheInterceptorExt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@Module
public class NetworkModule4 {
    /**
     * Called once per Retrofit, so each Retrofit gets its own Gson instance. setLenient lets the
     * parser accept loosely formed JSON that strict mode would reject.
     */
    private retrofit2.converter.gson.GsonConverterFactory buildGson() {
        // The anonymous TypeToken keeps the generic type, so the media deserializer applies only
        // to List<CybeliaImage>, not to other lists.
        return retrofit2.converter.gson.GsonConverterFactory.create(new GsonBuilder().registerTypeAdapter(CybeliaStreamRef.class, new CybeliaStreamDeserializer()).registerTypeAdapter(new TypeToken<List<CybeliaImage>>() {
        }.getType(), new CybeliaStreamMediaDeserializer()).setLenient().create());
    }

    /**
     * Creates the directory, with any missing parents, only when it is absent, so repeated calls
     * reuse the same folder under the app cache dir.
     */
    private File createPicassoCacheDir(Application application) {
        File file = new File(application.getApplicationContext().getCacheDir(), "picasso-cache");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Provides
    @Named("retrofit_analytics")
    Retrofit provideAnalyticsRetrofit(@Named("API_CLIENT_DEFAULT") OkHttpClient okHttpClient) {
        // The base URL passes through NetworkModule3.apiUrl before use. The RxJava2 call adapter
        // lets the API interface methods return RxJava2 types.
        return new Retrofit.Builder().baseUrl(NetworkModule3.apiUrl("http://data.photorank.me")).client(okHttpClient).addConverterFactory(buildGson()).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }

    @Provides
    @Named("retrofit_images")
    Retrofit provideImagesRetrofit(@Named("API_CLIENT_DEFAULT") OkHttpClient okHttpClient) {
        // Identical to the analytics Retrofit except for the base URL, so both send traffic
        // through the same singleton client and cache.
        return new Retrofit.Builder().baseUrl(NetworkModule3.apiUrl("https://photorankapi-a.akamaihd.net")).client(okHttpClient).addConverterFactory(buildGson()).addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create()).build();
    }

    @Provides
    @Singleton
    @Named("API_CLIENT_DEFAULT")
    protected OkHttpClient provideApiClient(Application application) {
        HttpLoggingInterceptor createLoggingInterceptor = createLoggingInterceptor();
        // 52428800 bytes is 50 MiB (50 × 1024 × 1024), the size limit of the on-disk response
        // cache.
        Cache cache = new Cache(createPicassoCacheDir(application), 52428800L);
        // The same Cache object is given to the 404 interceptor and set on the client, so both act
        // on one cache. All three timeouts read getTimeoutSeconds, so changing that value moves
        // them together.
        return new OkHttpClient.Builder().addInterceptor(createLoggingInterceptor).addInterceptor(CacheInterceptorExt.avoidCacheFor404response(cache)).cache(cache).connectTimeout(getTimeoutSeconds(), TimeUnit.SECONDS).readTimeout(getTimeoutSeconds(), TimeUnit.SECONDS).writeTimeout(getTimeoutSeconds(), TimeUnit.SECONDS).build();
    }

    private int getTimeoutSeconds() {
        return 20;
    }

    private HttpLoggingInterceptor createLoggingInterceptor() {
        // Created without setting a level, so it logs at the interceptor's default level.
        return new HttpLoggingInterceptor();
    }

    @Provides
    EventListener provideAnalyticsService(@Named("retrofit_analytics") CybeliaTrackApi cybeliaTrackApi) {
        // Receives the API built from the analytics Retrofit, plus two strings fixed in code.
        return new CybeliaTrackObserver("CYBELIA_ANALYTICS_ID_PLACEHOLDER", cybeliaTrackApi, "CYBELIA_API_KEY_PLACEHOLDER");
    }

    @Provides
    ImagesService provideImagesService(@Named("retrofit_images") CybeliaTrackApi cybeliaTrackApi) {
        // Uses the images-qualified API; the two string arguments are fixed in code.
        return new CybeliaStreamSource("CYBELIA_API_KEY_PLACEHOLDER", cybeliaTrackApi, "v2.2");
    }

    /**
     * Qualifiers must match across methods: the retrofit_analytics Retrofit feeds this API, which
     * feeds provideAnalyticsService. The two CybeliaTrackApi bindings differ only by qualifier.
     */
    @Provides
    @Named("retrofit_analytics")
    CybeliaTrackApi provideAnalyticsApi(@Named("retrofit_analytics") Retrofit retrofit) {
        return retrofit.create(CybeliaTrackApi.class);
    }

    @Provides
    @Named("retrofit_images")
    CybeliaTrackApi provideImagesApi(@Named("retrofit_images") Retrofit retrofit) {
        // Same interface as provideAnalyticsApi, but built from the images Retrofit, so its calls
        // go to the other base URL.
        return retrofit.create(CybeliaTrackApi.class);
    }
}
