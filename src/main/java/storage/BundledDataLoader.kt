package storage

import airport.model.AirportEntity
import airport.model.LoungeEntity
import airport.model.OfferEntity
import airport.model.TerminalEntity
import android.app.Application
import app.inventory.Airport
import app.inventory.Lounge
import app.inventory.Terminal
import app.mapper.BookingMapper
import app.mapper.ItineraryMapper
import app.mapper.SegmentMapper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject

/**
 * Reads the airports, terminals, lounges and contact-us content that ship with the app as JSON assets under
 * [DIRECTORY] (arrays of their stored entities), so a first run has location data before any sync.
 */
class BundledDataLoader @Inject constructor(
    private val application: Application,
    private val airportMapper: SegmentMapper,
    private val terminalMapper: ItineraryMapper,
    private val loungeMapper: BookingMapper
) {

    private val gson = Gson()

    /** True when every bundled file is among the app's assets. */
    fun hasBundledData(): Boolean {
        val files = application.assets.list(DIRECTORY)?.toSet() ?: emptySet()
        return files.containsAll(listOf(AIRPORTS_FILE, TERMINALS_FILE, LOUNGES_FILE))
    }

    fun loadAirportObjectsFromBundle(): Single<Pair<List<Airport>, List<Terminal>>> = Single.fromCallable {
        val airports = read<AirportEntity>(AIRPORTS_FILE).mapNotNull { airportMapper.toDomain(it) }
        val terminals = read<TerminalEntity>(TERMINALS_FILE).mapNotNull { terminalMapper.toDomain(it) }
        Pair(airports, terminals)
    }

    fun loadLoungesObjectsFromBundle(): Single<List<Lounge>> = Single.fromCallable {
        read<LoungeEntity>(LOUNGES_FILE).mapNotNull { loungeMapper.toDomain(it) }
    }

    /** The contact-us content, as its stored entities. */
    fun loadContactUsFromBundle(): List<OfferEntity> = read(CONTACT_US_FILE)

    private inline fun <reified T> read(file: String): List<T> =
        application.assets.open("$DIRECTORY/$file").use { stream ->
            InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                gson.fromJson<List<T>>(reader, TypeToken.getParameterized(List::class.java, T::class.java).type)
                    ?: emptyList()
            }
        }

    companion object {
        const val DIRECTORY = "bundled"
        const val AIRPORTS_FILE = "airports.json"
        const val TERMINALS_FILE = "terminals.json"
        const val LOUNGES_FILE = "lounges.json"
        const val CONTACT_US_FILE = "contact_us.json"
    }
}
