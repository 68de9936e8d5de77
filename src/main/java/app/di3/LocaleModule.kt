package app.di3

import android.app.Application
import app.weblinks.AppWrapWebLinks
import app.weblinks.AssociateWebLinks
import app.weblinks.BaseWebLinks
import app.weblinks.WebLinks
import app.config4.Brand
import app.login.AppEnvironment
import com.rallazo.app.AppConfig
import com.rallazo.app.locale.HongKongLocaleProvider
import com.rallazo.app.locale.TaiwanLocaleProvider
import dagger.Module
import dagger.Provides

@Module
class LocaleModule {
    /**
     * This when has no else branch, so a new Brand value will not compile until it is handled
     * here.
     */
    @Provides
    fun provideSystemLocale(context: Application): AppEnvironment = when (AppConfig.BRAND) {
        // LK and MCAE share the Hong Kong provider; only PP uses the Taiwan one.
        Brand.LK,
        Brand.MCAE -> HongKongLocaleProvider(context, AppConfig.SUPPORTED_LANGUAGES)
        Brand.PP -> TaiwanLocaleProvider(context, AppConfig.SUPPORTED_LANGUAGES)
    }

    /**
     * All brands use the same site root; only the WebLinks class differs.
     */
    @Provides
    fun provideLocaleDetails(systemLocale: AppEnvironment): BaseWebLinks = when (AppConfig.BRAND) {
        Brand.PP -> AppWrapWebLinks("https://www.lounge-app.example", systemLocale)
        Brand.LK -> AssociateWebLinks("https://www.lounge-app.example", systemLocale)
        Brand.MCAE -> WebLinks("https://www.lounge-app.example", systemLocale)
    }
}
