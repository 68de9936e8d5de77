package app.grab.airport

/**
 * What a takeout search is opened with: the airport's IATA code and the grab code of the terminal,
 * or of the airport when the terminal has none.
 */
data class SearchEvent(val airportCode: String, val grabCode: String)
