/*
 * Builds the HTTP stack with Dagger: one OkHttpClient with logging, token and locale interceptors
 * plus a token authenticator, several Retrofit instances that differ in host, client and Gson date
 * handling, and one API interface per remaining provider, each created from a named Retrofit. The
 * @Named strings are the only link between an API, its Retrofit and its converter factory, so
 * changing one moves an API to another host or date format. Every host string here passes through
 * apiUrl, so one system property can redirect them all. Gson factories with the literal Z either
 * use UTC through utcDateAdapter or fall back to the device zone.
 */
package app.di3

import app.auth2.AuthHeaderFactory
import app.auth4.UserTokenStorage
import app.auth5.CallAdapterFactories
import app.auth5.TokenAuthenticator
import app.config5.Contract
import app.network.LocaleHeaderInterceptor
import app.network.NetworkApiService
import app.network.RetrofitAllocationApi
import app.network.BookmarksApi
import app.network.ConsumerAggregateTokenApi
import app.network.RetrofitFavouritesApi
import app.network.RetrofitInventoryApi
import app.network.RetrofitLbIssuerApi
import app.network.RetrofitLocationSearchApi
import app.network.MemberRetrofitApi
import app.network.OffersRetrofitApi
import app.network.RetrofitPpFaqApi
import app.network.ProductApi
import app.network.RetrofitReviewApi
import app.network.TokenApi
import app.network.RetrofitUserApi
import app.network.RetrofitPurchaseHistoryApi
import app.network.UnauthorizedInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.rallazo.api.dto.ReviewDto
import com.rallazo.api.dto.ReviewDtoTypeAdapter
import content.ContentApi
import content.SubscriptionInventoryApi
import dagger.Module
import dagger.Provides
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
open class NetworkModule3 {

