/*
 * Hands out one ObservableProvider per table (AirportEntity, LoungeEntity, OfferEntity,
 * TerminalEntity), each forwarding to TableChangeObserver.observeTable. Creating a provider opens
 * nothing.
 */
package database

import airport.model.AirportEntity
import airport.model.LoungeEntity
import airport.model.OfferEntity
import airport.model.TerminalEntity
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TableObserverProvider @Inject constructor(
    private val tableObserver: TableChangeObserver
) {

    fun observeAirportTable(): ObservableProvider {
        return object : ObservableProvider {
            /**
             * Each observe() call invokes observeTable again, so it builds a new Flowable that
             * holds its own connection.
             */
            override fun observe(): Flowable<Unit> = tableObserver.observeTable(AirportEntity::class.java)
        }
    }

    fun observeLoungeTable(): ObservableProvider {
        return object : ObservableProvider {
            override fun observe(): Flowable<Unit> = tableObserver.observeTable(LoungeEntity::class.java)
        }
    }

    fun observeOfferTable(): ObservableProvider {
        return object : ObservableProvider {
            override fun observe(): Flowable<Unit> = tableObserver.observeTable(OfferEntity::class.java)
        }
    }

    fun observeTerminalTable(): ObservableProvider {
        return object : ObservableProvider {
            override fun observe(): Flowable<Unit> = tableObserver.observeTable(TerminalEntity::class.java)
        }
    }
}
