package app.di3

import dagger.Module
import dagger.Provides

@Module
object MixpanelModule {

    /**
     * Both providers return their argument unchanged.
     */
    @Provides
    fun provideMixpanelId(mixpanelId: String) = mixpanelId

    @Provides
    fun provideMixpanelIdentity(mixpanelId: String) = mixpanelId
}
