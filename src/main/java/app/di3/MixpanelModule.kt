/*
 * Re-exposes one injected unqualified String under two qualifiers, mixpanelId and
 * mixpanelIdentity, so both named bindings carry the same value.
 */
package app.di3

import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
object MixpanelModule {

    @Provides
    @Named("mixpanelId")
    fun provideMixpanelId(mixpanelId: String) = mixpanelId

    @Provides
    @Named("mixpanelIdentity")
    fun provideMixpanelIdentity(mixpanelId: String) = mixpanelId
}
