/*
 * Derives two singleton OkHttpClients from the shared base client through newBuilder. Each adds a
 * different named HostInterceptor, and both keep sharing the base client's connection pool and
 * dispatcher. The login client backs the login Retrofit, which uses a Gson converter with a
 * specific date format and the project's call adapters. The module also provides a singleton
 * ProfileService built as FaqRepository.
 */
package app.di3

import api.service.ProfileService
import app.auth2.AuthHeaderFactory
import app.auth2.SessionProvider
import app.auth5.CallAdapterFactories
import app.auth6.FaqRepository
import app.network.RetrofitPpFaqApi
import app.time.LabeledItem
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    /**
     * addInterceptor appends after any interceptors copied from the base client, so the host
     * rewrite sees the request as those have shaped it.
     */
    @Provides
    @Singleton
    @Named("API_CLIENT")
    fun provideApiClient(okHttpClient: OkHttpClient, @Named("API_HOST_INTERCEPTOR") hostInterceptor: HostInterceptor) =
        okHttpClient.newBuilder()
            .addInterceptor(hostInterceptor)
            .build()

    /**
     * Identical to API_CLIENT except for the LoginHostInterceptor. The two clients stay separate
     * singletons because each carries its own host rewrite.
     */
    @Provides
    @Singleton
    @Named("API_MODULE_LOGIN_CLIENT")
    fun provideLoginClient(okHttpClient: OkHttpClient, @Named("LoginHostInterceptor") hostInterceptor: HostInterceptor) =
        okHttpClient.newBuilder()
            .addInterceptor(hostInterceptor)
            .build()

    /**
     * The base URL here is fixed (unless the API setting points it elsewhere), but the LoginHostInterceptor on this client can still replace
     * its host on each request.
     */
    @Provides
    @Singleton
    @Named("API_MODULE_RETROFIT_LOGIN")
    fun provideLoginRetrofit(@Named("API_MODULE_LOGIN_CLIENT") okHttpClient: OkHttpClient,
                             @Named("GSON_DATE_FORMAT_WITH_Z") gsonConverterFactory: GsonConverterFactory
    ) = Retrofit.Builder()
        .baseUrl(NetworkModule3.apiUrl("https://api.lounge-services.example"))
        .client(okHttpClient)
        .addConverterFactory(gsonConverterFactory)
        .addCallAdapterFactory(CallAdapterFactories.create())
        .build()

    /**
     * Singleton, so one FaqRepository serves every ProfileService injection. LabeledItem is passed
     * in as its locale provider.
     */
    @Singleton
    @Provides
    fun provideLocationRepository(
        ppFaqApi: RetrofitPpFaqApi,
        authHeaderFactory: AuthHeaderFactory,
        sessionProvider: SessionProvider,
        localeProvider: LabeledItem
    ): ProfileService {
        return FaqRepository(
            ppFaqApi,
            authHeaderFactory,
            sessionProvider,
            localeProvider
        )
    }

}
