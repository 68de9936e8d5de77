/*
 * Binds AirportSearchSource to a LocationDataSourceImpl built on the Application context, creating
 * a new one on every injection.
 */
package app.di3

import android.app.Application
import app.inventory.AirportSearchSource
import com.rallazo.app.location.LocationDataSourceImpl
import dagger.Module
import dagger.Provides

@Module
object LocationModule {

    @Provides
    fun provideLocationDataSource(context: Application): AirportSearchSource =
            LocationDataSourceImpl(context)
}