	/**
	 * retrofit.create returns a dynamic proxy over the interface, so this API inherits the host,
	 * client, converters and call adapters of the APIGEE Retrofit.
	 */
	@Singleton
	@Provides
	protected fun provideFavouritesApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit) : RetrofitFavouritesApi {
		return retrofit.create(RetrofitFavouritesApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideInventoryApi(@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): RetrofitInventoryApi {
		return retrofit.create(RetrofitInventoryApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideLbIssuerApi(@Named("LB_RETROFIT") retrofit: Retrofit): RetrofitLbIssuerApi {
		return retrofit.create(RetrofitLbIssuerApi::class.java)
	}

	@Singleton
	@Provides
	protected fun providePpFaqApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit): RetrofitPpFaqApi {
		return retrofit.create(RetrofitPpFaqApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideReviewApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit): RetrofitReviewApi {
		return retrofit.create(RetrofitReviewApi::class.java)
	}

	/**
	 * The same TokenAuthenticator instance goes into provideOkHttpClient, where it serves both as
	 * an interceptor and as the authenticator, so any state it holds is shared by both roles.
	 */
	@Singleton
	@Provides
	protected fun provideTokenService(
			tokenHeaderFactory: AuthHeaderFactory,
			userTokenStorage: UserTokenStorage,
			memoryTokenStorage: Contract): TokenAuthenticator {
		return TokenAuthenticator(
				tokenHeaderFactory,
				userTokenStorage,
				memoryTokenStorage)
	}

	@Named("PP_RETROFIT_APIGEE")
	@Singleton
	@Provides
	protected fun providePpRetrofitApigee(
		@Named("API_CLIENT") okHttpClient: OkHttpClient,
		@Named("GSON_DATE_FORMAT_WITH_Z") gsonConverterFactory: GsonConverterFactory): Retrofit {
		// Retrofit asks converter factories in the order they were added; scalars comes first so
		// String and primitive bodies are passed through as text instead of reaching Gson, which
		// would accept any type and try to parse it as JSON.
		return Retrofit.Builder()
				.baseUrl(apiUrl("https://api.lounge.example"))
				.client(okHttpClient)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(gsonConverterFactory)
				.addCallAdapterFactory(CallAdapterFactories.create())
				.build()
	}

	@Named("PP_RETROFIT_APIGEE_CUSTOM_FORMAT")
	@Singleton
	@Provides
	protected fun providePpRetrofitApigeeCustomFormat(
		okHttpClient: OkHttpClient,
		@Named("GSON_CUSTOM_DATE") gsonConverterFactory: GsonConverterFactory): Retrofit {
		// No scalars converter here, so every body, including String, goes through Gson with the
		// pattern that has no Z; it also takes the unqualified client from provideOkHttpClient
		// rather than the API_CLIENT one.
		return Retrofit.Builder()
				.baseUrl(apiUrl("https://api.lounge.example"))
				.client(okHttpClient)
				.addConverterFactory(gsonConverterFactory)
				.addCallAdapterFactory(CallAdapterFactories.create())
				.build()
	}

	@Singleton
	@Provides
	fun provideOkHttpClient(
		httpLoggingInterceptor: HttpLoggingInterceptor,
		languageInterceptor: LocaleHeaderInterceptor,
		tokenService: TokenAuthenticator,
		tokenExpiryInterceptor: UnauthorizedInterceptor
	): OkHttpClient {
		// Each phase has its own 20 second limit: a connect, a read or a write that stalls longer
		// fails the call with a timeout IOException.
		val timeOut = 20L
		// Interceptors run in the order added, so logging sees the request first and the locale
		// interceptor last before the network; the authenticator is called only when a response
		// comes back 401. cache(null) turns off response caching.
		return OkHttpClient.Builder()
				.cache(null)
				.connectTimeout(timeOut, TimeUnit.SECONDS)
				.readTimeout(timeOut, TimeUnit.SECONDS)
				.writeTimeout(timeOut, TimeUnit.SECONDS)
				.addInterceptor(httpLoggingInterceptor)
				.addInterceptor(tokenExpiryInterceptor)
				.addInterceptor(tokenService)
				.addInterceptor(languageInterceptor)
				.authenticator(tokenService)
				.build()
	}

	@Named("PP_RETROFIT_BOOKMARKS")
	@Singleton
	@Provides
	protected fun providePpRetrofitBookmarks(
			@Named("API_CLIENT") okHttpClient: OkHttpClient,
			@Named("GSON_CUSTOM_DATE") gsonConverterFactory: GsonConverterFactory): Retrofit {
		// Same host, client and converters as the APIGEE Retrofit except for the Gson factory,
		// which reads and writes dates without the trailing Z.
		return Retrofit.Builder()
				.baseUrl(apiUrl("https://api.lounge.example"))
				.client(okHttpClient)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(gsonConverterFactory)
				.addCallAdapterFactory(CallAdapterFactories.create())
				.build()
	}

	@Named("PP_CONSUMER_AGGREGATE_RETROFIT")
	@Singleton
	@Provides
	protected fun providePpConsumerAggregateRetrofit(
		okHttpClient: OkHttpClient,
		@Named("BASE_URL") baseUrl: String,
		@Named("GSON_DATE_FORMAT_WITH_Z") gsonConverterFactory: GsonConverterFactory): Retrofit {
		// The host comes from the BASE_URL provider, which resolves through apiUrl when this
		// singleton is first built; with only Gson registered, String responses must be valid
		// JSON.
		return Retrofit.Builder()
				.baseUrl(baseUrl)
				.client(okHttpClient)
				.addConverterFactory(gsonConverterFactory)
				.addCallAdapterFactory(CallAdapterFactories.create())
				.build()
	}

	@Singleton
	@Provides
	protected fun provideAggregateTokenApi(@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): ConsumerAggregateTokenApi {
		return retrofit.create(ConsumerAggregateTokenApi::class.java)
	}

	@Named("GSON_DATE_FORMAT_WITH_Z")
	@Singleton
	@Provides
	protected fun provideGsonDateFormatWithZ(): GsonConverterFactory {
		// The Z is a quoted literal, not a zone pattern. Dates are parsed and formatted in UTC.
		val TYPE_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
		// The Date adapter registered explicitly is used for java.util.Date ahead of the one
		// setDateFormat builds, so those dates are handled in UTC; serializeNulls writes null
		// fields as JSON null instead of dropping them.
		return GsonConverterFactory.create(
				GsonBuilder()
						.serializeNulls()
						.registerTypeAdapter(ReviewDto::class.java, ReviewDtoTypeAdapter())
						.registerTypeAdapter(Date::class.java, utcDateAdapter(TYPE_DATE))
						.setDateFormat(TYPE_DATE)
						.create())
	}

	//Gson with date format yyyy-MM-dd'T'HH:mm:ss
	@Named("GSON_CUSTOM_DATE")
	@Singleton
	@Provides
	protected fun provideGsonCustomDate(): GsonConverterFactory {
		// With no adapter of its own, Gson formats dates in the device's default zone: 12:00:00
		// read on a device at UTC+2 becomes 10:00 UTC.
		val TYPE_DATE = "yyyy-MM-dd'T'HH:mm:ss"
		return GsonConverterFactory.create(
				GsonBuilder()
						.serializeNulls()
						.registerTypeAdapter(ReviewDto::class.java, ReviewDtoTypeAdapter())
						.setDateFormat(TYPE_DATE)
						.create())
	}

	@Named("LB_RETROFIT")
	@Singleton
	@Provides
	protected fun provideLbRetrofit(
		okHttpClient: OkHttpClient,
		@Named("GSON_DATE_FORMAT_WITH_Z") gsonConverterFactory: GsonConverterFactory): Retrofit {
		// Uses the unqualified client and the Z date format, with scalars first so plain text
		// bodies stay Strings.
		return Retrofit.Builder()
				.baseUrl(apiUrl("https://lbapi.prod.cloud-lounge.example"))
				.client(okHttpClient)
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(gsonConverterFactory)
				.addCallAdapterFactory(CallAdapterFactories.create())
				.build()
	}

	@Singleton
	@Provides
	protected fun provideLocationSearchApi(
		@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): RetrofitLocationSearchApi {
		return retrofit.create(RetrofitLocationSearchApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideContentApi(
		@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): ContentApi {
		return retrofit.create(ContentApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideSubscriptionInventoryApi(
		@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): SubscriptionInventoryApi {
		return retrofit.create(SubscriptionInventoryApi::class.java)
	}

	@Provides
	protected fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
		// Level NONE makes the interceptor log nothing; it is unscoped, so each injection gets a
		// new instance.
		return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
	}

	@Singleton
	@Provides
	protected fun provideMemberApi(
		@Named("LB_RETROFIT") retrofit: Retrofit): MemberRetrofitApi {
		return retrofit.create(MemberRetrofitApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideOffersApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit): OffersRetrofitApi {
		return retrofit.create(OffersRetrofitApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideProductApi(
		@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): ProductApi {
		return retrofit.create(ProductApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideTokenApi(@Named("API_MODULE_RETROFIT_LOGIN") retrofit: Retrofit): TokenApi {
		return retrofit.create(TokenApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideUserApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit): RetrofitUserApi {
		return retrofit.create(RetrofitUserApi::class.java)
	}

	@Singleton
	@Provides
	protected fun providePurchaseHistoryApi(@Named("PP_RETROFIT_APIGEE") retrofit: Retrofit): RetrofitPurchaseHistoryApi {
		return retrofit.create(RetrofitPurchaseHistoryApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideAdmcApi(
		@Named("PP_CONSUMER_AGGREGATE_RETROFIT") retrofit: Retrofit): NetworkApiService {
		return retrofit.create(NetworkApiService::class.java)
	}

	@Singleton
	@Provides
	protected fun provideAllocationApi(@Named("PP_RETROFIT_APIGEE_CUSTOM_FORMAT") retrofit: Retrofit): RetrofitAllocationApi {
		return retrofit.create(RetrofitAllocationApi::class.java)
	}

	@Singleton
	@Provides
	protected fun provideBookmarksApi(@Named("PP_RETROFIT_BOOKMARKS") retrofit: Retrofit): BookmarksApi {
		return retrofit.create(BookmarksApi::class.java)
	}

	@Named("APIGEE_BASE_URL")
	@Provides
	protected fun provideApigeeBaseUrl(): String = apiUrl("https://api.prod.cloud-lounge.example")

	@Named("BASE_URL")
	@Provides
	protected fun provideBaseUrl(): String = apiUrl("https://api.lounge.example")

	@Named("API_HOST_INTERCEPTOR")
	@Provides
	protected fun provideApiHostInterceptor(): HostInterceptor = DefaultContentStrings()

	@Singleton
	@Provides
	protected fun provideGson(): Gson {
		// Unlike the Z converter factory, this Gson has no UTC or ReviewDto adapter, so the quoted
		// Z is matched as text and the time is read in the device's default zone.
		val TYPE_DATE = "yyyy-MM-dd'T'HH:mm:ss'Z'"
		return GsonBuilder().serializeNulls().setDateFormat(TYPE_DATE).create()
	}

	@Named("LoginHostInterceptor")
	@Provides
	protected fun provideLoginHostInterceptor(): HostInterceptor = LoginHostInterceptor()

	/**
	 * Each call builds a separate adapter with its own formatter; one instance lives inside the
	 * singleton Gson and is shared by every thread that uses it.
	 */
	private fun utcDateAdapter(pattern: String): TypeAdapter<Date> = object : TypeAdapter<Date>() {
		// Locale.US keeps digits and separators fixed whatever the device locale, and UTC makes
		// 12:00:00Z read as noon UTC.
		private val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

		override fun write(out: JsonWriter, value: Date?) {
			// SimpleDateFormat keeps mutable state between calls, so formatting and parsing lock
			// the shared formatter to keep concurrent calls apart.
			if (value == null) out.nullValue() else out.value(synchronized(format) { format.format(value) })
		}

		override fun read(reader: JsonReader): Date? {
			// A JSON null must be consumed with nextNull; otherwise the reader would be left on
			// the null token and the next read would fail.
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull()
				return null
			}
			val text = reader.nextString()
			return try {
				synchronized(format) { format.parse(text) }
			} catch (e: ParseException) {
				// The failing text becomes the message, and Gson and Retrofit report it as a JSON
				// syntax error instead of a ParseException.
				throw JsonSyntaxException(text, e)
			}
		}
	}

	/**
	 * JvmStatic lets Java call NetworkModule3.apiUrl directly. Retrofit rejects a base URL whose
	 * path does not end in a slash, so an override such as a host and port alone works while one
	 * ending in /api throws when the Retrofit is built.
	 */
	companion object {
		/**
		 * The API setting: a run on a development machine points every API host at one server
		 * through the "api_url" system property (the stand-in API server's address); without it
		 * each client keeps its own host.
		 */
		@JvmStatic
		fun apiUrl(url: String): String = System.getProperty("api_url") ?: url
	}

}
