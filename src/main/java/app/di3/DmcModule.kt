/*
 * Supplies DmcTextFieldsFactory as a MembershipDetailsFactory built from the Application and the
 * AppEnvironment locale provider, new on each injection.
 */
package app.di3

import android.app.Application
import app.login.AppEnvironment
import com.rallazo.app.ui.dmc.DmcTextFieldsFactory
import com.rallazo.app.ui.dmc.MembershipDetailsFactory
import dagger.Module
import dagger.Provides

@Module
class DmcModule {

    @Provides
    fun provideDmcManager(context: Application, systemLocale: AppEnvironment): DmcTextFieldsFactory =
        MembershipDetailsFactory(context, systemLocale)
}
