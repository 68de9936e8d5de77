package app.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches dotted names such as code.iata as literal flat keys, not nested paths. Matching is
 * case-sensitive, so dorvoMex.POIId and dorvomex are separate keys.
 */
data class LocationExtendedDataDto(
    @SerializedName("code.iata")
    val codeIata: String? = null,
    @SerializedName("code.iataTerminal")
    val codeIataTerminal: String? = null,
    @SerializedName("backoffice.terminalName")
    val backOfficeTerminalName: String? = null,
    @SerializedName("code.iso3")
    val codeIso: String? = null,
    @SerializedName("grab")
    val grab: Boolean? = null,
    @SerializedName("grab.code")
    val grabCode: String? = null,
    @SerializedName("dorvoMex.POIId")
    val dorvoMexPOIId: String? = null,
    @SerializedName("dorvomex")
    val dorvomex: Boolean? = null,
    @SerializedName("code.backoffice")
    val codeBackoffice: String? = null,
    @SerializedName("loungeOfTheYear")
    val loungeOfTheYear: Boolean? = null,
    @SerializedName("preBook")
    val preBook: Boolean? = null
)
