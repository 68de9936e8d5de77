package app.di3

import android.app.Application
import app.weblinks.AppWrapWebLinks
import app.weblinks.AssociateWebLinks
import app.weblinks.BaseWebLinks
import app.weblinks.WebLinks
import app.config4.Brand
import app.login.AppEnvironment
import com.rallazo.app.AppConfig
import com.rallazo.app.config.ConfigRepository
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
        Brand.PP -> AppWrapWebLinks(siteUrl(), systemLocale)
        Brand.LK -> AssociateWebLinks(siteUrl(), systemLocale)
        Brand.MCAE -> WebLinks(siteUrl(), systemLocale)
    }

    /** The member's personal-details page and the forgot-password page, from the brand's web links. */
    @Provides
    fun provideConfigRepository(links: BaseWebLinks): ConfigRepository = object : ConfigRepository {
        override fun getUpdateMemberInfoUrl(): String = links.editPersonal()
        override fun getForgotPasswordUrl(): String = links.forgotPassword()
    }
}

/**
 * The site setting: a run on a development machine points the web pages at one server through the
 * "web_url" system property (the stand-in API server, which serves them); without it, the site.
 */
private fun siteUrl(): String = System.getProperty("web_url") ?: "https://www.lounge-app.example"
